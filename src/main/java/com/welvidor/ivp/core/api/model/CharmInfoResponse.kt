package com.welvidor.ivp.core.api.model

/**
 * Charm level and charm value of the current user, with those of the next level.
 */
data class CharmInfoResponse(
    var charmLevel: Int = 0,
    var nextCharmLevel: Int = 0,
    var charmNum: Int = 0,
    var nextCharmNum: Int = 0,
)
