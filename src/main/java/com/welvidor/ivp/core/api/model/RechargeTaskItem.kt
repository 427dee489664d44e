/*
 * One recharge-task day; only receiveState can change after construction, and awardInfo may be
 * null.
 */
package com.welvidor.ivp.core.api.model

data class RechargeTaskItem(
    val finishState: Int,
    var receiveState: Int,
    val dayNum: Int,
    val awardInfo: RechargeTaskAward?
)
