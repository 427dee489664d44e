package com.welvidor.rongim.message.parse

/**
 * 结合IMMessageParser使用
 */
data class ExtraUserInfo(
    var avatar: String? = "",
    var nickname: String? = "",
    var userId: String = "",
    var vip: Int = 0,
    var alias: Int = 0,
    var userType: Int = 0,
    var member: Int = 0,
    var age: Int = 0,
    var gender: String? = "",
    var weiXinUser: Int? = 0,
    val geoState: Int
)
