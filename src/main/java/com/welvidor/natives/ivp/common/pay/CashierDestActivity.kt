/*
 * Cashier screen that shows the recharge amount and sends the payment with the chosen pay way.
 * start packs the order details into an Intent, onCreate reads them back with defaults for any
 * missing extra, and the pay button passes them with the selected pay way to the view model
 * inherited from BaseRechargeActivity. It also holds its own Hilt component manager so Hilt views
 * in its layout can be injected.
 */
package com.welvidor.natives.ivp.common.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.ActivityCashierDeskBinding
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

class CashierDestActivity : BaseRechargeActivity(), GeneratedComponentManagerHolder {

    // Its pay-way picker (PayWayGroup) is a Hilt view, which takes its component from the activity
    // it is in; without one the cashier could not open.
    private val componentManager by lazy { ActivityComponentManager(this) }

    /**
     * The manager is built lazily on first use, so both overrides share one instance.
     */
    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    private lateinit var binding: ActivityCashierDeskBinding

    /**
     * These fields are filled only from the launch Intent in onCreate; a missing string extra
     * becomes an empty string and a missing int becomes 0.
     */
    private var rechargeAmount: Int = 0
    private var ratio: Int = 0
    private var type: Int = 0
    private var roomId: String = ""
    private var productName: String = ""
    private var orderId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rechargeAmount = intent.getIntExtra(rechargeAmountKey, 0)
        roomId = intent.getStringExtra("roomId") ?: ""
        // Unlike the other ints, a missing ratio falls back to 1000 rather than 0.
        ratio = intent.getIntExtra(ratioKey, 1000)
        productName = intent.getStringExtra(productNameKey) ?: ""
        type = intent.getIntExtra(typeKey, 0)
        orderId = intent.getStringExtra(orderIdKey) ?: ""

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_cashier_desk,
        )

        binding.lifecycleOwner = this

        // The amount is formatted into the balance string resource as given, for example 600 for a
        // launch with rechargeAmount 600.
        binding.balanceText.text = getString(R.string.cashier_desk_balance, rechargeAmount)

        // The pay way is read when the button is tapped, so whatever the user picked last is sent.
        binding.payButton.setOnClickListener {
            rechargeViewModel.pay(
                binding.payWayView.payWay,
                rechargeAmount,
                type,
                0,
                roomId,
                orderId,
                productName,
                ratio,
            )
        }
    }

    companion object {
        const val rechargeAmountKey = "recharge_amount"
        const val ratioKey = "ratio"
        const val productNameKey = "productName"
        const val typeKey = "type"
        const val orderIdKey = "orderId"

        fun start(
            context: Context,
            rechargeAmount: Int,
            roomId: String,
            ratio: Int,
            productName: String,
            type: Int,
            orderId: String,
        ) {
            val intent = Intent(context, CashierDestActivity::class.java)
            intent.putExtra(rechargeAmountKey, rechargeAmount)
            // The "roomId" key is a literal here and in onCreate, so both must be changed
            // together.
            intent.putExtra("roomId", roomId)
            intent.putExtra(ratioKey, ratio)
            intent.putExtra(productNameKey, productName)
            intent.putExtra(typeKey, type)
            intent.putExtra(orderIdKey, orderId)
            context.startActivity(intent)
        }
    }
}
