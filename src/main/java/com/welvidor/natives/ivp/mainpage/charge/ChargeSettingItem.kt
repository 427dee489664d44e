/*
 * A LinearLayout row that inflates its own layout into itself and takes its title from the
 * ChargeSettingItem styleable attribute. The caller supplies the full price text, including the
 * unit, through setPrice.
 */
package com.welvidor.natives.ivp.mainpage.charge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.ViewChargeSettingItemBinding
import com.welvidor.natives.ivp.R

class ChargeSettingItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding: ViewChargeSettingItemBinding =
        ViewChargeSettingItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ChargeSettingItem)
        // Reads the first attribute of the styleable; if it is absent, the title keeps its layout
        // default.
        array.getString(0)?.let {
            binding.title.text = it
        }
        // The TypedArray must be recycled once it has been read.
        array.recycle()
    }

    fun setPrice(priceWithUnit: String) {
        binding.priceText.text = priceWithUnit
    }
}
