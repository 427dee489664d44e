/*
 * Switches this layout between a host banner child and a user banner child, picked by setIdentity,
 * and passes dot visibility, count text and binding resets to whichever banner reference is set.
 */
package com.welvidor.natives.ivp.audio.entry

import android.content.Context
import android.util.AttributeSet
import dagger.hilt.android.AndroidEntryPoint
import app.inject.HiltConstraintLayout

@AndroidEntryPoint
class SocialBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HiltConstraintLayout(context, attrs) {

    /**
     * Only the show methods change these; null means the banner was never built or was removed by
     * the other show method.
     */
    var hostBannerView: HostBannerView? = null
        private set
    var userBannerView: UserBannerView? = null
        private set

    fun showHostBanner() {
        if (hostBannerView == null) {
            // Built only on first call; later calls keep the same view.
            hostBannerView = HostBannerView(context).also {
                addView(it, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
        }
        // The user banner is dropped only if still attached, and nulling it makes a later
        // showUserBanner build a fresh one.
        userBannerView?.let {
            if (indexOfChild(it) != -1) {
                removeView(it)
                userBannerView = null
            }
        }
    }

    fun showUserBanner() {
        if (userBannerView == null) {
            userBannerView = UserBannerView(context).also {
                addView(it, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
        }
        hostBannerView?.let {
            if (indexOfChild(it) != -1) {
                removeView(it)
                hostBannerView = null
            }
        }
    }

    fun refresh() {
        hostBannerView?.releaseBinding()
        userBannerView?.clearBinding()
    }

    /**
     * A null value is passed to each banner unchanged.
     */
    fun updateShowPoint(showPoint: Boolean?) {
        userBannerView?.setRedDotVisible(showPoint)
        hostBannerView?.setPointVisible(showPoint)
    }

    fun updateCount(countString: String) {
        hostBannerView?.setCountText(countString)
        userBannerView?.onCountChanged(countString)
    }

    /**
     * True shows the host banner, false the user banner.
     */
    fun setIdentity(auth: Boolean) {
        if (auth) {
            showHostBanner()
        } else {
            showUserBanner()
        }
    }
}
