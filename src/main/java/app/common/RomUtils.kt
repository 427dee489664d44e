package app.common

import android.os.Build

/**
 * Tells which phone maker's ROM the app runs on, from the build's manufacturer and brand.
 */
object RomUtils {

    /** True on OPPO phones. */
    @JvmStatic
    fun isOppo(): Boolean =
        Build.MANUFACTURER.equals("OPPO", ignoreCase = true) || Build.BRAND.equals("OPPO", ignoreCase = true)
}
