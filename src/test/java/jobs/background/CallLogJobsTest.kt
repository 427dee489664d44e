package jobs.background

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.welvidor.natives.ivp.R
import jobs.home.MainPageTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** C11: the call-log upload worker, after a video call. */
class CallLogJobsTest : MainPageTest() {

    /** C11: when a video call screen closes, its log is saved and the upload worker sends it to COS with the server's credential; the local log goes. */
    @Test
    fun videoCallLogUploadedAfterCall() {
        val bea = other("Bea", "女")
        mainPage()
        callSignal(11, bea, video = true)
        var call: Intent? = null
        waitFor { call = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className?.endsWith("VideoCallActivity") == true }; call != null }
        // Started as the system starts it; ended below as the system ends a finished screen.
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(call!!.component!!.className) as Class<Activity>, call).setup()
        screen.get().findViewById<View>(R.id.refuse).performClick()
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); screen.get().isFinishing }
        screen.pause().stop().destroy()
        var uploaded: File? = null
        until { uploaded = File(app.filesDir, "cos").walk().firstOrNull { it.isFile }; uploaded != null }
        assertTrue(uploaded!!.path, uploaded!!.path.contains("/${me().uid}/log/"))
        assertTrue(uploaded!!.readText().contains("self cancel call"))
        assertTrue(backend.state.reports().any { it.path.endsWith("v1/cos/token") })
        until { File(app.filesDir, "im_log").listFiles().orEmpty().isEmpty() }
    }
}
