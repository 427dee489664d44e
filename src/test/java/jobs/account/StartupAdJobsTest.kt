package jobs.account

import android.content.Context
import app.common.ActivityNavigator
import backend.BackendState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A3: the startup-ad prefetch the main page schedules. */
class StartupAdJobsTest : AccountHands() {

    /** Ten seconds after the main page opens, the published ad is fetched and kept (image, page, time window) for the next launch. */
    @Test
    fun mainPagePrefetchesStartupAd() {
        val image = ByteArray(4096) { (it * 7).toByte() }
        backend.state.startupAd = BackendState.StartupAd(image, "http://localhost/ad-page", "2026-12-01 00:00:00", "2026-12-31 23:59:59")
        signIn()
        ActivityNavigator.openMain()
        open(nextScreen())
        val kept = app.getSharedPreferences("config", Context.MODE_PRIVATE)
        var waited = 0
        // The end time is kept last.
        while (kept.getString("StartUpAdEndTime", "").isNullOrEmpty() && waited++ < 150) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        assertTrue(image.contentEquals(java.io.File(kept.getString("StartUpAdFile", "")!!).readBytes()))
        assertEquals("http://localhost/ad-page", kept.getString("StartUpAdUrl", ""))
        assertEquals("2026-12-01 00:00:00", kept.getString("StartUpAdBeginTime", ""))
        assertEquals("2026-12-31 23:59:59", kept.getString("StartUpAdEndTime", ""))
    }
}
