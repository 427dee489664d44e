package com.welvidor.ivp.core.api.model

/** One charge price tier (ChargePriceResponse.list), selectable from the given charm level. */
data class ChargePriceItem(
    var id: Int,
    var price: Int,
    var charmLevel: Int,
)
