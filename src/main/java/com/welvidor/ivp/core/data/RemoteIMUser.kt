package com.welvidor.ivp.core.data

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * An IM user as the server lists it, cached by ObjectBox (RemoteIMUser_ and RemoteIMUserCursor
 * hold its metadata and cursor).
 */
@Entity
data class RemoteIMUser(
    @Id
    var id: Long = 0,
    var userId: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var bgAvatar: String? = null,
    var level: Int = 0,
    var richLevel: Int = 0,
    var authentication: Int = 0,
    var goodnum: Int = 0,
    var vip: Int = 0,
    var alias: Int = 0,
    var targetId: String = "",
    var closeness: Int = 0,
    var cpLevel: Int = 0,
    var operator: Int = 0,
    var member: Int = 0,
    var weiXinUser: Int = 0,
    var vipType: Int = 0,
)
