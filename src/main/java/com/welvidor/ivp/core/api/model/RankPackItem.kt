/*
 * Mutable entry for the RankPackInfoResponse list: a gift name, count and sn.
 */
package com.welvidor.ivp.core.api.model

data class RankPackItem(
    var giftName: String,
    var giftNum: Int,
    var giftSn: Int
)
