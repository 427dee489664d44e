/*
 * Runs an Alipay payment: PayTask.pay blocks, so it runs on the IO dispatcher within the
 * fragment's lifecycleScope.
 */
package com.welvidor.rongim.conversation

import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ConversationFragment.rechargePay(aliPayTask: PayTask, params: String) {
    lifecycleScope.launch {
        // 支付宝支付会阻塞，放到后台线程执行
        val result = withContext(Dispatchers.IO) {
            aliPayTask.pay(params, true)
        }
        // Runs on the main thread again, because lifecycleScope uses the main dispatcher, so
        // rechargeVM gets the raw result there.
        rechargeVM.handleAlipayResult(result)
    }
}
