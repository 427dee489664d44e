package jobs.account

import android.content.Context
import android.view.View
import android.widget.TextView
import backend.BackendState
import com.welvidor.natives.ivp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A3: the startup-ad prefetch the main page schedules, and the next launch that shows the kept ad. */
class StartupAdJobsTest : AccountHands() {

    /**
     * A launch with no ad kept goes straight on to the main page (no countdown runs); ten seconds
     * later the published ad is fetched and kept (image, page, time window), and the next launch
     * shows it with the skip countdown, then goes on to the main page when the countdown ends.
     */
    @Test
    fun keptStartupAdShowsAtNextLaunch() {
        val image = ByteArray(4096) { (it * 7).toByte() }
        backend.state.startupAd = BackendState.StartupAd(image, "http://localhost/ad-page", "2026-01-01 00:00:00", "2099-12-31 23:59:59")
        mainPage()
        val kept = app.getSharedPreferences("config", Context.MODE_PRIVATE)
        var waited = 0
        // The end time is kept last.
        while (kept.getString("StartUpAdEndTime", "").isNullOrEmpty() && waited++ < 150) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        assertTrue(image.contentEquals(java.io.File(kept.getString("StartUpAdFile", "")!!).readBytes()))
        assertEquals("http://localhost/ad-page", kept.getString("StartUpAdUrl", ""))
        assertEquals("2026-01-01 00:00:00", kept.getString("StartUpAdBeginTime", ""))
        assertEquals("2099-12-31 23:59:59", kept.getString("StartUpAdEndTime", ""))

        fun mainAsked() = generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == "com.welvidor.natives.ivp.mainpage.MainActivity" }
        while (shadowOf(app).nextStartedActivity != null) Unit
        val splash = launch()
        val skip = splash.findViewById<TextView>(R.id.splash_ad_skip)
        assertTrue(splash.findViewById<View>(R.id.splash_ad_image).isShown)
        assertEquals("跳过 5", skip.text.toString())
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("跳过 4", skip.text.toString())
        Thread.sleep(500)
        idle()
        assertFalse(mainAsked())
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        until { mainAsked() }
    }
}
