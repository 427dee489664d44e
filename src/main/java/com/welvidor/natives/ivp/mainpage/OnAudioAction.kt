package com.welvidor.natives.ivp.mainpage

/**
 * Callback for the audio option of the click events set up by [MainActivity];
 * starts an audio match.
 */
internal class OnAudioAction(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        // false selects audio; OnVideoAction passes true for video.
        activity.matchViewModel.startMatch(false)
    }
}
