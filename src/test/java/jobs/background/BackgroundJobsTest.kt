package jobs.background

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.platform.app.InstrumentationRegistry
import app.auth.AppSettings
import app.common.ActivityNavigator
import app.im.UserSessionStore
import app.util.PreferenceStore
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.audio.ForegroundNotificationService
import com.welvidor.natives.ivp.teenager.TeenagerHintDialogFragment
import jobs.home.MainPageTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Background and account-side jobs: A7 one-key login, A17 IM reconnect, A18 push switch, C9 call notification, H9 teenager mode. */
class BackgroundJobsTest : MainPageTest() {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** The screens the app asked for since the last look. */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /** The foreground-notification services the app asked the system to start since the last look. */
    private fun foregroundStarts() = generateSequence { shadowOf(app).nextStartedService }.toList()
        .filter { it.component?.className == ForegroundNotificationService::class.java.name }

    /** The titles of the notifications the phone shows. */
    private fun notificationTitles() = app.getSystemService(NotificationManager::class.java).activeNotifications
        .map { it.notification.extras.getCharSequence("android.title").toString() }

    /** Taps [id] in a dialog over [activity], also one its fragments show. */
    private fun tapInAnyDialog(activity: Activity, id: Int) {
        fun dialogs(fm: FragmentManager): List<DialogFragment> =
            fm.fragments.flatMap { listOf(it).filterIsInstance<DialogFragment>() + dialogs(it.childFragmentManager) }
        var button: View? = null
        until { button = dialogs((activity as FragmentActivity).supportFragmentManager).firstNotNullOfOrNull { it.view?.findViewById<View>(id) }; button != null }
        button!!.performClick()
        idle()
    }

    /** Taps the hub's phone login, agrees to the protocol; the phone login screen. */
    private fun phoneLoginFrom(hub: Activity): Activity {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        hub.findViewById<View>(R.id.btn_phone).performClick()
        tapInAnyDialog(hub, R.id.agree)
        return open(nextScreen())
    }

    /** An account with a complete profile ([host] one made a host by the operator) signs in by SMS code from the login hub; the main page. */
    private fun mainPageAfterLogin(host: Boolean = false): Activity {
        backend.state.register("13900000007", "", "Eve").apply {
            mobileNo = "13900000007"; gender = "女"; avatar = "http://localhost/e.png"; if (host) userType = 2
        }
        val splash = launch().also { opened += it }
        tapInDialog(splash, R.id.agree)
        tapInDialog(splash, R.id.btn_dialog_permission_agree)
        val phone = phoneLoginFrom(open(nextScreen()).also { opened += it }).also { opened += it }
        phone.findViewById<EditText>(R.id.phone_input).setText("13900000007")
        phone.findViewById<View>(R.id.code_status).performClick()
        until { backend.lastCode("13900000007") != null }
        phone.findViewById<EditText>(R.id.code_input).setText(backend.lastCode("13900000007"))
        var main: Intent? = null
        until { main = started().firstOrNull { it.component?.className?.endsWith("MainActivity") == true }; main != null }
        return open(main!!).also { opened += it; until { AppSettings.isConnected } }
    }

    /** The screens [mainPageAfterLogin] opened. */
    private val opened = mutableListOf<Activity>()

    /** A7: ShanYan answers that one-key login can't be had here; the login hub offers its own phone login instead. */
    @Test
    fun oneKeyLoginUnavailableOffersPhoneLogin() {
        val splash = launch()
        tapInDialog(splash, R.id.agree)
        tapInDialog(splash, R.id.btn_dialog_permission_agree)
        val hub = open(nextScreen()) as FragmentActivity
        until { PreferenceStore.getInstance().contains("one_key") }
        assertFalse(PreferenceStore.getInstance().getBoolean("one_key"))
        assertTrue(texts(hub).containsAll(listOf("手机号登录", "其他登录方式")))
        assertEquals("com.welvidor.ivp.login.phone.PhoneLoginActivity", phoneLoginFrom(hub).javaClass.name)
    }

    /** A17: with no network the IM token can't be had; the main page's 5-second poll connects IM once the network is back. */
    @Test
    fun imReconnectsByPollWhenNetworkReturns() {
        signIn()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        ActivityNavigator.openMain()
        open(nextScreen())
        // The first poll (2.5 s after the page shows) finds no network either.
        Thread.sleep(3500)
        idle()
        assertFalse(AppSettings.isConnected)
        shadowOf(connectivity).setActiveNetworkInfo(network)
        until { AppSettings.isConnected }
        assertEquals(me().imToken, UserSessionStore.getRongIMToken2())
    }

