/*
 * A placeholder view that switches among a loading animation, a text message with an icon, a
 * no-network message with a click listener, and an image-only empty tip by changing the visibility
 * of child views it looks up by id. It inflates nothing itself, so tv_empty, iv_loading,
 * ll_new_empty_tip and the tip's image and button must already be its children. Each message state
 * first stores iv_loading in loadingView and stops any animation, and then shows its own views.
 */
package com.welvidor.natives.ivp.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.welvidor.natives.ivp.R

class EmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Non-null only after startLoadingAnimation got an AnimationDrawable, and never cleared after
     * that; stopLoadingAnimation hides loadingView only when this is set.
     */
    private var loadingAnimation: AnimationDrawable? = null
    private var loadingView: ImageView? = null

    /**
     * Hides the message and the tip; loadingView is hidden only if an animation was started
     * earlier, because stopping does nothing while loadingAnimation is null.
     */
    fun clearState() {
        findViewById<TextView>(R.id.tv_empty).apply {
            loadingView = this@EmptyView.findViewById(R.id.iv_loading)
            stopLoadingAnimation()
            this@EmptyView.findViewById<LinearLayout>(R.id.ll_new_empty_tip).visibility = GONE
            visibility = GONE
        }
    }

    fun showMessage(messageRes: Int) {
        // Parses the string resource as HTML, so markup inside it becomes styled spans.
        showMessage(HtmlCompat.fromHtml(resources.getString(messageRes), Html.FROM_HTML_MODE_COMPACT))
    }

    fun showMessage(spanned: Spanned) {
        findViewById<TextView>(R.id.tv_empty).apply {
            loadingView = this@EmptyView.findViewById(R.id.iv_loading)
            stopLoadingAnimation()
            val newEmptyTip = this@EmptyView.findViewById<LinearLayout>(R.id.ll_new_empty_tip)
            text = spanned
            setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ivp_common_list_empty, 0, 0)
            // Removes any listener left by showNoNetwork, so the plain message does not respond to
            // taps.
            setOnClickListener(null)
            newEmptyTip.visibility = GONE
            visibility = VISIBLE
        }
    }

    fun showEmptyImage(res: Int) {
        findViewById<TextView>(R.id.tv_empty).apply {
            // Also stored in the field, because stopLoadingAnimation reads loadingView from the
            // field.
            val loadingView = this@EmptyView.findViewById<ImageView>(R.id.iv_loading)
            this@EmptyView.loadingView = loadingView
            stopLoadingAnimation()
            val newEmptyTip = this@EmptyView.findViewById<LinearLayout>(R.id.ll_new_empty_tip)
            val emptyImage = this@EmptyView.findViewById<ImageView>(R.id.iv_empty_view_logo)
            val loginBtn = this@EmptyView.findViewById<Button>(R.id.btn_login)
            emptyImage.setBackgroundResource(res)
            // The text is hidden and the tip with the image is shown; INVISIBLE keeps the login
            // button's space in the layout while hiding it.
            visibility = GONE
            newEmptyTip.visibility = VISIBLE
            loginBtn.visibility = INVISIBLE
        }
    }

    fun showNoNetwork(listener: View.OnClickListener?) {
        findViewById<TextView>(R.id.tv_empty).apply {
            loadingView = this@EmptyView.findViewById(R.id.iv_loading)
            stopLoadingAnimation()
            val newEmptyTip = this@EmptyView.findViewById<LinearLayout>(R.id.ll_new_empty_tip)
            val text = resources.getString(R.string.imi_common_empty_no_network)
            setText(HtmlCompat.fromHtml(text, Html.FROM_HTML_MODE_COMPACT))
            // Tapping the message calls listener; null leaves it with no click action.
            setOnClickListener(listener)
            setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.ivp_common_no_connection_indicator, 0, 0
            )
            newEmptyTip.visibility = GONE
            visibility = VISIBLE
        }
    }

    fun showLoading() {
        findViewById<TextView>(R.id.tv_empty).apply {
            // Must be assigned before startLoadingAnimation, which dereferences the field with a
            // non-null assertion.
            loadingView = this@EmptyView.findViewById(R.id.iv_loading)
            startLoadingAnimation()
            this@EmptyView.findViewById<LinearLayout>(R.id.ll_new_empty_tip).visibility = GONE
            loadingView!!.visibility = VISIBLE
            visibility = GONE
        }
    }

    fun startLoadingAnimation() {
        // Loads a new drawable on each call; if it is not an AnimationDrawable, loadingAnimation
        // becomes null and nothing animates.
        val drawable = ResourcesCompat.getDrawable(
            resources, R.drawable.ivp_loading_refresh, null
        )
        loadingView!!.background = drawable
        loadingAnimation = (drawable as? AnimationDrawable)?.also {
            it.start()
        }
    }

    fun stopLoadingAnimation() {
        loadingAnimation?.also {
            it.stop()
            // loadingView must already be assigned here, which every caller above does before
            // stopping.
            loadingView!!.visibility = GONE
        }
    }

}
