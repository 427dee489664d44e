/*
 * Audio player widget for a profile detail: it inflates a play button, progress bar and duration
 * label into itself and updates them from BaseAudioPlayView callbacks. Loading new audio resets
 * the label and icon, start and pause swap the icon, and progress fills the bar against the
 * duration reported to onDurationReady.
 */
package com.welvidor.natives.ivp.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.welvidor.ivp.core.widget.BaseAudioPlayView
import com.welvidor.natives.ivp.sdk.R

class ProfileDetailAudioPlayView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseAudioPlayView(context, attrs, defStyleAttr) {
    private var playButton: ImageView
    private var progressBar: ProgressBar
    private var durationText: TextView

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_profile_detail_audio_play, this)
        playButton = root.findViewById(R.id.voice_play)
        progressBar = root.findViewById(R.id.voice_progress)
        durationText = root.findViewById(R.id.voice_duration)
    }

    /**
     * Each new audio shows its full length and the play icon, and rebinds the button to
     * togglePlayPause.
     */
    override fun onAudioChanged() {
        val duration = audioDurationInSecond
        onCountdown(duration)
        onPlaybackPaused()
        playButton.setOnClickListener {
            togglePlayPause()
        }
    }

    /**
     * After the base handling, the icon returns to play.
     */
    override fun onCompletion() {
        super.onCompletion()
        onPlaybackPaused()
    }

    override fun onCountdown(duration: Int) {
        // View.post queues the update on the UI thread, so it is applied there whichever thread
        // the callback arrives on.
        durationText.post {
            durationText.text = durationText.context.getString(R.string.second_with_unit, duration)
        }
    }

    override fun onDurationReady(duration: Int) {
        super.onDurationReady(duration)
        // Progress values are measured against this max; for example max 30 with progress 15 fills
        // half the bar.
        progressBar.max = duration
    }

    override fun onProgress(progress: Int) {
        super.onProgress(progress)
        progressBar.post {
            progressBar.progress = progress
        }
    }

    override fun onPlaybackStarted() {
        playButton.setImageResource(R.drawable.profile_audio_pause)
    }

    override fun onPlaybackPaused() {
        playButton.setImageResource(R.drawable.profile_audio_play)
    }
}
