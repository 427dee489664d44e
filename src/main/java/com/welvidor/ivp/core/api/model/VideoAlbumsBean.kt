package com.welvidor.ivp.core.api.model

/**
 * 用户录制-相册的Bean类
 *
 * @property id 资源Id
 * @property minUrl 封面地址
 * @property time 创建时间
 * @property type 资源类型
 * @property url 资源地址
 * @property userId 用户Id
 */
data class VideoAlbumsBean(
    var id: Int = 0,
    var minUrl: String = "",
    var time: Int = 0,
    var type: Int = 0,
    var url: String = "",
    var userId: Int = 0
)
