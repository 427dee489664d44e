/*
 * Gives SmartRefreshLayout a header that is only a padded strip holding one centred grey label.
 * The layout calls onStartAnimator when a refresh begins, which resets the label to the refreshing
 * text. It calls onFinish when the refresh ends; the label then shows the finished or failed
 * string, and the returned value tells the layout how long to keep the header open before closing
 * it.
 */
package com.welvidor.natives.ivp.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.welvidor.natives.ivp.sdk.R

/**
 * The app's pull-to-refresh header: a plain strip with a short centred text, "refreshing" while
 * the refresh runs and "refreshed" for a moment after it ends.
 */
class ImRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), RefreshHeader {

    private val textView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        setTextColor(0xFF999999.toInt())
        setText(R.string.im_refresh_header_refreshing)
    }

    init {
        // 12 dp of top and bottom padding converted to pixels. At density 3 this is 36 px.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * The header itself is the view the refresh layout places.
     */
    override fun getView(): View = this

    override fun onStartAnimator(layout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // Reset here because the previous refresh left the finished or failed text in the label.
        textView.setText(R.string.im_refresh_header_refreshing)
    }

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        textView.setText(
            if (success) R.string.im_refresh_header_finished else R.string.im_refresh_header_failed
        )
        // The layout keeps the result text on screen for this many milliseconds, here 300.
        return FINISH_SHOW_MILLIS
    }

    private companion object {
        const val FINISH_SHOW_MILLIS = 300
    }
}
