/*
 * A two-item pay way picker that keeps the chosen PayType value in payWay. Init inflates the
 * layout and sizes both items from style attributes. It then sets first visibility from
 * BuildConfig.DEFAULT_PAY_WAY and starts an async request whose response can override that
 * visibility. Selection changes go only through selectWx and selectZfb, which update both items
 * and payWay together. The WX item is shown only while authController.isOffline() is true. init
 * reaches authController through updateWxVisibility, so the field must already be injected when
 * the constructor body runs.
 */
package com.welvidor.natives.ivp.common.pay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.api.MainApi
import app.auth.NetworkState
import com.welvidor.natives.ivp.common.bean.response.ChargeTypeResponseBean
import com.welvidor.natives.ivp.sdk.R
import app.config.BuildConfig
import dagger.hilt.android.AndroidEntryPoint
import network.ApiClient
import observer.ApiObserver
import recharge.BasePayWayGroupView
import app.request.ApiRequests
import app.util.AccountUtils
import app.util.Logger
import app.util.ScreenUtils
import javax.inject.Inject

@AndroidEntryPoint
class PayWayGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePayWayGroupView(context, attrs, defStyleAttr) {

    /**
     * Callers read this as the chosen PayType value.
     */
    var payWay = PayType.WX.value
        private set

    private val wxPayView: PayWayView
    private val zfbPayView: PayWayView

    @Inject
    lateinit var authController: NetworkState

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_pay_way, this)
        wxPayView = root.findViewById(R.id.wx_pay)
        zfbPayView = root.findViewById(R.id.zfb_pay)

        applyStyleAttributes(attrs)
        setupPayWays()
    }

    /**
     * Disabling forces ZFB, and re-enabling re-applies the stored payWay. So after
     * setPayEnabled(false) then setPayEnabled(true), payWay stays 0 (ZFB) until WX is tapped. The
     * WX click listener is removed while disabled and restored on enable.
     */
    fun setPayEnabled(enabled: Boolean) {
        if (enabled) {
            wxPayView.setEnable(true)
            setPayWay(payWay)
            wxPayView.setOnClickListener {
                selectWx()
            }
        } else {
            wxPayView.setEnable(false)
            wxPayView.setOnClickListener(null)
            selectZfb()
        }
    }

    /**
     * Values other than the two codes are ignored, leaving the current selection as it is.
     */
    private fun setPayWay(payWay: Int) {
        if (payWay == PayType.WX.value) {
            selectWx()
        } else if (payWay == PayType.ZFB.value) {
            selectZfb()
        }
    }

    private fun setupPayWays() {
        var wxDefault = false
        var zfbDefault = false
        // Any code missing from the build config list hides its item. For example, a list holding
        // only 0 shows ZFB alone, and WX stays hidden whatever isOffline returns.
        for (payWayType in BuildConfig.DEFAULT_PAY_WAY) {
            if (payWayType == PayType.WX.value) wxDefault = true
            if (payWayType == PayType.ZFB.value) zfbDefault = true
        }
        updateWxVisibility(wxDefault)
        updateZfbVisibility(zfbDefault)

        // This result arrives later and replaces these defaults only when its display list is
        // non-empty.
        fetchChargeTypes()
        wxPayView.setOnClickListener {
            selectWx()
        }
        zfbPayView.setOnClickListener {
            selectZfb()
        }
    }

    private fun applyStyleAttributes(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.PayWayGroup)
        // Tablets use a fixed item width and ignore the width attribute
        val viewWidth = if (AccountUtils.isTablet()) {
            ScreenUtils.dp2px(context, 200f)
        } else {
            // When an attribute is absent, the defaults are 120dp width, 36dp height and 10dp
            // margin.
            a.getDimension(
                R.styleable.PayWayGroup_pay_item_width,
                ScreenUtils.dp2px(context, 120f).toFloat()
            ).toInt()
        }
        val viewHeight = a.getDimension(
            R.styleable.PayWayGroup_pay_item_height,
            ScreenUtils.dp2px(context, 36f).toFloat()
        ).toInt()
        val margin = a.getDimension(
            R.styleable.PayWayGroup_pay_item_margin,
            ScreenUtils.dp2px(context, 10f).toFloat()
        ).toInt()

        var layoutParams = wxPayView.layoutParams
        layoutParams.width = viewWidth
        layoutParams.height = viewHeight

        // Only ZFB gets the start margin, spacing it from WX. The cast requires the ZFB item's
        // layout params to be ConstraintLayout params.
        layoutParams = zfbPayView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = viewWidth
        layoutParams.height = viewHeight
        layoutParams.marginStart = margin

        // Attributes must be read before recycling, since the TypedArray can't be used afterwards.
        a.recycle()
    }

    private fun fetchChargeTypes() {
        ApiClient.getInstance()
            .observe(
                MainApi.requestChargeTypes(ApiRequests.buildVersionIdRequest(), 2313)
            )
            .subscribe(object : ApiObserver<ChargeTypeResponseBean>() {
                override fun onNext(responseBean: ChargeTypeResponseBean) {
                    val isDisplay = responseBean.isDisplay
                    // A null or empty list keeps the build-config visibility from setupPayWays.
                    if (!isDisplay.isNullOrEmpty()) {
                        var wxEnabled = false
                        var zfbEnabled = false
                        // Flags are OR-ed across entries, so any single entry tagged "1" is enough
                        // to show that pay way.
                        for (typeBean in isDisplay) {
                            Logger.i(typeBean.toString())
                            if (isTagEnabled(typeBean.wxPay)
                                && authController.isOffline()
                            ) {
                                wxEnabled = true
                            }
                            if (isTagEnabled(typeBean.zfbPay)) {
                                zfbEnabled = true
                            }
                        }
                        updateWxVisibility(wxEnabled)
                        updateZfbVisibility(zfbEnabled)
                        // If only ZFB remains, selection moves to it so payWay doesn't point at
                        // the hidden WX item. If neither is enabled, both items hide and payWay is
                        // unchanged.
                        if (!wxEnabled && zfbEnabled) {
                            selectZfb()
                        }
                    }
                }
            })
    }

    // A pay way is enabled when its tag is "1"
    private fun isTagEnabled(typeBeanTag: String?): Boolean {
        return !typeBeanTag.isNullOrEmpty() && typeBeanTag == "1"
    }

    /**
     * Applies masked styling to both items. Selection, payWay and the mask overlay's visibility
     * are left as they are.
     */
    fun resetViews() {
        wxPayView.showMask()
        zfbPayView.showMask()
    }

    private fun updateWxVisibility(enabled: Boolean) {
        // This checks isOffline even when enabled is true, so a build-config default of WX still
        // hides it while isOffline is false.
        wxPayView.isVisible = enabled && authController.isOffline()
        Logger.i("wx: ${wxPayView.isVisible}")
    }

    private fun selectWx() {
        wxPayView.setPaySelected(true)
        zfbPayView.setPaySelected(false)
        payWay = PayType.WX.value
    }

    private fun updateZfbVisibility(enabled: Boolean) {
        zfbPayView.isVisible = enabled
        Logger.i("zfb: ${zfbPayView.isVisible}")
    }

    private fun selectZfb() {
        wxPayView.setPaySelected(false)
        zfbPayView.setPaySelected(true)
        payWay = PayType.ZFB.value
    }
}
