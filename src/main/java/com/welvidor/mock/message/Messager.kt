/*
 * A placeholder FrameLayout offering a message listener interface and a user id setter. Both
 * setters ignore their arguments, so no listener is ever called.
 */
package com.welvidor.mock.message

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class Messager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface MessageListener {
        fun onMessage(message: String)
    }

    fun setOnMessageListener(listener: MessageListener) {
        // Mock implementation
    }

    fun setUserId(userId: Int) {
        // Mock implementation
    }
}
