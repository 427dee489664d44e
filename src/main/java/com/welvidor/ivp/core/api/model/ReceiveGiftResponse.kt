package com.welvidor.ivp.core.api.model

/**
 * Answer to taking a received gift (user/gift/recv); result 0 means it was taken.
 */
data class ReceiveGiftResponse(
    val result: Int,
)
