package com.welvidor.natives.ivp.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A digit password field of [LENGTH] digits (the teenager mode password). Once the last digit is
 * typed the listener set by [setOnCompleteListener] gets the whole password.
 */
class PasswordInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    private var onComplete: ((String) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val content = s?.toString().orEmpty()
                if (content.length == LENGTH) {
                    onComplete?.invoke(content)
                }
            }
        })
    }

    fun setOnCompleteListener(listener: (String) -> Unit) {
        onComplete = listener
    }

    /** Empties the field for the next entry. */
    fun clear() {
        setText("")
    }

    private companion object {
        const val LENGTH = 4
    }
}
