/*
 * Holds banner and description text plus the list of first-recharge prize items.
 */
package com.welvidor.ivp.core.api.model

data class FirstRechargePrizeResponse(
    var banner: String,
    var desc: String,
    var list: List<FirstRechargePrizeItem>,
)
