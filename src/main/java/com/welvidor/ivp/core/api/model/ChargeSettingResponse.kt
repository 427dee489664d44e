package com.welvidor.ivp.core.api.model

/**
 * The prices the current user has set for messages, voice and video calls.
 */
data class ChargeSettingResponse(
    var imChatPrice: Int = 0,
    var voiceChatPrice: Int = 0,
    var videoChatPrice: Int = 0,
)