    /** A18 (its switch in H2): turning push off is saved at the server (flag 1) and on the stored user. */
    @Test
    fun pushSwitchOffIsSaved() {
        signIn()
        val push = settingsFromMine().findViewById<com.welvidor.natives.ivp.ui.SettingCheckBoxItem>(R.id.push_item).checkBox
        assertTrue(push.isChecked)
        push.performClick()
        until { ShadowToast.getTextOfLatestToast() == "设置成功" }
        assertTrue(backend.state.reports().any { it.acid == 2452 && "\"flag\":1" in it.body })
        assertFalse(UserSessionStore.getCurrentUser().isPushNotification)
    }

    /** C9: while a call runs the phone shows the ongoing "通话中" notification; it goes when the call screen closes. */
    @Test
    fun callingNotificationWhileCallRuns() {
        val bea = other("Bea", "女")
        mainPageAfterLogin()
        callSignal(11, bea)
        var call: Intent? = null
        waitFor { call = started().firstOrNull { it.component?.className?.endsWith("AudioCallingActivity") == true }; call != null }
        val screen = Robolectric.buildActivity(Class.forName(call!!.component!!.className) as Class<Activity>, call).setup()
        val service = Robolectric.buildService(ForegroundNotificationService::class.java, foregroundStarts().single()).create().startCommand(0, 1)
        assertEquals(listOf("通话中"), notificationTitles().filter { it == "通话中" })
        screen.pause().stop().destroy()
        assertTrue(generateSequence { shadowOf(app).nextStoppedService }.any { it.component?.className == ForegroundNotificationService::class.java.name })
        service.destroy()
        assertFalse(notificationTitles().contains("通话中"))
    }

    /** C9's host branch: a host's app going to the background keeps a "running in the background" notification until it returns. */
    @Test
    fun hostKeepAliveNotificationInBackground() {
        val main = mainPageAfterLogin(host = true)
        foregroundStarts()
        // The user leaves the app: every screen of it stops.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        for (screen in opened) { instrumentation.callActivityOnPause(screen); instrumentation.callActivityOnStop(screen) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("当前应用正在后台运行", ShadowToast.getTextOfLatestToast())
        Robolectric.buildService(ForegroundNotificationService::class.java, foregroundStarts().single()).create().startCommand(0, 1)
        assertTrue(notificationTitles().toString(), notificationTitles().contains("\"微麦\"正在后台运行"))
        // The user comes back through the app's icon.
        launch()
        assertEquals(ForegroundNotificationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    /** The teenager-mode password screen the day's hint on the main page leads to. */
    private fun teenagerPasswordFromHint(): Activity {
        // The phone's clock reads today's date (the hint shows once a day).
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val main = mainPage() as FragmentActivity
        until { idle(); main.supportFragmentManager.fragments.any { it is TeenagerHintDialogFragment } }
        tapInDialog(main, R.id.enter_teenager_mode)
        return open(nextScreen())
    }

    private fun enter(screen: Activity, password: String) {
        screen.findViewById<EditText>(R.id.password_input).setText(password)
        idle()
    }

    /** H9: from the day's hint, the password typed twice turns teenager mode on at the server; the app locks into the mode screen. */
    @Test
    fun teenagerModeTurnedOnWithPassword() {
        val pwd = teenagerPasswordFromHint()
        enter(pwd, "1234")
        enter(pwd, "1234")
        until { pwd.isFinishing }
        assertEquals("1234", me().teenagerPassword)
        assertTrue(app.getSharedPreferences("config", 0).getBoolean("teenager_open", false))
        val mode = nextScreen()
        assertEquals("com.welvidor.natives.ivp.teenager.TeenagerModeActivity", mode.component!!.className)
        assertTrue(mode.getBooleanExtra("teenager_lock", false))
    }

    /** H9's rules: a second entry that differs is refused; turning the mode off takes the right password, a wrong one is refused. */
    @Test
    fun teenagerPasswordRules() {
        val pwd = teenagerPasswordFromHint()
        enter(pwd, "1234")
        enter(pwd, "4321")
        assertTrue(texts(pwd).contains("两次输入密码不一致"))
        enter(pwd, "1234")
        until { pwd.isFinishing }

        val mode = open(nextScreen())
        mode.findViewById<View>(R.id.switch_button).performClick()
        val off = open(nextScreen())
        assertTrue(texts(off).contains("输入密码确认关闭青少年模式"))
        enter(off, "0000")
        until { texts(off).contains("输入密码有误") }
        assertEquals("1234", me().teenagerPassword)
        enter(off, "1234")
        until { off.isFinishing }
        assertNull(me().teenagerPassword)
        assertFalse(app.getSharedPreferences("config", 0).getBoolean("teenager_open", true))
    }
}
