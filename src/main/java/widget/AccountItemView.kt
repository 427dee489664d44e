package widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

/**
 * A quick-login row for trying accounts while debugging: an account field, a password field and
 * a login button that hands both to the listener set with [setOnLoginListener].
 */
class AccountItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val accountInput = EditText(context).apply { hint = "account" }
    private val passwordInput = EditText(context).apply { hint = "password" }
    private var onLogin: ((String?, String) -> Unit)? = null

    init {
        id = View.generateViewId()
        orientation = HORIZONTAL
        addView(accountInput)
        addView(passwordInput)
        addView(Button(context).apply {
            text = "login"
            setOnClickListener {
                onLogin?.invoke(accountInput.text?.toString(), passwordInput.text.toString())
            }
        })
    }

    fun setOnLoginListener(listener: (String?, String) -> Unit) {
        onLogin = listener
    }
}
