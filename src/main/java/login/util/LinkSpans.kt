/*
 * Builds clickable text spans that, when tapped, look up the user agreement or privacy policy URL
 * for the given context and open it in an in-app web page through ARouter. createLinkSpan hands
 * off to createColoredSpan with the default blue. The span keeps the context and link type it was
 * made with, picks the page to open on each click, and recolors the link text unless the color is
 * 0.
 */
package login.util

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.request.AgreementUrls
import util.AppLog
import com.alibaba.android.arouter.launcher.ARouter

object LinkSpans {
    /**
     * Type one opens the user agreement and type two the privacy policy. Any other value makes the
     * click do nothing.
     */
    const val LINK_TYPE_ONE = 1
    const val LINK_TYPE_TWO = 2

    @JvmStatic
    fun openUserAgreement(context: Context?) {
        val url = AgreementUrls.getUserAgreementUrl(context)
        openWebView(url)
    }

    @JvmStatic
    fun openPrivacyPolicy(context: Context?) {
        val url = AgreementUrls.getPrivacyPolicyUrl(context)
        openWebView(url)
    }

    /**
     * Logs the URL, then routes to the web view page, passing the URL as actUrl and add_params as
     * false.
     */
    fun openWebView(url: String) {
        AppLog.i("protocol url: $url")
        ARouter.getInstance().build("/sdk/activity/webview")
            .withBoolean("add_params", false)
            .withString("actUrl", url)
            .navigation()
    }

    @JvmStatic
    @JvmOverloads
    fun createLinkSpan(context: Context?, linkType: Int): ClickableSpan {
        // Uses the default link color, Color.BLUE.
        return createColoredSpan(context, linkType)
    }

    @JvmStatic
    @JvmOverloads
    fun createColoredSpan(
        context: Context?,
        linkType: Int,
        linkColor: Int = Color.BLUE,
    ): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The link type is captured when the span is built and is only checked at click
                // time, so an unknown type still yields a working span that does nothing.
                when (linkType) {
                    LINK_TYPE_ONE -> {
                        openUserAgreement(context)
                    }

                    LINK_TYPE_TWO -> {
                        openPrivacyPolicy(context)
                    }
                }
            }

            // A color of 0 keeps the paint's current color.
            override fun updateDrawState(ds: TextPaint) {
                if (linkColor != 0) {
                    ds.color = linkColor
                }
            }
        }
    }
}
