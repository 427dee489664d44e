/*
 * Carries one page of reward entries, plus the total page and row counts.
 */
package com.welvidor.ivp.core.api.model

data class MessageOrCallRewardResponse(
    val list: List<MessageOrCallRewardBean>,
    val totalPage: Int,
    val totalRows: Int
)
