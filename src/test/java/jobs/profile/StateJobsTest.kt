package jobs.profile

import android.app.Activity
import com.welvidor.natives.ivp.R
import android.os.Looper
import android.widget.TextView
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

    /** The like button of the feed row showing [text]. */
    private fun like(main: Activity, text: String): TextView? = rowShowing(main.window.decorView, text)?.findViewById(R.id.item_state_like)

    /**
     * E9: the feed shows the post, below the later ones of others; scrolled to it, the last row, its 赞, touched clear of
     * the publish button, is stored by the server and the row shows the count 1; tapping the post asks for its detail screen.
     */
    @Test
    fun feedShowsStateAndOpensDetail() {
        val main = postedAndRestarted("Sunny day at the lake")
        val dan = someone("Dan").apply { userType = 1 }
        for (day in 1..4) send(dan, "v1/person/news/create", """{"content":"Dan's day $day"}""")
        tab(main, 1, R.id.publish_button)
        until { shows(main, "Dan's day 4") }
        val feed = rowShowing(main.window.decorView, "Dan's day 4")!!.parent as androidx.recyclerview.widget.RecyclerView
        until { feed.scrollToPosition(feed.adapter!!.itemCount - 1); shows(main, "Sunny day at the lake") }
        touch(like(main, "Sunny day at the lake")!!)
        until { shows(main, "Sunny day at the lake") && like(main, "Sunny day at the lake")?.text.toString() == "1" }
        assertEquals(setOf(me), backend.rest.social.posts.single { it.content == "Sunny day at the lake" }.likes.keys)
        rowShowing(main.window.decorView, "Sunny day at the lake")!!.performClick()
        val detail = nextScreen()
        assertEquals("com.welvidor.natives.ivp.statedetail.StateDetailActivity", detail.component!!.className)
        assertTrue(detail.getIntExtra("state_id", 0) > 0)
    }

    /** E13: Mine's state entry lists my own posts; one the operator reviewed is deleted by its 删除: the server drops it and the row says 已删除. */
    @Test
    fun myStateListShowsMine() {
        val main = postedAndRestarted("Only mine")
        backend.rest.social.posts.single().reviewed = true
        tab(main, 3, R.id.item_state)
        tap(main, R.id.item_state)
        val mine = open(nextScreen())
        until { shows(mine, "Only mine") && shows(mine, "删除") }
        viewShowing(mine.window.decorView, "删除")!!.performClick()
        until { shows(mine, "已删除") }
        assertTrue(backend.rest.social.posts.isEmpty())
    }
}
