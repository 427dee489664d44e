package jobs.profile

import android.app.Activity
import com.welvidor.natives.ivp.R
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Area E, the states (E9, E13): what one posts shows in the feed, its detail and one's own list. */
class StateJobsTest : SignedInJobsTest() {

    /** Whether [activity] shows [text] once a frame has passed (the rows of a paged list are laid out on the next frame). */
    private fun shows(activity: Activity, text: String): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return texts(activity).contains(text)
    }

    /** E9: the feed shows the post; tapping it asks for its detail screen. */
    @Test
    fun feedShowsStateAndOpensDetail() {
        val main = postedAndRestarted("Sunny day at the lake")
        tab(main, 1, R.id.publish_button)
        until { shows(main, "Sunny day at the lake") }
        rowShowing(main.window.decorView, "Sunny day at the lake")!!.performClick()
        val detail = nextScreen()
        assertEquals("com.welvidor.natives.ivp.statedetail.StateDetailActivity", detail.component!!.className)
        assertTrue(detail.getIntExtra("state_id", 0) > 0)
    }

    /** E13: Mine's state entry lists my own posts. */
    @Test
    fun myStateListShowsMine() {
        val main = postedAndRestarted("Only mine")
        tab(main, 3, R.id.item_state)
        tap(main, R.id.item_state)
        val mine = open(nextScreen())
        until { shows(mine, "Only mine") }
    }
}
