/*
 * Holds one user's profile as flat fields (personal details, media lists, counters and Int status
 * codes), with no logic of its own.
 */
package com.welvidor.ivp.core.api.model

/**
 * As a data class, it derives equals, hashCode, copy and toString from every property. Only
 * bigAvatar and hasGreeting are var, and only bigAvatar may be null.
 */
data class SocialProfileResponse(
    val age: Int,
    val albums: List<Album>,
    val audioAddress: String,
    val audioTime: Int,
    val auditStatus: Int,
    val avatar: String,
    var bigAvatar: String?,
    val currCity: String,
    val education: String,
    val fansNum: Int,
    val followNum: Int,
    val followStatus: Int,
    val gender: String,
    val giftList: List<WeltaRix>,
    val height: Int,
    val hometown: String,
    val house: String,
    val id: Int,
    val impressList: List<String>,
    val infoComplete: Int,
    val marriage: String,
    val minMonthIncome: String,
    val nickName: String,
    val onlineStatus: Int,
    val phone: String,
    val signature: String,
    val userId: Int,
    val userType: Int,
    val videos: List<Video>,
    val vocation: String,
    val member: Int,
    val personNewsBriefVoList: List<StateBrief>,
    val auth: Int,
    val weiXinUser: Int,
    val geoState: Int,
    val charmLevel: Int,
    var hasGreeting: Int,
    val cpLevel: Int,
    val vipType: Int,
    val active: Int,
    val friendTags: List<TagBean>
)
