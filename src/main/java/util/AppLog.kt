package util

import app.util.Logger

/**
 * Short log calls (info and error) used across the app; each one goes to the app's log,
 * [Logger], so every message lands under the same logcat tag.
 */
object AppLog {

    @JvmStatic
    fun i(msg: String?) = Logger.i(msg)

    @JvmStatic
    fun e(msg: String?) = Logger.e(msg)
}
