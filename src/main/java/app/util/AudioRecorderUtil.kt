package app.util

import android.content.Context
import android.media.MediaRecorder
import android.os.SystemClock
import java.io.File

/**
 * Records voice clips (AAC in an MPEG-4 container) to one temp file named [fileName].m4a in the
 * app's cache folder, and reports the length of the last clip in whole seconds.
 */
class AudioRecorderUtil(context: Context, private val fileName: String) {

    private val cacheDir: File? = context.externalCacheDir ?: context.cacheDir

    private var recorder: MediaRecorder? = null

    private var startTime = 0L

    private var duration = 0L

    /** Path of the clip file, or null when the app has no cache folder. */
    fun getFilePath(): String? = cacheDir?.let { File(it, "$fileName.m4a").absolutePath }

    /** The recorder while a recording runs, null otherwise. */
    fun getRecorder(): MediaRecorder? = recorder

    /** Starts a new clip, replacing the previous file; a recorder error leaves nothing running. */
    @Suppress("DEPRECATION")
    fun start() {
        val path = getFilePath() ?: return
        release()
        duration = 0
        try {
            recorder = MediaRecorder()
            recorder?.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(path)
                prepare()
                start()
            }
            startTime = SystemClock.elapsedRealtime()
        } catch (e: Exception) {
            Logger.error("start record failed: ${e.message}")
            release()
        }
    }

    /** Stops the running clip and keeps its length; does nothing when not recording. */
    fun stop() {
        val current = recorder ?: return
        duration = (SystemClock.elapsedRealtime() - startTime) / 1000
        try {
            current.stop()
        } catch (e: RuntimeException) {
            // stop() throws when no valid audio was captured; the clip is then unusable.
            duration = 0
        }
        release()
    }

    /** Length of the last stopped clip in seconds. */
    fun getDuration(): Long = duration

    /** Deletes the clip file. */
    fun discard() {
        getFilePath()?.let { File(it).delete() }
        duration = 0
    }

    private fun release() {
        recorder?.release()
        recorder = null
    }
}
