package com.welvidor.ivp.core.api.model

/**
 * One entry of the call history list: the other user, how the call was made (inviteType 1 =
 * video, sendType 1 = direct call), its result, its length in seconds and when it was made.
 */
data class CallHistoryBean(
    val userId: Int,
    val alias: Int,
    val nickname: String,
    val avatar: String,
    val bgAvatar: String?,
    val vipType: Int,
    val inviteType: Int,
    val sendType: Int,
    val chatResult: Int,
    val times: Int,
    val addTime: String,
)
