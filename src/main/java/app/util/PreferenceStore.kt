package app.util

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap

/**
 * Key-value settings kept in a private SharedPreferences file of the application.
 *
 * getInstance() and getDefault() give the app's shared "config" file, the same file that Hilt
 * injects as SharedPreferences (di.AppModule). getInstance(name), of(name), open(name) and
 * getStore(name) give the file of that name. One store is kept per file name. Writes are applied
 * asynchronously; reads see them at once. Missing keys read as false, 0 or "" unless a default is
 * given.
 */
class PreferenceStore private constructor(private val prefs: SharedPreferences) {

    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        prefs.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    @JvmOverloads
    fun getString(key: String, defaultValue: String = ""): String =
        prefs.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun setString(key: String, value: String?) = putString(key, value)

    @JvmOverloads
    fun getInt(key: String, defaultValue: Int = 0): Int = prefs.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    @JvmOverloads
    fun getLong(key: String, defaultValue: Long = 0L): Long = prefs.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun put(key: String, value: Int) = putInt(key, value)

    fun put(key: String, value: Boolean) = putBoolean(key, value)

    fun contains(key: String): Boolean = prefs.contains(key)

    companion object {
        /** The app's shared preferences file, as provided by di.AppModule. */
        private const val DEFAULT_NAME = "config"

        private val stores = ConcurrentHashMap<String, PreferenceStore>()

        @JvmStatic
        fun getInstance(): PreferenceStore = getInstance(DEFAULT_NAME)

        @JvmStatic
        fun getInstance(name: String): PreferenceStore = stores.getOrPut(name) {
            val context: Context = AccountUtils.getApp()
            PreferenceStore(context.getSharedPreferences(name, Context.MODE_PRIVATE))
        }

        @JvmStatic
        fun getDefault(): PreferenceStore = getInstance()

        @JvmStatic
        fun of(name: String): PreferenceStore = getInstance(name)

        @JvmStatic
        fun open(name: String): PreferenceStore = getInstance(name)

        @JvmStatic
        fun getStore(name: String): PreferenceStore = getInstance(name)
    }
}
