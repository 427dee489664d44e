package com.welvidor.ivp.core.api.model

/** One entry of the audio call invite history list (AudioCallHistoryResponse.list). */
data class History(
    var userId: Int,
    var nickname: String,
    var avatar: String,
    var anonymous: Int,
)
