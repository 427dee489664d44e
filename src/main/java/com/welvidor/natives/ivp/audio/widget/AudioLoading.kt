package com.welvidor.natives.ivp.audio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * The spinner a call screen shows while the call connects; it spins from inflation until
 * [stopLoading], after which the screen hides it.
 */
class AudioLoading @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progress = ProgressBar(context).apply { isIndeterminate = true }

    private var isLoading = true

    init {
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Stops and hides the spinner; calling it again does nothing. */
    fun stopLoading() {
        if (!isLoading) return
        isLoading = false
        progress.isIndeterminate = false
        progress.visibility = GONE
    }
}
