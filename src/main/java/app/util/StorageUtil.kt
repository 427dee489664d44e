package app.util

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Storage checks: whether external storage is mounted, and whether the app's cache storage has
 * room for a new recording (at least [MIN_FREE_BYTES] free).
 */
object StorageUtil {

    /** Free space a recording needs before it starts: 10 MB. */
    const val MIN_FREE_BYTES = 10L * 1024 * 1024

    /** True when the shared external storage is mounted for reading and writing. */
    @JvmStatic
    fun isSdCardMounted(): Boolean = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    /**
     * True when the storage the app's cache lives on (external when mounted, internal otherwise)
     * has at least [MIN_FREE_BYTES] free. False without a context or a cache dir.
     */
    @JvmStatic
    fun hasEnoughSpace(context: Context?): Boolean {
        val dir = cacheDir(context) ?: return false
        return dir.usableSpace >= MIN_FREE_BYTES
    }

    /** Same as [hasEnoughSpace]. */
    @JvmStatic
    fun hasEnoughStorage(context: Context?): Boolean = hasEnoughSpace(context)

    /** Same as [hasEnoughSpace]. */
    @JvmStatic
    fun isStorageAvailable(context: Context?): Boolean = hasEnoughSpace(context)

    private fun cacheDir(context: Context?): File? {
        if (context == null) return null
        val external = if (isSdCardMounted()) context.externalCacheDir else null
        return external ?: context.cacheDir
    }
}
