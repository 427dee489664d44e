package com.welvidor.natives.ivp.common.activity

import android.view.View
import android.widget.TextView
import com.welvidor.natives.ivp.sdk.R
import ui.base.BaseActivity2

/**
 * The withdraw screen that the share-withdraw H5 page opens: shows the amount the page says can be
 * withdrawn ("price", yuan) and, when "hasOne" is 1, that the first one-yuan withdrawal is open.
 */
class WithdrawActivity : BaseActivity2() {

    private var hasOne = 0
    private var price = 0.0

    override fun getLayoutId(): Int = R.layout.activity_withdraw

    override fun initIntent() {
        hasOne = intent.getIntExtra("hasOne", 0)
        price = intent.getDoubleExtra("price", 0.0)
    }

    override fun initView() {
        setTitle(R.string.withdraw_title)
        findViewById<TextView>(R.id.withdraw_amount).text = getString(R.string.withdraw_amount, price)
        findViewById<View>(R.id.withdraw_first_hint).visibility = if (hasOne == 1) View.VISIBLE else View.GONE
    }
}
