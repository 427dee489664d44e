/*
 * Rings while the service runs: onStartCommand stores the intent's vibrate flag, then startRinging
 * picks what to do from the ringer mode, vibrating if the flag is set and, in normal mode only,
 * looping a ring tone. onDestroy calls stopRinging to cancel the vibration and to stop and release
 * the player.
 */
package com.welvidor.ivp.core

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import app.util.Logger

class AudioRingService : Service() {
    private var mediaPlayer: MediaPlayer? = null
    private var vibrate = false

    fun startRinging(context: Context) {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val ringMode = audio.ringerMode
        Logger.i("ringMode: $ringMode")
        if (ringMode == AudioManager.RINGER_MODE_SILENT) return

        if (vibrate) {
            val vibrate = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // With repeat index 0, the waveform starts with 1500 ms off, then 800 ms on, 800 ms
            // off and 800 ms on, and loops back to the first entry until it is cancelled.
            val pattern = longArrayOf(1500, 800, 800, 800)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrate.vibrate(VibrationEffect.createWaveform(pattern, 0))
            } else {
                vibrate.vibrate(pattern, 0)
            }
        }
        if (ringMode == AudioManager.RINGER_MODE_VIBRATE) return
        try {
            // Releases any earlier player so that a second start does not leave two tones playing.
            // If create returns null, nothing plays.
            mediaPlayer?.release()
            mediaPlayer = null
            mediaPlayer = MediaPlayer.create(context, R.raw.call_ring)?.apply {
                isLooping = true
                start()
            }
        } catch (e: Exception) {
            Logger.e("ringer error: $e")
        }
    }

    fun stopRinging(context: Context) {
        val vibrate = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        vibrate?.cancel()
        mediaPlayer?.apply {
            stop()
            release()
        }
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onDestroy() {
        stopRinging(this)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing intent or missing extra leaves vibration off.
        vibrate = intent?.getBooleanExtra("vibrate", false) ?: false
        startRinging(this)
        return super.onStartCommand(intent, flags, startId)
    }
}
