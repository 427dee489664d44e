package com.welvidor.natives.ivp.common.pay

import android.content.Intent
import android.view.View
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import recharge.BaseHiltFragment

/**
 * The gold-coin page of [RechargeActivity]: shows a [RechargeView] and pays the chosen amount
 * with the chosen pay way through the host recharge activity's RechargeViewModel. The banner
 * opens the first-recharge prize screen.
 */
@AndroidEntryPoint
class PayScreen : BaseHiltFragment(), RechargeView.PayListener {

    private var rechargeView: RechargeView? = null

    override fun getLayoutId(): Int = R.layout.fragment_pay_screen

    override fun initView(view: View) {
        rechargeView = view.findViewById<RechargeView>(R.id.recharge_view).apply {
            setListener(this@PayScreen)
            setupBanner()
        }
    }

    override fun onRechargeClick(payWay: Int, amount: Int) {
        (activity as? BaseRechargeActivity)?.rechargeViewModel?.pay(payWay, amount)
    }

    override fun onBannerClick() {
        val context = context ?: return
        startActivity(Intent().setClassName(context, FIRST_RECHARGE_PRIZE_ACTIVITY))
    }

    override fun onAmountChanged(amount: Int) {
        (activity as? BaseRechargeActivity)?.rechargeViewModel?.saveRechargeAmount(amount)
    }

    companion object {
        private const val FIRST_RECHARGE_PRIZE_ACTIVITY =
            "com.welvidor.natives.ivp.common.pay.FirstRechargePrizeActivity"

        fun newInstance(): PayScreen = PayScreen()
    }
}
