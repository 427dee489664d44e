package com.welvidor.ivp.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The peer of an IM conversation as the chat screens show it: [id] is the numeric user id and
 * [imUserId] the id the IM service knows the user by (for example "etp123" for user 123).
 * [avatarResId] is a local drawable for built-in entries that have no avatar URL (0 for none).
 */
@Parcelize
data class IMUser(
    var id: Long = 0,
    var imUserId: String = "",
    var level: Int = 0,
    var nickname: String = "",
    var avatar: String = "",
    var bgAvatar: String? = null,
    var vip: Int = 0,
    var goodnum: Int = 0,
    var richlevel: Int = 0,
    var authentication: Int = 0,
    var age: Int = 0,
    var distance: Int = 0,
    var alias: Boolean = false,
    var operator: Boolean = false,
    var isOnline: Boolean = false,
    var weiXinUser: Boolean = false,
    var vipType: Int = 0,
    var avatarResId: Int = 0,
) : Parcelable
