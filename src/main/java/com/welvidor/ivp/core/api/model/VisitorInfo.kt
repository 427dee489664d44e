package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName

/**
 * 最近访客信息</br>
 *
 * 响应的数据
 */
data class VisitorInfo(
    // 用户Id
    var userId: String,
    // 用户昵称
    @SerializedName("nickName")
    var nickname: String,
    // 用户头像
    var avatar: String,
    // 性别
    var gender: String,
    // 年龄
    var age: Int,
    // 访问时间
    var time: Long,
)
