package com.welvidor.ivp.core.api.model

/**
 * One user of a contact list (friends, follows, fans, audience). The fields are filled from the
 * server's JSON or set one by one, so every field has a default.
 */
data class IMContact(
    var userId: Int = 0,
    var userType: Int = 0,
    var level: Int = 0,
    var nickname: String = "",
    var avatar: String = "",
    var vip: Int = 0,
    var vipType: Int = 0,
    var goodNum: Int = 0,
    var richLevel: Int = 0,
    var authentication: Int = 0,
    var operator: Int = 0,
    var currentRoomHost: Boolean = false,
)
