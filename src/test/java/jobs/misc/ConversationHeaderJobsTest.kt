package jobs.misc

import android.view.View
import android.widget.TextView
import app.im.UserSessionStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvidor.natives.ivp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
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

    /**
     * A new host's header lists her new-user tasks with their coin prizes; the done one (her avatar
     * is set) pays its coins when claimed, and only once: a second claim is refused; one done
     * meanwhile offers its prize when the tab is shown again.
     */
    @Test
    fun newHostClaimsDoneNewUserTaskOnce() {
        val main = mainPage { it.userType = 1; it.gender = "女"; it.age = 22; it.avatar = "http://localhost/h.png" }
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_page_message
        var claim: View? = null
        until { claim = main.findViewById<View>(R.id.take_prize)?.takeIf { it.isShown }; claim != null }
        assertTrue(texts(main).containsAll(listOf("50金豆", "填写个性签名", "100金豆", "设置自动招呼")))
        claim!!.performClick()
        val host = backend.state.find(UserSessionStore.getUid2())!!
        until { host.coins == 50L && main.findViewById<View>(R.id.take_prize)?.isShown != true }
        Thread.sleep(1100)
        claim!!.performClick()
        until { ShadowToast.showedToast("奖励已领取") }
        assertEquals(50L, host.coins)

        // A task done while the app runs (her signature) offers its prize once the tab shows again.
        host.signature = "hi"
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        nav.selectedItemId = R.id.action_page_mine
        until { main.findViewById<View>(R.id.edit_entry)?.isShown == true }
        nav.selectedItemId = R.id.action_page_message
        until { viewShowing(main.window.decorView, "领取") != null && !texts(main).contains("填写个性签名") }
    }
}
