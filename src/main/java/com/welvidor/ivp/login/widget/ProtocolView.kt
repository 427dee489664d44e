/*
 * Shows a checkbox beside a consent sentence in which the two bracketed agreement titles are
 * tappable links. Construction inflates the layout and builds the sentence from spans.
 * LinkMovementMethod lets taps on the titles reach ProtocolSpan, which opens the user agreement or
 * the privacy policy through LinkSpans. Callers read the checkbox with isProtocolChecked or tick
 * it with agreeProtocol, and ON_DESTROY replaces the stored span builder.
 */
package com.welvidor.ivp.login.widget

import android.content.Context
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.util.TouchAreaHelper
import com.welvidor.ivp.login.R
import com.welvidor.ivp.core.util.SpanUtils
import login.util.LinkSpans

class ProtocolView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    private lateinit var tvProtocol: TextView
    private lateinit var checkBox: CheckBox
    /**
     * Holds the builder that produced the sentence; buildProtocolText assigns it and onDestroy
     * replaces it.
     */
    private var spanUtils: SpanUtils? = null

    /**
     * A clickable span that picks its target page by a numeric type and draws its text in a fixed
     * colour.
     */
    private class ProtocolSpan(
        private val protocolType: Int,
        private val context: Context,
        private val color: Int
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Type 1 opens the user agreement and type 2 opens the privacy policy; any other value
            // makes the tap do nothing.
            when (protocolType) {
                1 -> LinkSpans.openUserAgreement(context)
                2 -> LinkSpans.openPrivacyPolicy(context)
            }
        }

        /**
         * Only the colour is set and super is not called, so the link text is not underlined.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
        }
    }

    /**
     * Runs after the FrameLayout constructor, so context is available for inflation and colour
     * lookup.
     */
    init {
        initView()
    }

    private fun initView() {
        // Passing this as the root attaches the inflated layout directly to this view, so both
        // findViewById calls search the new children.
        val view = LayoutInflater.from(context).inflate(R.layout.view_protocol, this)
        tvProtocol = view.findViewById(R.id.tv_login_protocol)
        checkBox = view.findViewById(R.id.cb_login_protocol)
        TouchAreaHelper.expandTouchArea(checkBox, 20)
        val color = ContextCompat.getColor(context, R.color.cyan)
        val utils = buildProtocolText(context, color)
        tvProtocol.text = utils?.create()
        // Without this movement method the spans would still be coloured, but taps would never
        // reach ProtocolSpan.onClick.
        tvProtocol.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun buildProtocolText(context: Context, color: Int): SpanUtils? {
        spanUtils = SpanUtils()
            .append("我已阅读并同意")
            .append("《用户注册协议》").setClickSpan(createSpan(context, protocolType = 1, color))
            .append("和")
            .append("《用户隐私协议》").setClickSpan(createSpan(context, protocolType = 2, color))
        return spanUtils
    }

    private fun createSpan(context: Context, protocolType: Int, color: Int): ClickableSpan {
        return ProtocolSpan(protocolType, context, color)
    }

    fun isProtocolChecked(): Boolean {
        return checkBox.isChecked
    }

    fun agreeProtocol() {
        checkBox.isChecked = true
    }

    /**
     * Runs only when this view is registered as an observer of a lifecycle and that lifecycle
     * reaches ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        spanUtils = SpanUtils()
    }
}
