/*
 * Adapts a Glide bitmap load to a plain callback: the decoded bitmap goes straight to onLoaded and
 * any transition is ignored.
 */
package com.welvidor.natives.ivp.common.widget

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapTarget(private val onLoaded: (Bitmap) -> Unit) : CustomTarget<Bitmap>() {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        onLoaded(resource)
    }

    /**
     * Left empty, so clearing the load has no view or state to reset.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
