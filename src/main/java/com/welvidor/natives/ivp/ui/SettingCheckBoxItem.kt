/*
 * Setting row that inflates its layout into itself and sets the title and an optional subtitle,
 * with an optional subtitle color, from XML attributes. It has no change callback of its own, so
 * callers read the state or attach listeners through checkBox.
 */
package com.welvidor.natives.ivp.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.util.AttributeSet
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SettingCheckBoxItemBinding
import com.welvidor.natives.ivp.R

class SettingCheckBoxItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    private val binding: SettingCheckBoxItemBinding

    val checkBox: CheckBox
        get() = binding.settingCheckBox

    init {
        val inflater = LayoutInflater.from(context)
        binding = SettingCheckBoxItemBinding.inflate(inflater, this, true)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SettingCheckBoxItem)
        // Styleable indices: 2 = title, 1 = description, 0 = description color
        val title = attributes.getString(2)
        val describe = attributes.getString(1)
        // 0 serves as "not set", so a color value of exactly 0 can never be applied.
        val color = attributes.getColor(0, 0)
        attributes.recycle()
        binding.title.text = title
        // The subtitle appears only for non-empty text, and the color is applied only in that
        // case.
        if (describe != null && describe.isNotEmpty()) {
            binding.subtitle.visibility = VISIBLE
            binding.subtitle.text = describe
            if (color != 0) {
                binding.subtitle.setTextColor(color)
            }
        }
    }

    /**
     * Disable checkbox interaction.
     */
    fun disableCheckBoxInteraction() {
        // Blocks user taps and focus, but code can still set the checked state through checkBox.
        with(binding.settingCheckBox) {
            isClickable = false
            isFocusable = false
            isFocusableInTouchMode = false
            setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
