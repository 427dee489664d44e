package jobs.account

import android.content.Intent
import backend.BackendState
import com.welvidor.natives.ivp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A4 app update, as the start offers it (signed in, after consent). */
class UpdateJobsTest : AccountHands() {

    /** A4: signed in, the start offers a published release; updating downloads its package and hands it to the installer. */
    @Test
    fun startOffersUpdateAndInstallsIt() {
        signIn()
        val apk = ByteArray(20_000) { (it % 251).toByte() }
        backend.state.release = BackendState.Release("9.6.0", "修复已知问题", false, apk)
        val splash = startSignedIn()
        tapInDialog(splash, R.id.update)
        var installer: Intent? = null
        until { installer = shadowOf(app).nextStartedActivity; installer != null }
        assertEquals(Intent.ACTION_VIEW, installer!!.action)
        assertEquals("application/vnd.android.package-archive", installer!!.type)
        val saved = java.io.File(app.getExternalFilesDir(null) ?: app.filesDir, "weimai_9.6.0.apk")
        assertTrue(apk.contentEquals(saved.readBytes()))
    }

    /** A4's rule: an optional update can be closed and the start goes on to the main page; a forced one has no close. */
    @Test
    fun optionalUpdateClosesToMainForcedHasNoClose() {
        signIn()
        backend.state.release = BackendState.Release("9.6.0", "修复已知问题", true, ByteArray(1))
        val forced = startSignedIn()
        assertEquals(android.view.View.GONE, dialogView(forced, R.id.close).visibility)

        backend.state.release = BackendState.Release("9.6.1", "体验优化", false, ByteArray(1))
        val optional = launch()
        tapInDialog(optional, R.id.close)
        nextIs("com.welvidor.natives.ivp.mainpage.MainActivity")
    }

    /** Starts the launcher signed in, agrees to the privacy policy and permissions, and waits for the update offer. */
    private fun startSignedIn(): android.app.Activity {
        val splash = launch()
        tapInDialog(splash, R.id.agree)
        tapInDialog(splash, R.id.btn_dialog_permission_agree)
        dialogView(splash, R.id.update_version)
        show(splash)
        assertTrue(texts(splash).containsAll(listOf("最新版本：V" + backend.state.release!!.version, backend.state.release!!.notes)))
        return splash
    }

    private fun dialogView(activity: android.app.Activity, id: Int): android.view.View {
        var view: android.view.View? = null
        until {
            view = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
                .firstNotNullOfOrNull { it.view?.findViewById<android.view.View>(id) }
            view != null
        }
        return view!!
    }

}
