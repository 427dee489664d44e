/*
 * Groups giftSn, giftNum and giftName as one immutable data-class value.
 */
package com.welvidor.ivp.core.api.model

data class WeltaRix(
    val giftSn: Int,
    val giftNum: Int,
    val giftName: String
)
