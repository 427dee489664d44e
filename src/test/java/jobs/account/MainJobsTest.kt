package jobs.account

import android.app.Activity
import android.view.KeyEvent
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.auth.AppSettings
import app.common.ActivityNavigator
import app.im.UserSessionStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.profile.AuditingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The signed-in shell: A13 review screen, A15 tabs, A16 popups, A17 IM connection and heartbeat. */
class MainJobsTest : AccountHands() {

    /** A15: each bottom tab shows its page. */
    @Test
    fun bottomTabsSwitchPages() {
        val main = mainPage()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val pages = main.findViewById<ViewPager2>(R.id.main_pager)
        assertEquals(0, pages.currentItem)
        for ((item, page) in listOf(R.id.action_page_message to 2, R.id.action_page_mine to 3, R.id.action_page_state to 1, R.id.action_page_social to 0)) {
            main.findViewById<android.view.View>(item).performClick()
            idle()
            assertEquals(page, pages.currentItem)
        }
    }

    /** A17: the main page fetches the user's IM token, connects IM with it, and keeps the heartbeat going. */
    @Test
    fun mainPageConnectsImAndSendsHeartbeat() {
        val uid = signIn()
        open(mainIntent())
        until { AppSettings.isConnected }
        assertEquals(backend.state.find(uid)!!.imToken, UserSessionStore.getRongIMToken2())
        patiently { backend.state.reports().any { "invite/keepLive" in it.path } }
    }

    /** A13: under review, back does not leave and the button only closes; once allowed, the button enters the main page. */
    @Test
    fun auditingScreenHoldsUntilConfirmed() {
        signIn()
        // The login screens start it (their router is still in pending/); here from the login hub.
        val from = loginHub()
        AuditingActivity.start(from)
        val waiting = open(nextScreen())
        val button = waiting.findViewById<TextView>(R.id.confirm_button)
        assertEquals("等待审核", button.text.toString())
        waiting.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        waiting.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertFalse(waiting.isFinishing)
        button.performClick()
        assertTrue(waiting.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)

        AuditingActivity.start(from, true)
        val allowed = open(nextScreen())
        assertTrue(texts(allowed).contains("审核完毕后可正常使用微麦"))
        allowed.findViewById<TextView>(R.id.confirm_button).apply { assertEquals("进入微麦", text.toString()) }.performClick()
        nextIs("com.welvidor.natives.ivp.mainpage.MainActivity")
    }

    /** A16: the first main page of the day opens with the teenager-mode hint; a second one that day does not. */
    @Test
    fun teenagerHintShowsOncePerDay() {
        // The phone's clock reads today's date (the test clock starts in 1970, the day "0" means never).
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val first = mainPage()
        // The popups wait for the first frame; frames come as the phone's clock runs on.
        until { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); teenagerHint(first) != null }
        tapInDialog(first, R.id.known)
        idle()
        assertNull(teenagerHint(first))

        val second = open(mainIntent())
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertNull(teenagerHint(second))
    }

    private fun teenagerHint(main: Activity) = (main as androidx.fragment.app.FragmentActivity).supportFragmentManager
        .fragments.firstOrNull { it is com.welvidor.natives.ivp.teenager.TeenagerHintDialogFragment }

    private fun mainIntent(): android.content.Intent {
        ActivityNavigator.openMain()
        return nextScreen()
    }
}
