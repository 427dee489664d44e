package com.welvidor.ivp.core.api.model

/**
 * Every field is var, and gender arrives as a String rather than a number.
 */
data class RedPacketRankItem (
    var userId: String,
    var nickname: String,
    var avatar: String,
    var gender: String,
    var coin: Int,
)
