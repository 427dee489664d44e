package start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.api.BaseApiClient
import app.api.MainApi
import app.api.ProtocolApi
import app.im.UserJsonParser
import app.im.UserSessionStore
import app.request.AgreementUrls
import app.request.ApiRequests
import app.response.JsonObjectMapper
import backend.BackendServer
import com.welvidor.natives.ivp.IvpApplication
import com.welvidor.natives.ivp.common.http.protocol.Server
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The program's start, as a phone runs it: the application of the manifest, then the activity of
 * its MAIN/LAUNCHER intent, which goes on by the app's own navigation.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var backend: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = BackendServer.start(0)
        System.setProperty("ivp.server", backend.url)
        AgreementUrls.setServer(Server.getCurrentServer())
        MainApi.resetService()
        ProtocolApi.initService()
        UserJsonParser.resetUser()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // ARouter keeps the first application of the JVM; each test has its own, as a new process would.
        com.alibaba.android.arouter.launcher.ARouter.openDebug()
        com.alibaba.android.arouter.launcher.ARouter.getInstance().destroy()
        router.ArouterHolder.init(app)
        // The device's id, as a phone has one (Settings.System hands it over from Secure there).
        android.provider.Settings.Secure.putString(app.contentResolver, "android_id", "9774d56d682e549c")
        android.provider.Settings.System.putString(app.contentResolver, "android_id", "9774d56d682e549c")
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("ivp.server")
    }

    /** Runs the main looper until [done] holds, giving the app's background calls time to answer. */
    private fun until(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("the app did not get there")
    }

    /** Prints the screen and the texts it shows: its own views and those of the dialogs over it. */
    private fun show(activity: Activity) {
        println("== screen: " + activity.javaClass.name)
        val roots = mutableListOf(activity.window.decorView)
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()?.mapNotNull { it.dialog?.window?.decorView }?.let { roots += it }
        roots.forEach { printTexts(it) }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is android.widget.TextView && !view.text.isNullOrBlank()) println("   " + view.text)
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    /** Starts the screen the app asked for, as the system does, and shows it. */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle(); show(it) }
    }

    private fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(launcher, intent).setup().get().also { show(it) }
    }

    private fun nextScreen(): Intent {
        var next: Intent? = null
        until { next = shadowOf(app).nextStartedActivity; next != null }
        return next!!
    }

    /** Taps [id] in the dialog of [activity] that is showing. */
    private fun tapInDialog(activity: Activity, id: Int) {
        var dialog: DialogFragment? = null
        until {
            dialog = (activity as FragmentActivity).supportFragmentManager.fragments
                .filterIsInstance<DialogFragment>().firstOrNull { it.view?.findViewById<View>(id) != null }
            dialog != null
        }
        show(activity)
        dialog!!.requireView().findViewById<View>(id).performClick()
    }

    /**
     * Signed out, the launcher asks for consent and opens the login; once the user is signed in
     * (an account of the backend stand-in), the next start opens the main page with its tabs.
     */
    @Test
    fun startsToLoginSignedOutAndToMainTabsSignedIn() {
        assertTrue(app is IvpApplication)
        val splash = launch()
        tapInDialog(splash, com.welvidor.natives.ivp.R.id.agree)
        tapInDialog(splash, com.welvidor.natives.ivp.R.id.btn_dialog_permission_agree)
        val login = nextScreen()
        assertEquals("com.welvidor.ivp.login.login.LoginActivity", login.component!!.className)
        open(login)

        val answer = ProtocolApi.getService()
            .openRaw(2173, BaseApiClient.buildRequestBody(ApiRequests.buildRegisterRequest("13800000001", "secret1", "Ann", registerCode("13800000001"))))
            .map(JsonObjectMapper()).blockingFirst()
        assertEquals(200, answer.optInt("code"))
        val signedIn = ProtocolApi.getService()
            .openRaw(1002, BaseApiClient.buildRequestBody(ApiRequests.buildLoginRequest("13800000001", "secret1", "")))
            .map(JsonObjectMapper()).blockingFirst()
        UserSessionStore.saveLoginUser(signedIn, "13800000001", "secret1", "", 1)

        launch()
        val main = nextScreen()
        assertEquals("com.welvidor.natives.ivp.mainpage.MainActivity", main.component!!.className)
        val mainActivity = open(main)
        val tabs = mainActivity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(com.welvidor.natives.ivp.R.id.bottom_navigation)
        val pages = mainActivity.findViewById<androidx.viewpager2.widget.ViewPager2>(com.welvidor.natives.ivp.R.id.main_pager)
        assertEquals(tabs.menu.size(), pages.adapter!!.itemCount)
        assertTrue(pages.adapter!!.itemCount >= 4)
    }

    private fun registerCode(phone: String): String {
        ProtocolApi.getService()
            .openRequest(2307, BaseApiClient.buildRequestBody(ApiRequests.buildCodeVerifyRequest(1, phone, "", "")))
            .blockingFirst()
        return backend.lastCode(phone)!!
    }
}
