/*
 * Groups the RechargeTaskItem entries with the round's roundId and receiveDayNum.
 */
package com.welvidor.ivp.core.api.model

data class RechargeTaskResponse(
    val taskList: List<RechargeTaskItem>,
    val receiveDayNum: Int,
    val roundId: String,
)
