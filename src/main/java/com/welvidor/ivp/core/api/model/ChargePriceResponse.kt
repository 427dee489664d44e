/*
 * Pairs a charm level with a list of charge price items.
 */
package com.welvidor.ivp.core.api.model

data class ChargePriceResponse(
    val charmLevel: Int,
    val list: List<ChargePriceItem>
)
