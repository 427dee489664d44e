package util

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

/**
 * Permission checks that the platform cannot answer itself.
 */
object PermissionUtil {

    private const val SAMPLE_RATE = 44100

    /**
     * Whether the app may record audio on an OPPO device below Android M, where the system grants
     * every permission at install time but its own guard can still block the microphone: tries to
     * start a short recording and read from it, and reports whether that worked.
     */
    @JvmStatic
    fun hasOppoAudioPermission(): Boolean {
        val bufferSize = AudioRecord.getMinBufferSize(
            SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
        )
        if (bufferSize <= 0) {
            return false
        }
        var record: AudioRecord? = null
        return try {
            record = AudioRecord(
                MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize
            )
            if (record.state != AudioRecord.STATE_INITIALIZED) {
                return false
            }
            record.startRecording()
            if (record.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
                return false
            }
            val buffer = ByteArray(bufferSize)
            record.read(buffer, 0, bufferSize) > 0
        } catch (e: Exception) {
            false
        } finally {
            try {
                record?.stop()
            } catch (e: IllegalStateException) {
                // Never started; nothing to stop.
            }
            record?.release()
        }
    }
}
