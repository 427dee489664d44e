/*
 * Rejects a click that repeats the last accepted button id within one second. Only accepted clicks
 * update the shared time and id, so a run of fast taps stays rejected until a full second has
 * passed since the last accepted tap.
 */
package app.util

import kotlin.jvm.JvmStatic
import kotlin.math.abs

object FastClickGuard {

    private const val CLICK_INTERVAL_MS = 1000L
    private var lastClickTime: Long = 0
    /**
     * -10 is the id that the no-argument overload passes, so all calls without an id share one
     * slot.
     */
    private var lastButtonId = -10

    @JvmStatic
    fun isFastDoubleClick(): Boolean {
        return isFastDoubleClick(-10, CLICK_INTERVAL_MS)
    }

    @JvmStatic
    fun isFastDoubleClick(buttonId: Int): Boolean {
        return isFastDoubleClick(buttonId, CLICK_INTERVAL_MS)
    }

    private fun isFastDoubleClick(buttonId: Int, diff: Long): Boolean {
        val timeD = System.currentTimeMillis()
        val delta = abs(timeD - lastClickTime)
        // The lastClickTime > 0 test lets the very first call pass. With one id, clicks at t,
        // t+600 ms and t+1100 ms give: t+600 is rejected, and t+1100 is accepted because it is
        // measured from t.
        if (lastButtonId == buttonId && lastClickTime > 0 && delta < diff) {
            // 快速点击
            Logger.info("fast double click")
            return true
        }
        lastClickTime = timeD
        lastButtonId = buttonId
        return false
    }
}
