package com.welvidor.ivp.core.api.model

/**
 * The current user's own profile as shown on the profile detail screen.
 */
data class MyProfileResponse(
    var userType: Int = 0,
    var avatar: String? = null,
    var phone: String? = null,
    var audioAddress: String? = null,
    var audioTime: Int = 0,
    var signature: String? = null,
    var albums: List<AlbumsBean>? = null,
    var videos: List<AlbumsBean>? = null,
    var nickName: String? = null,
    var gender: String? = null,
    var age: Int = 0,
    var height: Int = 0,
    var vocation: String? = null,
    var education: String? = null,
    var house: String? = null,
    var marriage: String? = null,
    var hometown: String? = null,
    var minMonthIncome: String? = null,
    var maxSelectedTagNum: Int = 0,
    var friendTags: List<TagBean> = emptyList(),
    var giftState: Int = 0,
    var rechargeState: Int = 0,
    /** 1 when personalised recommendation is on; the profile screen keeps it in prefs as "personality_switch". */
    var recommendSetup: Int = 0,
)
