package app.common

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import app.device.DeviceInfo
import app.util.AccountUtils

/**
 * The app variant this build is: the "from type" the server and the variant-specific ids key on.
 * 1181 is the main app; 1183 and 1184 are the other variants.
 *
 * It also hands out the app and device values that requests carry (imei, channel, version, device
 * model...), read through [DeviceInfo] from the app's "config" preferences and the manifest.
 */
object AppConstants {
    const val VARIANT = 1181

    @JvmField
    val appVariant = VARIANT

    /** The from type sent with requests ("fromType"); it is the variant. */
    const val FROM_TYPE = VARIANT

    /** The from type as message filters compare it. */
    const val F_TYPE = VARIANT

    @JvmField
    val fromType = VARIANT

    /** The app id the variant-specific code compares (1182, 1184...). */
    @JvmField
    val appId = VARIANT

    /** The variant the app was entered as; decides the app name shown in notifications. */
    @JvmField
    val enterId = VARIANT

    /** The channel (from type) a payment order is placed through. */
    @JvmField
    val payChannel = VARIANT

    /** Built on first use, on the same "config" preferences Hilt injects. */
    private val deviceInfo: DeviceInfo by lazy {
        val context = AccountUtils.getApp()
        DeviceInfo(context, context.getSharedPreferences("config", Context.MODE_PRIVATE))
    }

    /** The device id the app keeps under "imei" (the IMEI, OAID or a generated id). */
    @JvmStatic
    fun getImei(): String = deviceInfo.getImei()

    /**
     * The SIM subscriber id. Empty when the app may not read it (no phone-state permission, or
     * Android 10 and above, where only system apps can).
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getImsi(): String {
        return try {
            val manager = AccountUtils.getApp()
                .getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            manager?.subscriberId ?: ""
        } catch (e: SecurityException) {
            ""
        }
    }

    /**
     * The device serial number. Empty when the app may not read it (Android 8 and above need the
     * phone-state permission; Android 10 and above give it to system apps only).
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getMobileSn(): String {
        return try {
            @Suppress("DEPRECATION")
            val serial = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Build.getSerial() else Build.SERIAL
            if (serial == null || serial == Build.UNKNOWN) "" else serial
        } catch (e: SecurityException) {
            ""
        }
    }

    /** The distribution channel from the manifest meta-data (UMENG_CHANNEL). */
    @JvmStatic
    fun getChannel(): String = deviceInfo.getChannel()

    /** The vendor the app is distributed by: its channel. */
    @JvmStatic
    fun getVendorId(): String = getChannel()

    /** The app's version name. */
    @JvmStatic
    fun getAppVersion(): String = deviceInfo.getVersion()

    /** The client version the update check compares: the app's version name. */
    @JvmStatic
    fun getClientVersion(): String = getAppVersion()

    /** The version the charge types are asked for: the app's version name. */
    @JvmStatic
    fun getVersionId(): String = getAppVersion()

    /** The Android release, e.g. "13". */
    @JvmStatic
    fun getOsVersion(): String = deviceInfo.getOsVersion()

    /** Manufacturer-brand-model. */
    @JvmStatic
    fun getDeviceModel(): String = deviceInfo.getDeviceModel()
}
