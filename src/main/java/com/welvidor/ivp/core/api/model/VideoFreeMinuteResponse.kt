package com.welvidor.ivp.core.api.model

/**
 * Free video call minutes: status 1 when free, with the number of minutes.
 */
data class VideoFreeMinuteResponse(
    var status: Int = 0,
    var minutes: Int = 0,
)
