/*
 * Immutable award record: gift sn, icon string, and integer count and type.
 */
package com.welvidor.ivp.core.api.model

data class RechargeTaskAward(
    val giftSn: Int,
    val awardIcon: String,
    val awardNum: Int,
    val awardType: Int,
)
