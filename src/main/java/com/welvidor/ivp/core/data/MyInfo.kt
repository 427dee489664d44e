/*
 * Holds one user's profile and feature flags in mutable fields; every field has a default, so
 * MyInfo() gives an empty record.
 */
package com.welvidor.ivp.core.data

import com.welvidor.ivp.core.model.MemberType

/**
 * memberType stores MemberType's raw Int value; userDisturbOpen stays null until explicitly set.
 */
data class MyInfo(
    var userId: Int = 0,
    var nickname: String = "",
    var avatar: String = "",
    var auth: Boolean = false,
    var age: Int = 0,
    var gender: String = "男",
    var location: String = "",
    var hasWxGift: Boolean = false,
    var memberType: Int = MemberType.NONE.value,
    var realNameStatus: Int = 0,
    var userDisturbOpen: Boolean? = null,
    var zaltatra: Boolean = false,
    var planeGame: Boolean = false,
    var planeGameUrl: String = "",
)
