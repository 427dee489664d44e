/*
 * Data class of one user's profile; member, weiXinUser and auth may be null, and vipType alone is
 * read-only.
 */
package com.welvidor.ivp.core.api.model

data class TargetUser(
    var avatar: String,
    var nickName: String,
    var userId: String,
    var age: Int,
    var gender: String,
    var area: String,
    var cpLevel: Int,
    var member: Int?,
    var weiXinUser: Int?,
    var auth: Int?,
    var geoState: Int,
    val vipType: Int
)
