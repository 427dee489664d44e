package com.welvidor.natives.ivp.common.widget

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

/**
 * The X5 (TBS) WebView, safe to inflate on Android 5.0 and 5.1: there the system WebView crashes
 * when built on a context whose resources were overridden (e.g. by appcompat), so it is built on a
 * fresh configuration context of the given one instead.
 */
class LollipopFixedX5WebView : WebView {

    constructor(context: Context) : super(fixedContext(context))

    constructor(context: Context, attrs: AttributeSet?) : super(fixedContext(context), attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(fixedContext(context), attrs, defStyleAttr)

    private companion object {
        fun fixedContext(context: Context): Context {
            return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1
            ) {
                context.createConfigurationContext(Configuration())
            } else {
                context
            }
        }
    }
}
