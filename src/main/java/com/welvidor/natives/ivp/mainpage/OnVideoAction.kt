package com.welvidor.natives.ivp.mainpage

/**
 * Callback for the video option of the click events set up by [MainActivity];
 * starts a video match.
 */
internal class OnVideoAction(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        // true selects video; OnAudioAction passes false for audio.
        activity.matchViewModel.startMatch(true)
    }
}
