/*
 * Provides empty start, progress, stop and pause callbacks for PlaybackListener, so subclasses
 * override only the events they need.
 */
package app.util

import playback.PlaybackListener

abstract class AbstractPlaybackListener : PlaybackListener {
    override fun onStart() {}
    override fun onProgress(position: Int, ratio: Double) {}
    override fun onStop() {}
    override fun onPause() {}
}
