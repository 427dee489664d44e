package com.welvidor.natives.ivp.common.bean.event

/**
 * Posted on the EventBus after a payment succeeds. [money] is the amount paid (yuan); [type] is
 * the recharge type for the special offers (RechargeType values), 0 for an ordinary recharge.
 */
class RechargeEvent {
    var type: Int = 0
    var money: Int = 0
}
