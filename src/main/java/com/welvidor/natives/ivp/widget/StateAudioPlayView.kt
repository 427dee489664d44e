/*
 * An audio clip view built on BaseAudioPlayView that shows the clip length in seconds and switches
 * between an animated wave while playing and a static icon when paused or finished. Each change
 * happens in response to callbacks from the base class.
 */
package com.welvidor.natives.ivp.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import app.ui.binding.ViewStateAudioPlayBinding
import com.welvidor.ivp.core.widget.BaseAudioPlayView
import com.welvidor.natives.ivp.R

class StateAudioPlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    BaseAudioPlayView(context, attrs) {

    val binding = ViewStateAudioPlayBinding
        .inflate(LayoutInflater.from(context), this, true)
    /**
     * Read only in onAudioChanged, so setClickEnabled(false) must come before that callback to
     * keep the toggle listener off the root; it never removes a listener already attached.
     */
    private var clickEnabled = true

    override fun onAudioChanged() {
        // Shows the full length as the starting countdown value.
        onCountdown(audioDurationInSecond)
        if (clickEnabled) {
            binding.root.setOnClickListener { togglePlayPause() }
        }
    }

    override fun onPlaybackStarted() {
        // Creates a new animation on each start; the cast throws if state_audio_anim is not an
        // AnimationDrawable.
        val animation = ResourcesCompat
            .getDrawable(resources, R.drawable.state_audio_anim, context.theme) as AnimationDrawable
        binding.imageView5.background = animation
        animation.start()
    }

    fun setPlaying2(isPlaying: Boolean) {
        if (isPlaying) {
            onPlaybackStarted()
        } else {
            onPlaybackPaused()
        }
    }

    override fun onCompletion() {
        showIdleIcon()
    }

    override fun onPlaybackPaused() {
        showIdleIcon()
    }

    override fun onCountdown(second: Int) {
        // Posted so the text change runs on the view's UI thread, whichever thread reports the
        // countdown.
        binding.textView3.post {
            binding.textView3.text = context.getString(R.string.second_with_unit, second)
        }
    }

    fun setClickEnabled(b: Boolean) {
        clickEnabled = b
    }

    fun showIdleIcon() {
        // Replaces the animated background, which takes the wave animation off the view.
        binding.imageView5.setBackgroundResource(R.drawable.voice_wave_icon)
    }
}
