/*
 * Shows a greeting's audio length as a seconds label on top of BaseAudioPlayView, and tapping the
 * view toggles playback. When the audio changes, the label starts at the full duration and the
 * click listener is installed. Countdown updates are posted to the label's view before the text is
 * set.
 */
package com.welvidor.natives.ivp.customgreeting

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import databinding.GreetingAudioPlayBinding
import com.welvidor.ivp.core.widget.BaseAudioPlayView

class CustomGreetingAudioPlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : BaseAudioPlayView(context, attrs) {

    private val binding: GreetingAudioPlayBinding =
        GreetingAudioPlayBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAudioChanged() {
        // Shows the full length, for example "12s", before any playback.
        onCountdown(audioDurationInSecond)
        binding.root.setOnClickListener(::onRootClick)
    }

    override fun onPlaybackStarted() {
    }

    override fun onPlaybackPaused() {
    }

    @SuppressLint("SetTextI18n")
    override fun onCountdown(i: Int) {
        binding.durationText.post {
            showDuration(i)
        }
    }

    private fun showDuration(i: Int) {
        binding.durationText.text = "${i}s"
    }

    private fun onRootClick(view: View) {
        togglePlayPause()
    }

}
