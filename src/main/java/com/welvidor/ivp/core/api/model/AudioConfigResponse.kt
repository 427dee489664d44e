package com.welvidor.ivp.core.api.model

/**
 * Audio call settings of the current user: the do-not-disturb mode (0 off) and whether calls are
 * anonymous (1 = yes).
 */
data class AudioConfigResponse(
    var disturb: Int = 0,
    var anonymous: Int = 0,
)
