package com.welvidor.ivp.core.api.model

/**
 * @property userId 用户id
 * @property id 资源id
 * @property time 时间
 * @property type 资源类型
 * @property minUrl 缩略图地址
 * @property url 资源地址
 */
data class Video(
    val id: Int,
    val minUrl: String,
    val time: Int,
    val type: Int,
    val url: String,
    val userId: Int,
)
