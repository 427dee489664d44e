/*
 * A recharge panel built on its own inflated layout: a three-column grid of preset amounts, a
 * pay-way group, an award area with two tips loaded from the server, an optional banner and a
 * charge button. selectedIndex and selectedAmount track the single selected grid item.
 * customAmountSet marks that the last grid slot holds an amount typed in through
 * selectCustomAmount, and picking any other item puts a fresh RechargeInfo(1) back into that slot.
 * The host registers a PayListener and calls setupBanner after construction. The charge button
 * reports the current pay way and amount to that listener.
 */
package com.welvidor.natives.ivp.common.pay

import app.credits.OnItemClickListener
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BulletSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ProtocolApi
import com.google.android.material.button.MaterialButton
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import network.ApiClient
import observer.ApiObserver
import org.json.JSONException
import org.json.JSONObject
import recharge.BaseRechargeView
import recharge.AMOUNT_PRESETS
import recharge.RechargeInfo
import recharge.RechargeItemAdapter
import app.request.ApiRequests
import app.im.UserSessionStore
import app.util.PreferenceStore
import app.util.ScreenUtils

@AndroidEntryPoint
class RechargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseRechargeView(context, attrs, defStyleAttr), OnItemClickListener {
    /**
     * Stays null until setListener is called, and charge or banner clicks made before then are
     * dropped.
     */
    private var listener: PayListener? = null

    /**
     * Inflating with this view as the root attaches the layout to the view and returns the view
     * itself, so root is this.
     */
    val root: View = LayoutInflater.from(context).inflate(R.layout.view_recharge, this)

    /**
     * Set from the dark_theme XML attribute in applyAttributes, and read later by setupBanner.
     */
    private var darkTheme = false
    /**
     * Read once at construction, so later changes in UserSessionStore do not show or hide the
     * award area. Because it is declared above init, it is already set when applyAttributes and
     * updateAwardVisibility read it.
     */
    private val showAward = UserSessionStore.isRecharged()
    private val userId = UserSessionStore.getUid2()

    // Amount list and adapter
    private lateinit var adapter: RechargeItemAdapter
    /**
     * These defaults stay if no preset equals the stored amount, and in that case no grid item is
     * marked selected.
     */
    private var selectedIndex = 2
    private var selectedAmount = 100

    // If user enter amount
    private var customAmountSet = false

    // Pay list and pay way
    private val payList: RecyclerView = root.findViewById(R.id.pay_list)
    private val payWayTitle: TextView = root.findViewById(R.id.pay_way_title)
    /**
     * Supplies the payWay value that onChargeClick reports, and is enabled or disabled by
     * onItemClick.
     */
    private val payWayGroup: PayWayGroup = root.findViewById(R.id.pay_layout)

    // Award layout
    private var awardLayout: ConstraintLayout = root.findViewById(R.id.rl_award)
    /**
     * Both tips start with a bullet span on their first character.
     */
    private val vipTip: TextView = root.findViewById(R.id.vip_tip)
    private val discountTip: TextView = root.findViewById(R.id.discount_tip)

    // Banner
    private val rechargeBanner: ImageView = root.findViewById(R.id.recharge_banner)

    // Recharge immediately
    private val chargeButton: MaterialButton = root.findViewById(R.id.btn_charge_immediately)

    /**
     * setupAmounts must run first. applyAttributes casts payList.adapter, and that cast fails
     * while the adapter is still null.
     */
    init {
        setupAmounts()
        applyAttributes(attrs)
        updateAwardVisibility()

        // Charge immediately
        chargeButton.setOnClickListener(::onChargeClick)
    }

