package app.util

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

object VideoHelper {

    fun extractFrame(videoPath: String): Bitmap? {
        val mmr = MediaMetadataRetriever()

        try {
            mmr.setDataSource(videoPath)
            return mmr.getFrameAtTime(0)
        } catch (e: Exception) {
            Logger.error(e.message)
        } finally {
            mmr.release()
        }

        return null
    }

    /**
     * Get the duration of given video in the unit of second.
     *
     * @param srcPath path of the video source
     * @param mmr     MediaMetadataRetriever
     * @return Elapsed time in the unit of second.
     */
    fun getVideoDurationSeconds(srcPath: String?, mmr: MediaMetadataRetriever? = null): Int {
        // A caller-supplied retriever is reused. Otherwise a new one is created.
        val ownsRetriever = mmr == null
        var mmr = mmr
        if (srcPath == null) {
            return 0
        }

        if (mmr == null) {
            mmr = MediaMetadataRetriever()
        }

        try {
            // IllegalArgumentException and other runtime failures are caught. A null path has
            // already returned 0 before any retriever is made.
            mmr.setDataSource(srcPath)
            val durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // Duration metadata is in milliseconds and truncates, e.g. "2999" gives 2. Missing
            // metadata falls through to 0.
            durationStr?.let { return durationStr.toInt() / 1000 }
        } catch (e: IllegalArgumentException) {
            Logger.error("Illegal src path: $srcPath")
        } catch (e: RuntimeException) {
            Logger.error(e.message)
        } finally {
            if (ownsRetriever) mmr?.release()
        }

        return 0
    }

    /**
     * Get the duration of the given video in seconds.
     * If file does not exist or cannot be read, onError will be called.
     *
     * @param srcPath   path of the video source
     * @param retriever MediaMetadataRetriever
     * @param onError   error callback
     * @return The value of duration in seconds, or -1 if file not found.
     */
    fun getVideoDurationOrNotify(
        srcPath: String?,
        retriever: MediaMetadataRetriever? = null,
        onError: (() -> Unit)? = null
    ): Int {
        // Failures return -1 here rather than 0, so 0 means a clip under one second.
        if (srcPath == null) {
            onError?.invoke()
            return -1
        }
        val mmr = retriever ?: MediaMetadataRetriever()
        try {
            mmr.setDataSource(srcPath)
            val durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // Missing duration metadata returns -1 without calling onError.
            durationStr?.let { return it.toInt() / 1000 }
        } catch (e: IllegalArgumentException) {
            Logger.error("Illegal src path: $srcPath")
            onError?.invoke()
        } finally {
            if (retriever == null) mmr.release()
        }

        return -1
    }
}
