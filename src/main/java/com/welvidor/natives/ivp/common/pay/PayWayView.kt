/*
 * A single pay way item whose name and icon come from the pay_type attribute. Selection is shown
 * by the container stroke colour and a check icon. paySelected and masked together decide the
 * stroke colour, and showMask re-applies selection after setting masked. On tablets the item shows
 * its discount text and uses a fixed 200dp width.
 */
package com.welvidor.natives.ivp.common.pay

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import androidx.core.view.isVisible
import carbon.widget.ConstraintLayout
import com.welvidor.natives.ivp.sdk.R
import app.util.AccountUtils
import app.util.ScreenUtils

class PayWayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val root: View
    private val container: ConstraintLayout
    private val icon: ImageView
    private val nameText: TextView
    private val discountText: TextView
    private val selectedIcon: ImageView
    private val maskView: View

    private var paySelected = false
    private val selectedStrokeColor = "#fc5a58".toColorInt()
    private val unselectedStrokeColor = "#dedee4".toColorInt()
    private var dividerColor = getColor(context, R.color.live_divider)
    /**
     * Set by showMask and never cleared, so an unselected item keeps the divider stroke from then
     * on.
     */
    private var masked = false

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_pay_way, this)
        root = rootView
        container = root.findViewById(R.id.pay_way_root)
        icon = root.findViewById(R.id.pay_icon)
        nameText = root.findViewById(R.id.pay_name)
        discountText = root.findViewById(R.id.pay_discount)
        selectedIcon = root.findViewById(R.id.pay_selected_icon)
        maskView = root.findViewById(R.id.pay_mask)

        val a = context.obtainStyledAttributes(attrs, R.styleable.PayWayView)
        val payType = a.getInt(R.styleable.PayWayView_pay_type, PayType.WX.value)
        // masked is still false here, so an unselected item starts with unselectedStrokeColor.
        setPaySelected(a.getBoolean(R.styleable.PayWayView_pay_selected, false))
        a.recycle()

        val nameRes: Int
        val iconRes: Int
        if (payType == PayType.WX.value) {
            nameRes = R.string.imi_charge_type_wx
            iconRes = R.drawable.recharge_wx_icon
        } else if (payType == PayType.ZFB.value) {
            nameRes = R.string.imi_charge_type_zfb
            iconRes = R.drawable.recharge_zfb_icon
        } else {
            nameRes = 0
            iconRes = 0
        }

        // This 200dp width matches the tablet width that PayWayGroup applies to its items.
        val isTv = AccountUtils.isTablet()
        icon.setImageResource(iconRes)
        nameText.text = context.getString(nameRes)
        discountText.isVisible = isTv

        if (isTv) {
            val params = container.layoutParams
            params.width = ScreenUtils.dp2px(context, 200f)
            container.layoutParams = params
        }
    }

    /**
     * masked must be set before setPaySelected, otherwise an unselected item would keep
     * unselectedStrokeColor. This only recolours maskView and doesn't change its visibility.
     */
    fun showMask() {
        val color = getColor(context, R.color.live_divider)
        container.setBackgroundColor(color)
        nameText.setTextColor(Color.WHITE)
        masked = true
        setPaySelected(paySelected)
        maskView.setBackgroundColor("#cc4d4d6e".toColorInt())
    }

    fun setEnable(enable: Boolean) {
        // true makes the overlay GONE and false shows it. Clicks are not blocked here; PayWayGroup
        // removes the click listener itself.
        maskView.isGone = enable
    }

    /**
     * Example: masked=true and selected=false gives dividerColor with the check icon gone, while
     * selected=true gives selectedStrokeColor whether or not the item is masked.
     */
    fun setPaySelected(selected: Boolean) {
        paySelected = selected
        if (paySelected) {
            container.setStroke(selectedStrokeColor)
            selectedIcon.isVisible = true
        } else {
            val color = if (masked) dividerColor else unselectedStrokeColor
            container.setStroke(color)
            selectedIcon.isGone = true
        }
    }
}
