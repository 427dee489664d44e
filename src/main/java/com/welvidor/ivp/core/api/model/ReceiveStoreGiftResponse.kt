package com.welvidor.ivp.core.api.model

/**
 * Result of receiving a stored gift: the earning credited.
 */
data class ReceiveStoreGiftResponse(
    var recvAmount: Int = 0,
)
