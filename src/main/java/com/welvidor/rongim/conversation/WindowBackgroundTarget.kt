/*
 * A Glide target that sets each loaded drawable as the window background of the fragment's hosting
 * activity.
 */
package com.welvidor.rongim.conversation

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** 设置当前窗口背景 */
class WindowBackgroundTarget(
    private val fragment: ConversationFragment,
) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Does nothing when the fragment is detached, because activity is null then.
        fragment.activity?.window?.setBackgroundDrawable(resource)
    }

    /**
     * The background set earlier stays in place when Glide clears this load.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // no-op
    }
}
