/*
 * Checks that a live-video tip posts a notification while Push is initialised and that none remain
 * after unInit.
 */
package com.welvidor.natives.ivp.push

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {

    @Test
    fun liveTipShowsWhilePushIsOnAndStopsOnceItIsTurnedOff() {
        val app = RuntimeEnvironment.getApplication() as Application
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        // After init, one notification is shown, with the given name in its android.title extra.
        Push.getInstance().init(app)
        Push.getInstance().showTipsForLiveVideo(app, "Lily")
        assertEquals(1, notifications.size())
        assertEquals("Lily", notifications.allNotifications[0].extras.getString("android.title"))

        // After unInit the count is 0, so the earlier tip is gone too and the second call posts
        // nothing.
        Push.getInstance().unInit(app)
        Push.getInstance().showTipsForLiveVideo(app, "Lily")
        assertEquals(0, notifications.size())
    }
}
