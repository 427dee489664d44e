package app.call.audio

import android.app.Activity
import android.content.Intent
import app.auth.AppSettings
import com.welvidor.ivp.core.AudioRingService

fun Activity.startAudioRingService(vibrate: Boolean) {
    // isRinging serves as a started flag, so repeated calls start the service only once until
    // a stop clears it.
    if (!AppSettings.isRinging) {
        AppSettings.isRinging = true
        val intent = Intent(this, AudioRingService::class.java).apply {
            putExtra("vibrate", vibrate)
        }
        startService(intent)
    }
}

fun Activity.stopAudioRingService() {
    // Does nothing when the service was never started, so an unmatched stop is ignored.
    if (AppSettings.isRinging) {
        AppSettings.isRinging = false
        val intent = Intent(this, AudioRingService::class.java)
        stopService(intent)
    }
}
