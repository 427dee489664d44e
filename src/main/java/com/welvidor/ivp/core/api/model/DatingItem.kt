/*
 * Holds one user entry of a dating list; status flags are Int codes, and videoAlbums, active and
 * audioSign may be null.
 */
package com.welvidor.ivp.core.api.model

/**
 * Every field from member onward lacks a default and must be passed.
 */
data class DatingItem(
    var age: Int = 0,
    var area: String = "",
    var authentication: Int = 0,
    var avatar: String = "",
    var emcee: Int = 0,
    var gender: String = "",
    var isLive: Int = 0,
    var nickName: String = "",
    var onlineStatus: Int = 0,
    var signature: String = "",
    var userId: Int = 0,
    var videoAlbums: List<VideoAlbumsBean>? = null,
    var member: Int,
    var active: Int?,
    var auth: Int,
    var weiXinUser: Int,
    var audioSign: SocialAudioBean?,
    var hasGreeting: Int,
    val geoState: Int,
    val vipType: Int,
    val isTop: Int
)
