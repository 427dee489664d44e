/*
 * Runs the two payment SDK flows for recharge screens: onCreate creates the WeChat API and Alipay
 * task, then listens to the shared RechargeViewModel for which one to start. A WeChat request goes
 * straight to the SDK, while an Alipay order runs on the IO dispatcher and its result string goes
 * back to the view model. When the view model reports a successful payment, the activity marks its
 * result OK.
 */
package com.welvidor.natives.ivp.common.pay

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.auth.AppConstants
import app.util.Logger
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.base.BaseActivity2

abstract class BaseRechargeActivity : BaseActivity2() {

    lateinit var rechargeViewModel: RechargeViewModel

    private lateinit var wxApi: IWXAPI

    private lateinit var aliPayTask: PayTask

    var needCheckWxPayResult = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        wxApi = WXAPIFactory.createWXAPI(this, AppConstants.getWxAppId())
        aliPayTask = PayTask(this)
        rechargeViewModel = ViewModelProvider(this)[RechargeViewModel::class.java]
        rechargeViewModel.wxPayEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                // sendReq returns whether the request reached WeChat, not whether the payment
                // succeeded, so this flag only records that a result is still to be checked.
                needCheckWxPayResult = wxApi.sendReq(it)
                Logger.i("wx pay result: $needCheckWxPayResult")
            }
        }
        rechargeViewModel.zfbPayEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let { alipayOrderInfo ->
                lifecycleScope.launch {
                    // PayTask.pay blocks until the user finishes in Alipay, so it must not run on
                    // the main thread; lifecycleScope resumes on the main thread to hand over the
                    // result.
                    val payResult = withContext(Dispatchers.IO) {
                        aliPayTask.pay(alipayOrderInfo, true)
                    }
                    rechargeViewModel.handleAlipayResult(payResult)
                }
            }
        }
        rechargeViewModel.paySuccessData.observe(this) {
            // A false value is ignored, so a failed payment leaves the result unset and the
            // loading state as it is.
            if (it) {
                setResult(RESULT_OK)
                rechargeViewModel.resetLoading()
            }
        }
    }

    override fun onDestroy() {
        // Detaches the WeChat API created in onCreate before the activity is torn down.
        wxApi.detach()
        super.onDestroy()
    }
}
