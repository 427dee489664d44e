package com.welvidor.ivp.core.api.model

/**
 * Result of grabbing a red packet: the coins received.
 */
data class GrabRedPacketResponse(
    var coinNum: Int = 0,
)
