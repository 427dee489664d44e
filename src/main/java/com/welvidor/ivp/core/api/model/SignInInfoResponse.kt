package com.welvidor.ivp.core.api.model

/**
 * Sign-in state: days signed, membership (1), today's sign-in (0 not yet) and free-minute claim
 * (0 not yet).
 */
data class SignInInfoResponse(
    var countDay: Int = 0,
    var member: Int = 0,
    var todaySign: Int = 0,
    var freeGainStatus: Int = 0,
)
