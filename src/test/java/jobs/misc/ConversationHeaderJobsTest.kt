package jobs.misc

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvidor.natives.ivp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.ProgramTest

/** G8: the header above the conversation list (match entry, female new-user tasks, auth banner). */
class ConversationHeaderJobsTest : ProgramTest() {

    /** The start as the user goes through it: sign-in, consent where asked, the main page. */
    private fun mainPage(): Activity {
        signIn("13800000001", name = "Ann")
        val splash = launch()
        for (button in listOf(R.id.agree, R.id.btn_dialog_permission_agree)) {
            repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idle() }
            (splash as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
                .filterIsInstance<androidx.fragment.app.DialogFragment>().firstNotNullOfOrNull { it.view?.findViewById<View>(button) }
                ?.performClick()
        }
        var next = nextScreen()
        if (next.component!!.className.endsWith("LoginActivity")) next = launch().let { nextScreen() }
        return open(next)
    }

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
