/*
 * A banner view that inflates its own layout and forwards clicks on its nav and video-match
 * children to callbacks set by the host. It can also show or hide a point indicator.
 */
package com.welvidor.natives.ivp.audio.entry

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleObserver
import databinding.ViewHostBannerBinding

class HostBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), LifecycleObserver {

    /**
     * Nullable so releaseBinding can drop it. After that, getBinding throws on its non-null
     * assertion.
     */
    private var binding: ViewHostBannerBinding? = null

    init {
        binding = ViewHostBannerBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
        initEvent()
    }

    private fun initEvent() {
        getBinding().navView.setOnClickListener {
            handleNavClick(it)
        }

        getBinding().videoMatchView.setOnClickListener {
            handleVideoMatchClick(it)
        }
    }

    private fun handleNavClick(view: View) {
        // Does nothing if the host has not set onNavTask.
        onNavTask?.invoke()
    }

    private fun handleVideoMatchClick(view: View) {
        // Does nothing if the host has not set onVideoMatchClicked.
        onVideoMatchClicked?.invoke()
    }

    var onVideoMatchClicked: (() -> Unit)? = null
    var onAlvoRoClicked: (() -> Unit)? = null

    var onNavTask: (() -> Unit)? = null

    private fun getBinding(): ViewHostBannerBinding {
        return binding!!
    }

    fun releaseBinding() {
        binding = null
    }

    fun initViews() {

    }

    fun setPointVisible(showPoint: Boolean?) {
        // A null argument is treated as false, which hides the point.
        getBinding().pointView.isVisible = showPoint == true
    }

    fun setCountText(countStr: String) {

    }
}
