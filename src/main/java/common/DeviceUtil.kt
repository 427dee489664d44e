package common

import android.os.Build

/**
 * Facts about the device the app runs on.
 */
object DeviceUtil {

    /**
     * True on OPPO devices (manufacturer or brand reported as "oppo").
     */
    @JvmStatic
    fun isOppo(): Boolean {
        return "oppo".equals(Build.MANUFACTURER, ignoreCase = true) ||
            "oppo".equals(Build.BRAND, ignoreCase = true)
    }
}
