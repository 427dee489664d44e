/*
 * One message or call reward: the income amount and the time it was added.
 */
package com.welvidor.ivp.core.api.model

data class MessageOrCallRewardBean(
    val incomeAmount: Int,
    val addTime: String
)
