package com.welvidor.ivp.core.api.model

/**
 * Per-minute voice and video call prices of a user.
 */
data class CallPriceResponse(
    var voiceChatPrice: Int = 0,
    var videoChatPrice: Int = 0,
)
