/*
 * Shows a clear icon in the end compound-drawable slot only while the field holds text, and clears
 * the field when a touch is released over that icon. updateClearIcon runs once at construction and
 * after every text change, so the icon tracks setText calls as well as typing. onTouchEvent reads
 * the icon back from the end slot rather than from clearIcon, so only a visible icon can clear the
 * text.
 */
package com.welvidor.natives.ivp.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.welvidor.natives.ivp.sdk.R

/**
 * A text field with a clear icon at its end while it holds text; tapping the icon empties it.
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * setCompoundDrawablesRelative uses each drawable's existing bounds, so the bounds are set
     * once here. The minimum of 1x1 keeps a drawable with no intrinsic size from having empty
     * bounds.
     */
    private val clearIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.g_close_icon)?.apply {
        setBounds(0, 0, intrinsicWidth.coerceAtLeast(1), intrinsicHeight.coerceAtLeast(1))
    }

    init {
        updateClearIcon()
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) = updateClearIcon()
        })
    }

    private fun updateClearIcon() {
        // The start, top and bottom drawables are passed back unchanged; only the end slot is
        // replaced.
        val icon = if (!text.isNullOrEmpty()) clearIcon else null
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(drawables[0], drawables[1], icon, drawables[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        // The hit area runs from the icon's left edge to the end padding, measured in view x. For
        // example, width 300, paddingEnd 10 and an icon 40 wide accept any x of 250 or more.
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingEnd - icon.bounds.width()
        ) {
            // Clearing the text triggers afterTextChanged, which removes the icon. Returning true
            // consumes the release so the default touch handling does not see it.
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
