package com.welvidor.ivp.core.api.model

/**
 * 用户-相册Bean类
 *
 * @property authStatus 审核状态
 * @property authUserId 审核用户Id
 * @property id 资源Id
 * @property time 创建时间
 * @property type 资源类型
 * @property minUrl 封面地址
 * @property url 视频地址
 * @property userId 用户ID
 */
data class VideosBean(
    var authStatus: Int = 0,
    var authUserId: Int = 0,
    var id: Int = 0,
    var minUrl: String = "",
    var time: Int = 0,
    var type: Int = 0,
    var url: String = "",
    var userId: Int = 0
)
