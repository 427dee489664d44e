/*
 * Wraps a single RollerBean as awardInfo in one immutable value object.
 */
package com.welvidor.ivp.core.api.model

data class RollerPrizeResponse(
    val awardInfo: RollerBean,
)
