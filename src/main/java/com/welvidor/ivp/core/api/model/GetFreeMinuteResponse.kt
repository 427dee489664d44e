package com.welvidor.ivp.core.api.model

/**
 * Result of claiming the sign-in free minutes: 1 already claimed today, 2 claimed now.
 */
data class GetFreeMinuteResponse(
    var status: Int = 0,
)
