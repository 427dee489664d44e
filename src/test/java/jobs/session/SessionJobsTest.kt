package jobs.session

import android.widget.Button
import app.auth.AppSettings
import app.im.UserSessionStore
import io.rong.imlib.RongIMClient
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus
import jobs.home.MainPageTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The signed-in session: the IM token the app gets and connects with, and being signed in elsewhere. */
class SessionJobsTest : MainPageTest() {

    /** The IM server tells the app's connection listener its state changed, as RongIM does. */
    private fun imStatus(status: ConnectionStatus) {
        val field = RongIMClient::class.java.getDeclaredField("connectionStatusListener").apply { isAccessible = true }
        (field.get(null) as RongIMClient.ConnectionStatusListener).onChanged(status)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    // A17/A18: the main page asks the server for an IM token for the signed-in user, keeps it and connects with it.
    @Test
    fun mainPageConnectsImWithTheServersToken() {
        mainPage()
        val token = me().imToken
        assertTrue(!token.isNullOrEmpty())
        assertEquals(token, UserSessionStore.getRongIMToken2())
        assertTrue(AppSettings.isConnected)
    }

    // A17: signed in on another device -> signed out here, a dialog tells why, OK leads to login.
    @Test
    fun kickedByAnotherDeviceSignsOutAndOpensLogin() {
        val main = mainPage()
        imStatus(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)
        assertFalse(AppSettings.isConnected)
        assertEquals("", AppSettings.getAccessToken())
        val hint = main.getString(com.faceunity.nama.R.string.im_kicked_hint)
        until { dialogTexts().contains(hint) }
        generateSequence { shadowOf(app).nextStartedActivity }.toList()
        dialogWith(hint).findViewById<Button>(com.yiqizhumeng.wm.R.id.btn_positiveButton).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("com.welvidor.ivp.login.login.LoginActivity", nextScreen().component!!.className)
        assertTrue(main.isFinishing)
    }

    // A17: kicked while the main page is in the background -> only a toast; the dialog waits for the page to come back.
    @Test
    fun kickedInBackgroundShowsTheDialogOnReturn() {
        val main = mainPage()
        val hint = main.getString(com.faceunity.nama.R.string.im_kicked_hint)
        val instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(main)
        imStatus(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast(hint)) // a call cut off by the kick may toast after it
        assertFalse(dialogTexts().contains(hint))
        instrumentation.callActivityOnResume(main)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        until { dialogTexts().contains(hint) }
    }
}
