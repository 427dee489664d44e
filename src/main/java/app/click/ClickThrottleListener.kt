/*
 * Passes clicks on to onMultiClick, dropping a repeat click on the same view id that comes under
 * 500 ms after the last click that passed.
 */
package app.click

import android.view.View

abstract class ClickThrottleListener : View.OnClickListener {

    @JvmField
    var lastClickTime: Long = 0
    @JvmField
    var lastClickViewId = -1

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()

        if (lastClickViewId == v.id) {
            // A dropped click leaves lastClickTime alone: passes at 1000 ms, drops 1300, passes
            // 1500.
            if (currentTime - lastClickTime < DEBOUNCE_MS) return

            lastClickTime = currentTime
            onMultiClick(v)
        } else {
            lastClickViewId = v.id
            lastClickTime = currentTime
            onMultiClick(v)
        }
    }

    /**
     * Called from [onClick] unless the same view was clicked less than [DEBOUNCE_MS] ms before.
     */
    abstract fun onMultiClick(view: View?)

    companion object {
        const val DEBOUNCE_MS = 500
    }
}
