/*
 * Plays one audio URL with MediaPlayer and reports state to subclasses through abstract and open
 * hooks. setAudio releases any earlier player and stores the new source. The first togglePlayPause
 * prepares asynchronously and the prepared callback starts playback, while later toggles pause or
 * resume. As a lifecycle observer it pauses on ON_PAUSE and releases on ON_DESTROY. Progress and
 * second counts come from a 50 ms timer that adds to a position read from the player when the
 * timer starts, rather than polling the player on each tick.
 */
package com.welvidor.ivp.core.widget

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.util.Timer
import java.util.TimerTask
import app.util.Logger

/**
 * 语音播放控件实现基类
 *
 * 用来统一处理 语音播放/暂停、播放进度条、播放时间等逻辑
 */
abstract class BaseAudioPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleObserver {

    private var mediaPlayer: MediaPlayer? = null
    private var audioUrl: String = ""
    var audioDurationInSecond: Int = 0
    var isPlaying: Boolean = false
    private var position: Int = 0
    private var timer: Timer? = null
    private var isCountDown: Boolean = false
    /**
     * Set only by the prepared callback; until then play() updates the flag and hook but cannot
     * start the player.
     */
    private var isPrepared: Boolean = false

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Logger.i("audio play view pause")
        pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger.i("audio play view destroy")
        release()
        timer?.cancel()
    }

    fun setAudio(url: String, durationInSecond: Int, isCountDown: Boolean = false) {
        timer?.cancel()
        isPlaying = false
        // The old player is released before the new URL is stored, so the next toggle prepares a
        // fresh player for it.
        release()
        audioUrl = url
        this.audioDurationInSecond = durationInSecond
        this.isCountDown = isCountDown
        onAudioChanged()
    }

    fun togglePlayPause() {
        if (mediaPlayer == null) {
            prepare()
        } else if (mediaPlayer!!.isPlaying) {
            pause()
        } else {
            play()
        }
    }

    fun prepare() {
        if (audioUrl.isEmpty()) {
            Logger.e("audio url is empty")
            return
        }

        val player = MediaPlayer()
        // Stored before preparing, so a toggle during preparation takes the play branch instead of
        // creating a second player; on failure it is cleared so the next toggle retries.
        mediaPlayer = player

        try {
            player.setDataSource(audioUrl)
            player.setOnPreparedListener {
                isPrepared = true
                onDurationReady(player.duration)
                play()
            }
            player.setOnCompletionListener {
                onCompletion()
                // reset rewinds but keeps the prepared player, so the next toggle resumes through
                // play() from the start.
                reset()
            }
            player.prepareAsync()
        } catch (exp: Exception) {
            Logger.e(exp.toString())
            player.release()
            mediaPlayer = null
        }
    }

    fun play() {
        isPlaying = true
        onPlaybackStarted()
        mediaPlayer?.let {
            if (isPrepared && !it.isPlaying) {
                it.start()
                startTimer()
            }
        }
    }

    fun pause() {
        isPlaying = false
        onPlaybackPaused()
        timer?.cancel()
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.pause()
            }
        }
    }

    fun release() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.stop()
            }
            it.release()
        }
        mediaPlayer = null
        isPrepared = false
    }

    fun reset() {
        isPlaying = false
        position = 0
        timer?.cancel()
        mediaPlayer?.seekTo(0)
    }

    abstract fun onAudioChanged()
    abstract fun onPlaybackPaused()
    abstract fun onPlaybackStarted()
    abstract fun onCountdown(second: Int)

    open fun onProgress(position: Int) {}

    open fun onDurationReady(durationInMillis: Int) {}

    open fun onCompletion() {}

    fun startTimer() {
        // Ticks run on the Timer's background thread, so onProgress and onCountdown are not called
        // on the UI thread.
        position = mediaPlayer?.currentPosition ?: 0
        timer = Timer()
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                position += 50
                onProgress(position)
                val second = position / 1000
                // Report only once per whole second, on the first tick after it is reached
                if (second > 0 && position % 1000 < 50) {
                    if (isCountDown) {
                        // Example: with a duration of 10 s, at position 3000 ms second is 3 and
                        // onCountdown gets 7; at second 10 the countdown is 0 and nothing is
                        // reported.
                        val countdown = audioDurationInSecond - second
                        if (countdown > 0) {
                            onCountdown(countdown)
                        }
                    } else {
                        onCountdown(second)
                    }
                }
            }
        }, 0, 50)
    }

    companion object {
        const val TIMER_INTERVAL_MS = 50
    }
}
