package app.util

import android.app.Application

/**
 * Holds the application for code that has no context of its own.
 */
object AppContextHolder {
    lateinit var application: Application
        private set

    @JvmStatic
    fun init(app: Application) {
        application = app
    }
}