    /**
     * Builds one RechargeInfo per entry in AMOUNT_PRESETS, with the amount as the second argument
     * and amount * 1000 as the third. For example, 100 gives 100000. The entry equal to the stored
     * pay_amount is marked selected.
     */
    private fun setupAmounts() {
        val amounts = AMOUNT_PRESETS
        adapter = RechargeItemAdapter(ArrayList())
        payList.setAdapter(adapter)

        val gridLayoutManager = GridLayoutManager(context, 3)
        gridLayoutManager.setSpanSizeLookup(AmountSpanSizeLookup(amounts.size))
        payList.setLayoutManager(gridLayoutManager)
        // With no item animator, the notifyItemChanged calls swap selection states without a
        // change animation.
        payList.setItemAnimator(null)

        // Setup recharge amount data and selected state
        val data = ArrayList<RechargeInfo>()
        // A stored value of zero or below falls back to 100.
        val amount = PreferenceStore.getInstance().getInt("pay_amount").takeIf { it > 0 } ?: 100

        var index = 0
        for (amountPreset in amounts) {
            RechargeInfo(
                0,
                amountPreset,
                amountPreset * 1000,
            ).apply {
                // If the presets contain the same amount twice, both entries are marked selected
                // and the later index wins selectedIndex.
                if (amountPreset == amount) {
                    selected = true
                    selectedIndex = index
                    selectedAmount = amountPreset
                }
            }.run(data::add)
            index++
        }

        adapter.replaceAll(data)
        adapter.setOnItemClickListener(this)
    }

    private fun updateAwardVisibility() {
        awardLayout.setVisibility(if (showAward) VISIBLE else GONE)
        if (showAward) {
            loadVipTips()
            loadDiscountTips()
        }
    }

    /**
     * Hidden in dark theme or while the award area shows. Otherwise the banner keeps its layout
     * visibility and its clicks go to listener.onBannerClick.
     */
    fun setupBanner() {
        if (darkTheme || showAward) {
            rechargeBanner.setVisibility(GONE)
        } else {
            rechargeBanner.setOnClickListener(::onBannerClick)
        }
    }

    /**
     * Reads dark_theme, which defaults to false. Only dark theme changes the grid highlight, the
     * colours and the margins.
     */
    private fun applyAttributes(attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.RechargeView)
        darkTheme = attributes.getBoolean(R.styleable.RechargeView_dark_theme, false)

        // Adjust for dark theme
        if (darkTheme) {
            (payList.adapter as RechargeItemAdapter).enableHighlight()
            payWayTitle.setTextColor(Color.parseColor("#9898c4"))
            payWayGroup.resetViews()

            var layoutParams = payWayGroup.layoutParams as ConstraintLayout.LayoutParams
            // Sizes are given in dp and converted to pixels for the current screen, so spacing
            // stays the same across densities.
            layoutParams.topMargin = ScreenUtils.dp2px(context, 10F)
            payWayGroup.setLayoutParams(layoutParams)

            layoutParams = awardLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = ScreenUtils.dp2px(context, 12F)
            layoutParams.height = ScreenUtils.dp2px(context, 36F)
            awardLayout.setLayoutParams(layoutParams)
            awardLayout.setBackgroundColor(Color.parseColor("#2e2e43"))

            // The button sits 16dp below its anchor when the award area is visible and 65dp when
            // it is gone. For example, a user who has not recharged gets the 65dp margin.
            val chargeButtonTop = if (showAward) 16F else 65F
            layoutParams = chargeButton.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = ScreenUtils.dp2px(context, 36F)
            layoutParams.topMargin = ScreenUtils.dp2px(context, chargeButtonTop)
            chargeButton.setLayoutParams(layoutParams)
        }

