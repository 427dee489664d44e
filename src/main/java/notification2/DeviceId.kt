/*
 * Builds device identifiers by hashing values with MD5 into 32-character hex strings. getDeviceId
 * picks a Wi-Fi MAC source by Android version, strips the colons and hashes the result.
 * getAndroidIdHash hashes the android_id setting. The helpers return an empty string instead of
 * throwing when no interface is found or MD5 is unavailable.
 */
package notification2

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import java.net.NetworkInterface
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Enumeration
import java.util.Locale

/**
 * Scans the interfaces for wlan0, ignoring case, and formats its hardware address as
 * colon-separated uppercase hex pairs, e.g. bytes 0A 1B become "0A:1B". It returns empty if wlan0
 * is absent or has no address, or if enumeration throws.
 */
private fun getWlanMacAddress(): String {
    try {
        val all = NetworkInterface.getNetworkInterfaces() as Enumeration<NetworkInterface>
        for (nif in all) {
            if (nif.name.equals("wlan0", ignoreCase = true)) {
                val macBytes = nif.hardwareAddress ?: return ""
                val result = StringBuilder()
                for (b in macBytes) {
                    result.append(String.format("%02X:", b))
                }
                if (result.isNotEmpty()) {
                    // Drops the trailing colon left by the last "%02X:" append.
                    result.deleteCharAt(result.length - 1)
                }
                return result.toString()
            }
        }
    } catch (ex: Exception) {
    }

    return ""
}

@Suppress("SpellCheckingInspection")
private fun md5Hex(info: String): String {
    try {
        val algorithm: MessageDigest = MessageDigest.getInstance("MD5")
        algorithm.update(info.toByteArray())
        val messageDigest: ByteArray = algorithm.digest()
        val hexString = StringBuilder()
        for (b in messageDigest) {
            // Masking with 0xFF keeps negative bytes in 0..255, and the loop pads one-digit
            // values, e.g. 10 → "a" → "0a", so each byte yields two characters.
            var hex = Integer.toHexString(0xFF and b.toInt())
            while (hex.length < 2) {
                hex = "0$hex"
            }
            hexString.append(hex)
        }
        return hexString.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
    return ""
}

fun getAndroidIdHash(context: Context): String {
    val androidId = Settings.System.getString(context.applicationContext.contentResolver, "android_id")
    val dst = md5Hex(androidId)
    return dst.lowercase(Locale.getDefault())
}

/**
 * Device id derived from the MD5 of the Wi-Fi MAC address; the MAC is only read up to Android P.
 */
@SuppressLint("HardwareIds")
fun getDeviceId(context: Context): String {
    val wlanMacAddress = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wi = wm.connectionInfo
        val m: String = wi?.macAddress ?: ""
        m
    } else { // >= VERSION_CODES.M
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) getWlanMacAddress() else ""
    }

    val dst = md5Hex(wlanMacAddress.replace(":", ""))

    // The net result is lowercase, the same as getAndroidIdHash.
    return dst.uppercase(Locale.getDefault()).lowercase(Locale.getDefault())
}
