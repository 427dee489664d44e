package com.welvidor.natives.ivp.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import android.widget.ViewFlipper

/**
 * Shows a list of one-line messages one after another (the roller dialog's winners), flipping to
 * the next every [INTERVAL_MS].
 */
class MarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewFlipper(context, attrs) {

    /** Replaces the messages and starts flipping through them; an empty list shows nothing. */
    fun startWithList(messages: List<CharSequence>) {
        stopFlipping()
        removeAllViews()
        messages.forEach { message ->
            addView(TextView(context).apply {
                text = message
                gravity = Gravity.CENTER_VERTICAL
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            })
        }
        if (childCount > 1) {
            flipInterval = INTERVAL_MS
            startFlipping()
        }
    }

    private companion object {
        const val INTERVAL_MS = 3000
    }
}
