/*
 * Setting row that inflates its layout into itself and fills the title, an optional subtitle and a
 * bottom divider from XML attributes. It relays checkbox changes to the optional onCheckedChange
 * callback, while checkBox gives callers the raw CheckBox.
 */
package com.welvidor.natives.ivp.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.NewSettingCheckBoxItemBinding
import com.welvidor.natives.ivp.R

class NewSettingCheckBoxItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    private val binding: NewSettingCheckBoxItemBinding

    val checkBox: CheckBox
        get() = binding.settingCheckBox

    /**
     * Null by default, so check changes that happen before it is assigned are silently dropped.
     */
    var onCheckedChange: ((buttonView: CompoundButton, isChecked: Boolean) -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Attaching to this view makes the inflated views children of this ConstraintLayout.
        binding = NewSettingCheckBoxItemBinding.inflate(inflater, this, true)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.NewSettingCheckBoxItem)
        // Styleable indices: 2 = title, 1 = description, 0 = bottom line visibility
        val title = attributes.getString(2)
        val describe = attributes.getString(1)
        // Defaults to true, so the divider shows unless the attribute sets it false.
        val isVisible = attributes.getBoolean(0, true)
        attributes.recycle()
        binding.title.text = title
        // The subtitle is only shown for non-empty text; otherwise it keeps the visibility from
        // the layout.
        if (describe != null && describe.isNotEmpty()) {
            binding.subtitle.visibility = VISIBLE
            binding.subtitle.text = describe
        }

        binding.settingCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChange?.invoke(buttonView, isChecked)
        }

        binding.bottomLine.visibility = if (isVisible) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * Disable checkbox interaction.
     */
    fun disableCheckBoxInteraction() {
        // Stops only touch and focus handling; code can still change the checked state through
        // checkBox, and onCheckedChange then still fires.
        with(binding.settingCheckBox) {
            isClickable = false
            isFocusable = false
            isFocusableInTouchMode = false
            setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
