package com.welvidor.rongim.conversation

import com.welvidor.natives.ivp.common.pay.PayType

/**
 * A parent fragment that starts a purchase with the pay way picked in [IMFirstRechargeDialog]
 * (ConversationFragment.recharge(PayType) has this shape).
 */
fun interface PayTypeRecharger {
    fun recharge(payType: PayType)
}
