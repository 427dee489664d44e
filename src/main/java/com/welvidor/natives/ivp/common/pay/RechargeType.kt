package com.welvidor.natives.ivp.common.pay

/**
 * The recharge types of the new-user offers, as sent in a pay order's "type": the one-yuan
 * first recharge (1) and the week card (5).
 */
enum class RechargeType(val value: Int) {
    ONE_YUAN(1),
    WEEK_CARD(5),
}
