/*
 * One page of GiftRewardBean entries, with paging totals and two income figures.
 */
package com.welvidor.ivp.core.api.model

data class GiftRewardResponse(
    val list: List<GiftRewardBean>,
    val totalPage: Int,
    val totalRows: Int,
    val todayRiskIncome: Int,
    val riskIncome: Int,
)
