package com.welvidor.ivp.core.api.model

/**
 * The current user's online duration.
 */
data class OnlineDurationResponse(
    var duration: Int = 0,
)
