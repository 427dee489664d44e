package app.util

import android.util.Log

/**
 * The app's log: every call writes to logcat under one tag. debug, verbose and log calls are kept
 * only while debug logging is on (setDebug); info, warn and error always are.
 */
object Logger {
    private const val TAG = "ivp"

    @Volatile
    private var debug = true

    @JvmStatic
    fun setDebug(enabled: Boolean) {
        debug = enabled
    }

    @JvmStatic
    fun isNpeLogEnabled(): Boolean = debug

    @JvmStatic
    fun isTimeoutEnabled(): Boolean = debug

    @JvmStatic
    fun d(msg: String?) = debug(msg)

    @JvmStatic
    fun debug(msg: String?) {
        if (debug) Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun debug(tag: String?, msg: String?) = log(tag, msg)

    @JvmStatic
    fun verbose(msg: String?) {
        if (debug) Log.v(TAG, msg.toString())
    }

    @JvmStatic
    fun log(msg: String?) = debug(msg)

    @JvmStatic
    fun log(tag: String?, msg: String?) {
        if (debug) Log.d(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun logWithTag(tag: String?, msg: String?) = log(tag, msg)

    @JvmStatic
    fun logMessage(msg: String?) = debug(msg)

    @JvmStatic
    fun i(msg: String?) = info(msg)

    @JvmStatic
    fun info(msg: String?) {
        Log.i(TAG, msg.toString())
    }

    @JvmStatic
    fun w(msg: String?) = warn(msg)

    @JvmStatic
    fun warn(msg: String?) {
        Log.w(TAG, msg.toString())
    }

    @JvmStatic
    fun e(msg: String?) = error(msg)

    @JvmStatic
    fun error(msg: String?) {
        Log.e(TAG, msg.toString())
    }

    @JvmStatic
    fun error(tag: String?, msg: String?) {
        Log.e(tag ?: TAG, msg.toString())
    }
}
