package jobs.account

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import com.welvidor.natives.ivp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The start's branches (A1 process start, A2 launcher, A18 push-open report), beyond StartTest's path. */
class StartJobsTest : AccountHands() {

    /** A1: the process sets up the notification channels the phone's settings list. */
    @Test
    fun processStartCreatesNotificationChannels() {
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels.map { it.name.toString() }
        assertTrue(channels.containsAll(listOf("消息推送", "通话提示")))
    }

    /** A2: declining the privacy policy asks once more; declining again closes the app without going on. */
    @Test
    fun decliningPrivacyTwiceClosesTheApp() {
        val splash = launch()
        tapInDialog(splash, R.id.disagree)
        idle()
        assertTrue(texts(splash).contains("不同意协议将无法使用本应用。同意后继续，不同意则退出。"))
        assertFalse(splash.isFinishing)
        tapInDialog(splash, R.id.disagree)
        idle()
        assertTrue(splash.isFinishing)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    /** A2: the privacy policy asked for while the launcher is paused (still started, behind an overlay) shows once it resumes. */
    @Test
    fun privacyAskedWhilePausedShowsOnResume() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = org.robolectric.Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup()
        val splash = screen.get() as app.splash.BaseSplashActivity
        fun privacyDialogs() = dialogs(splash).count { it is dialog.PrivacyPolicyDialog }
        until { idle(); privacyDialogs() == 1 }
        screen.pause()
        splash.checkAgreementsThenProceed()
        idle()
        assertEquals(1, privacyDialogs())
        screen.resume()
        idle()
        assertEquals(2, privacyDialogs())
        screen.pause().stop().destroy()
    }

    /** A2: a link with url= opens that page in the app's web view, marked to go through the start after, when signed out. */
    @Test
    fun linkWithUrlOpensWebView() {
        launch(Uri.parse("ivp://open?url=http%3A%2F%2Flocalhost%2Fevent&title=Event"))
        val web = nextScreen()
        assertEquals("com.welvidor.natives.ivp.common.activity.IvpWebViewActivity", web.component!!.className)
        assertEquals("http://localhost/event", web.getStringExtra("actUrl"))
        assertEquals("Event", web.getStringExtra("web_title"))
        assertTrue(web.getBooleanExtra("start_splash", false))
    }

    /** A18: opening a push (its link carries pushId) while signed in goes to the main page, which reports the push as opened. */
    @Test
    fun openedPushIsReported() {
        val uid = signIn()
        launch(Uri.parse("ivp://open?pushId=push-77"))
        val main = nextScreen()
        assertEquals("com.welvidor.natives.ivp.mainpage.MainActivity", main.component!!.className)
        open(main)
        patiently { backend.state.reports().any { it.acid == 2432 && "push-77" in it.body } }
        val report = backend.state.reports().first { it.acid == 2432 }
        assertTrue(report.body.contains(uid.toString()))
    }

    /** The launcher as the system starts it for a link (VIEW with the link's data). */
    private fun launch(link: Uri) = open(
        app.packageManager.getLaunchIntentForPackage(app.packageName)!!.setAction(Intent.ACTION_VIEW).setData(link)
    )
}