        // The TypedArray has to be recycled once its values are read.
        attributes.recycle()
    }

    /**
     * Clears the old selection, then overwrites the last grid slot with a new RechargeInfo for the
     * typed amount. For example, 50 gives 50000 as the third argument, with true as the fourth.
     * When the last slot was already selected, the cleared item is replaced anyway.
     */
    fun selectCustomAmount(amount: Int) {
        customAmountSet = true

        // Cancel last selected
        val last = selectedIndex
        (adapter.getData()[last] as RechargeInfo).selected = false
        adapter.notifyItemChanged(last)

        // Last item for custom amount
        val index = adapter.getData().size - 1
        RechargeInfo(0, amount, amount * 1000, true).also {
            adapter.getData().set(index, it)
        }
        adapter.notifyItemChanged(index)

        selectedIndex = index
        selectedAmount = amount
    }

    /**
     * Moves the selection to the tapped position and records its amount. Paying stays enabled only
     * up to 3000, so 3000 enables it and 5000 disables it.
     */
    override fun onItemClick(view: View?, position: Int) {
        val last = adapter.getData().size - 1

        // Repeat click same amount
        if (selectedIndex == position) return

        // position never equals last while a custom amount is selected, because that case already
        // returned above. So this branch runs only when another item replaces the custom one.
        if (customAmountSet && position != last) {
            customAmountSet = false
            adapter.getData().set(last, RechargeInfo(1))
            adapter.notifyItemChanged(last)
        }

        // Cancel selected
        (adapter.getData()[selectedIndex] as RechargeInfo).selected = false
        adapter.notifyItemChanged(selectedIndex)

        // New selected
        (adapter.getData()[position] as RechargeInfo).selected = true
        adapter.notifyItemChanged(position)
        selectedAmount = (adapter.getData()[position] as RechargeInfo).amount
        selectedIndex = position

        payWayGroup.setPayEnabled(selectedAmount <= 3000)
    }

    /**
     * tipsType 1 shows the echelon text with currVipChargeAmt. tipsType 2 shows the promotion text
     * with nextVipChargeAmt and the next level, so currVipLevel 3 shows 4. Any other type hides
     * the tip. Missing amounts read as 0 through optInt.
     */
    private fun loadVipTips() {
        val params = ApiRequests.buildUidStringRequest(userId)
        ApiClient.getInstance().request(ProtocolApi.requestRetry(params, 2117))
            .subscribe(object : ApiObserver<JSONObject>() {
                override fun onNext(data: JSONObject) {
                    try {
                        val tips = when (data.getInt("tipsType")) {
                            1 -> SpannableString(
                                context.getString(
                                    R.string.imi_pay_vip_echelon,
                                    data.optInt("currVipChargeAmt"),
                                ),
                            )

                            2 -> SpannableString(
                                context.getString(
                                    R.string.imi_pay_vip_promotion,
                                    data.optInt("nextVipChargeAmt"),
                                    data.optInt("currVipLevel") + 1,
                                ),
                            )

                            else -> null
                        }
                        // A missing tipsType makes getInt throw before this line, so the catch
                        // leaves the tip's visibility as it was.
                        vipTip.setVisibility(if (tips != null) VISIBLE else GONE)
                        tips?.run {
                            setSpan(BulletSpan(), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            vipTip.text = tips
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * The tip is shown only when amountAdditional is above 0. The limit text is used when
     * amountAdditionalLimit is also above 0, and the plain discount text otherwise.
     */
    private fun loadDiscountTips() {
        ApiClient.getInstance().request(ProtocolApi.requestObject(ApiRequests.buildUidTypeRequest(userId), 1033))
            .subscribe(object : ApiObserver<JSONObject>() {
                override fun onNext(data: JSONObject) {
                    try {
                        val amountAdditional = data.getInt("amountAdditional")
                        val amountAdditionalLimit = data.getInt("amountAdditionalLimit")
                        // If the amount is 0 or less, the tip's visibility is left as the layout
                        // set it.
                        if (amountAdditional > 0) {
                            discountTip.setVisibility(VISIBLE)
                            discountTip.text = SpannableString(
                                if (amountAdditionalLimit > 0) {
                                    context.getString(
                                        R.string.pay_discount_limit,
                                        amountAdditional,
                                        amountAdditionalLimit,
                                    )
                                } else {
                                    context.getString(
                                        R.string.pay_discount,
                                        amountAdditional,
                                    )
                                },
                            ).apply {
                                setSpan(BulletSpan(), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun setListener(listener: PayListener) {
        this.listener = listener
    }

    /**
     * Reports whatever payWayGroup holds at click time, together with selectedAmount, which is
     * either a preset or the custom amount.
     */
    private fun onChargeClick(view: View) {
        listener?.onRechargeClick(payWayGroup.payWay, selectedAmount)
    }

    private fun onBannerClick(view: View) {
        listener?.onBannerClick()
    }

    /**
     * Implemented by the host to receive the charge and banner clicks from this view.
     */
    interface PayListener {
        fun onRechargeClick(payWay: Int, amount: Int)

        fun onBannerClick()

        fun onAmountChanged(amount: Int)
    }
}
