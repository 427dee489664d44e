/*
 * Reads app and device identifiers from the manifest meta-data, stored preferences and Build, and
 * caches most of them in mutable fields after the first lookup. Each cached getter treats its
 * field's empty value, 0 or an empty string, as not yet loaded. A lookup that returns that same
 * empty value is therefore repeated on every later call. The OS and version strings are fixed when
 * the instance is built.
 */
package app.device

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DeviceInfo @Inject constructor(
    /**
     * 上下文
     */
    @param:ApplicationContext private val context: Context,
    /**
     * 偏好设置
     */
    private val prefs: SharedPreferences,
) {
    /**
     * 渠道
     */
    private var channel: String = ""

    /**
     * 版本
     */
    private val version: String = "9.5.8"

    /**
     * 操作系统版本
     */
    private val osVersion: String = Build.VERSION.RELEASE

    /**
     * 缓存的FromType
     */
    private var cachedFromType = 0

    /**
     * 缓存的IMEI
     */
    private var cachedImei = ""

    /**
     * 缓存的设备型号
     */
    private var cachedDeviceModel = ""

    /**
     * 获取FromType
     */
    fun getFromType(): Int {
        // Zero marks "not loaded". DEFAULT_FROM_TYPE applies when meta-data or the key is missing,
        // and a stored 0 value is re-read on every call.
        if (cachedFromType == 0) {
            val metaData = getMetaData()
            cachedFromType = metaData?.getInt(IVP_FROM_TYPE_KEY, DEFAULT_FROM_TYPE) ?: DEFAULT_FROM_TYPE
        }
        return cachedFromType
    }

    /**
     * 获取IMEI
     */
    fun getImei(): String {
        if (cachedImei.isEmpty()) {
            // A missing key or a stored null leaves the cache empty, so prefs are read again next
            // time.
            cachedImei = prefs.getString("imei", "") ?: ""
        }
        return cachedImei
    }

    /**
     * 获取MetaData
     */
    fun getMetaData(): Bundle? {
        // Stays null both when the own-package lookup throws and when the app declares no
        // meta-data.
        var metaData: Bundle? = null
        try {
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            metaData = appInfo.metaData
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return metaData
    }

    /**
     * 获取设备型号 制造商-品牌-型号
     */
    fun getDeviceModel(): String {
        if (cachedDeviceModel.isEmpty()) {
            val manufacturer = Build.MANUFACTURER
            val brand = Build.BRAND
            val model = Build.MODEL
            // Joins the three Build fields with hyphens, e.g. "M", "B" and "X1" give "M-B-X1".
            cachedDeviceModel = "$manufacturer-$brand-$model"
        }
        return cachedDeviceModel
    }

    /**
     * 获取渠道
     */
    fun getChannel(): String {
        if (channel.isEmpty()) {
            // Bundle.getInt yields 0 for a missing or non-int key, giving "0". A missing Bundle
            // gives "", which is retried next call.
            channel = getMetaData()?.getInt(UMENG_CHANNEL_KEY)?.toString() ?: ""
        }
        return channel
    }

    /**
     * 获取操作系统版本
     */
    fun getOsVersion(): String {
        // Returns the release string captured at construction, not a fresh Build read.
        return osVersion
    }

    /**
     * 获取版本
     */
    fun getVersion(): String {
        return version
    }

    /**
     * Meta-data keys read by getChannel and getFromType, plus the from-type fallback.
     */
    companion object {
        /**
         * 友盟渠道键
         */
        const val UMENG_CHANNEL_KEY = "UMENG_CHANNEL"

        /**
         * IVP来源类型键
         */
        const val IVP_FROM_TYPE_KEY = "IVP_FROM_TYPE"

        /**
         * IVP来源类型默认值
         */
        const val DEFAULT_FROM_TYPE = 1181
    }
}
