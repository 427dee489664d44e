package jobs.misc

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvidor.natives.ivp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.ProgramTest

/** G8: the header above the conversation list (match entry, female new-user tasks, auth banner). */
class ConversationHeaderJobsTest : ProgramTest() {

    /**
     * New-user tasks are the hosts' only: an ordinary user's message tab shows the header's match
     * entry ("我要小姐姐") without a task list, the server is never asked for the tasks, and the
     * entry opens matching.
     */
    @Test
    fun userSeesTheMatchEntryButNoNewUserTasks() {
        val main = mainPage()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_page_message
        var entry: View? = null
        until { entry = main.findViewById<View>(R.id.match_layout)?.takeIf { it.visibility == View.VISIBLE }; entry != null }
        assertEquals("我要小姐姐", main.findViewById<TextView>(R.id.match_hint).text.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.female_task_layout).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.auth_banner_image).visibility)
        assertTrue(backend.state.reports().none { it.path.endsWith("task/getNewUserInfo") })
        entry!!.performClick()
        assertEquals("com.welvidor.natives.ivp.audio.matching.UserMatchingActivity", nextScreen().component!!.className)
    }
}
