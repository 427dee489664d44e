package util

import android.view.View
import android.view.ViewTreeObserver

/**
 * Calls back once, when the view tree of [view] is about to draw its first frame.
 */
object FirstDrawListener {

    @JvmStatic
    fun register(view: View, onFirstDraw: () -> Unit) {
        val observer = view.viewTreeObserver
        observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (view.viewTreeObserver.isAlive) {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                }
                onFirstDraw()
                return true
            }
        })
    }
}
