package com.welvidor.ivp.core.api.model

/**
 * Result of sending a disturb message.
 */
data class SendUserDisturbMsgResponse(
    var status: Int = 0,
)
