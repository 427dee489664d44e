/*
 * One membership tier's config: total price and award, day count, buy type and display texts.
 */
package com.welvidor.ivp.core.api.model

data class MemberInfoBean(
    val totalPrice: Int,
    val totalAward: Int,
    val dayNum: Int,
    val buyType: Int,
    val bubble: String,
    val title: String,
    val introduce: String,
    val mark: String,
)
