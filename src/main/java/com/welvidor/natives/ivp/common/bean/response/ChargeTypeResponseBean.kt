package com.welvidor.natives.ivp.common.bean.response

/**
 * Pay channels the server offers (ACID 2313), one [ChargeItem] per entry.
 */
data class ChargeTypeResponseBean(
    var isDisplay: List<ChargeItem>?,
)
