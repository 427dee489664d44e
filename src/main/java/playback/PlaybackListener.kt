package playback

/**
 * Told how a playback goes: started, progressed (position and the played share of the whole),
 * stopped, paused.
 */
interface PlaybackListener {
    fun onStart()
    fun onProgress(position: Int, ratio: Double)
    fun onStop()
    fun onPause()
}
