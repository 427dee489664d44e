package com.welvidor.natives.ivp.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsoluteLayout
import android.widget.ProgressBar

/**
 * A system WebView with a thin horizontal progress bar ([bar], 0..100) laid over its top edge;
 * the page's owner moves the bar as the page loads.
 */
class ProgressWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    val bar: ProgressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        max = 100
    }

    init {
        val height = (BAR_HEIGHT_DP * resources.displayMetrics.density).toInt().coerceAtLeast(1)
        @Suppress("DEPRECATION")
        addView(bar, AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0))
    }

    private companion object {
        const val BAR_HEIGHT_DP = 3
    }
}
