/*
 * Runs an Alipay payment with the given params string and returns the SDK's result string.
 */
package com.welvidor.rongim.conversation

import com.alipay.sdk.app.PayTask

class RechargePayAction(
    private val aliPayTask: PayTask,
    private val params: String
) {

    suspend operator fun invoke(): String =
        aliPayTask.pay(params, true)
}
