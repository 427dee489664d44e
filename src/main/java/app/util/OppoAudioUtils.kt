package app.util

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

/**
 * Audio permission check for OPPO phones below Android M, whose ROM guards the microphone itself
 * and never asks at run time: the only way to know is to try recording. The permission counts as
 * granted when a short recording starts and reads sound data.
 */
object OppoAudioUtils {

    private const val SAMPLE_RATE = 44100

    @JvmStatic
    @SuppressLint("MissingPermission")
    fun isPermissionGranted(): Boolean {
        val bufferSize = AudioRecord.getMinBufferSize(
            SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
        )
        if (bufferSize <= 0) {
            return false
        }
        var record: AudioRecord? = null
        return try {
            val audioRecord = AudioRecord(
                MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize
            )
            record = audioRecord
            if (audioRecord.state != AudioRecord.STATE_INITIALIZED) {
                return false
            }
            audioRecord.startRecording()
            if (audioRecord.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
                return false
            }
            val buffer = ShortArray(bufferSize)
            audioRecord.read(buffer, 0, buffer.size) > 0
        } catch (e: Exception) {
            Logger.info("oppo audio check failed: $e")
            false
        } finally {
            record?.let {
                if (it.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                    it.stop()
                }
                it.release()
            }
        }
    }
}
