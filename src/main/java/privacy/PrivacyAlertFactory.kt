/*
 * Builds an inline privacy prompt view that fills its parent, with two clickable agreement links
 * and agree/disagree buttons. Agreeing runs onAgree and then hides the view, while disagreeing
 * only hides it. The view is not attached anywhere, so the caller must add it to a layout.
 */
package privacy

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvidor.ivp.login.R
import com.welvidor.ivp.core.util.SpanUtils
import login.util.LinkSpans.createColoredSpan

@SuppressLint("InflateParams")
fun createPrivacyAlertView(
    context: Context,
    onAgree: () -> Unit,
): View {

    // Inflated with no parent, so the layout params are set by hand here; the lint suppression
    // covers that null root.
    val view = LayoutInflater.from(context)
        .inflate(R.layout.dialog_one_key_privacy, null)
        .apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        }

    view.findViewById<TextView>(R.id.content).also {
        it.text = SpanUtils()
            .append("《用户注册协议》")
            .setClickSpan(createColoredSpan(context, 1, Color.BLACK))
            .append("和")
            .append("《用户隐私协议》")
            .setClickSpan(createColoredSpan(context, 2, Color.BLACK))
            .create()
        // LinkMovementMethod lets the click spans receive taps; without it the links render but do
        // nothing.
        it.movementMethod = LinkMovementMethod.getInstance()
    }
    view.findViewById<TextView>(R.id.agree).also {
        it.setOnClickListener {
            onAgree()
            view.visibility = View.GONE
        }
    }
    view.findViewById<TextView>(R.id.disagree).also {
        it.setOnClickListener {
            view.visibility = View.GONE
        }
    }
    return view
}
