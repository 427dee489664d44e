/*
 * Checks that ClickThrottleListener forwards a click to onMultiClick unless it quickly repeats a
 * click on the same view.
 */
package app.click

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClickThrottleListenerTest {

    @Test
    fun dropsQuickRepeatsOnTheSameViewOnly() {
        val clicked = mutableListOf<Int>()
        val listener = object : ClickThrottleListener() {
            override fun onMultiClick(view: View?) {
                clicked += view!!.id
            }
        }
        val context = RuntimeEnvironment.getApplication()
        val first = View(context).apply { id = 1 }
        val second = View(context).apply { id = 2 }

        listener.onClick(first)
        // This quick second tap on the same view is dropped.
        listener.onClick(first)
        // This tap comes just as quickly, but on another view, so it passes.
        listener.onClick(second)
        // Moving the stored time back by one full DEBOUNCE_MS makes the next tap on the same view
        // look late enough to pass.
        listener.lastClickTime -= ClickThrottleListener.DEBOUNCE_MS
        listener.onClick(second)

        assertEquals(listOf(1, 2, 2), clicked)
    }
}
