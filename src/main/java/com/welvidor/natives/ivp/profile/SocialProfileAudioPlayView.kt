/*
 * Shows a profile voice clip as a single text button. Its label counts down seconds, and its left
 * icon flips between play and pause as the base player reports playback state. Each audio change
 * resets the label to the full duration and simulates a tap, so every new clip is toggled right
 * away without user input.
 */
package com.welvidor.natives.ivp.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import carbon.widget.TextView
import com.welvidor.ivp.core.widget.BaseAudioPlayView
import com.welvidor.natives.ivp.R
import com.umeng.analytics.MobclickAgent

class SocialProfileAudioPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseAudioPlayView(context, attrs, defStyleAttr) {

    /**
     * The inflated layout is attached to this view, and its audio_player text view serves as both
     * the control and the countdown display.
     */
    private val audioPlayer: TextView =
        LayoutInflater.from(context).inflate(R.layout.view_social_profile_audio_play, this)
            .findViewById(R.id.audio_player)

    override fun onAudioChanged() {
        onCountdown(audioDurationInSecond)
        audioPlayer.setOnClickListener { onAuditionClick(it) }
        // The simulated tap runs through onAuditionClick, so every audio change also logs the
        // analytics event and toggles playback.
        audioPlayer.performClick()
    }

    override fun onCompletion() {
        super.onCompletion()
        // After completion the label returns to the full length, for example 15 for a 15-second
        // clip, and the icon goes back to play.
        onCountdown(audioDurationInSecond)
        onPlaybackPaused()
    }

    override fun onPlaybackStarted() {
        audioPlayer.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.social_profile_audio_pause,
            0,
            0,
            0
        )
    }

    override fun onPlaybackPaused() {
        audioPlayer.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.social_profile_audio_play,
            0,
            0,
            0
        )
    }

    override fun onCountdown(second: Int) {
        // Posting puts the text update on the view's message queue, so it runs on the UI thread
        // whichever thread reports the countdown.
        audioPlayer.post {
            audioPlayer.text = second.toString()
        }
    }

    private fun onAuditionClick(view: View) {
        MobclickAgent.onEvent(context, "voice_audition_clicked", "profile")
        togglePlayPause()
    }
}
