package app.common

import android.content.Context
import android.net.ConnectivityManager

/**
 * The device's network connection.
 */
object NetworkUtils {
    /**
     * The type of the active connection (ConnectivityManager.TYPE_WIFI = 1, TYPE_MOBILE = 0 + 1,
     * ...) plus one, so that 0 means there is no connection at all.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = manager?.activeNetworkInfo ?: return 0
        return if (info.isConnected) info.type + 1 else 0
    }
}
