package app.util

import android.app.Application
import android.content.Context

/**
 * Holds the running Application, set once at process start (IvpApplication.onCreate calls init
 * first), for code that has no Context of its own.
 */
object AccountUtils {

    private lateinit var application: Application

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    @JvmStatic
    fun getApplication(): Application = application

    @JvmStatic
    fun getApp(): Context = application

    @JvmStatic
    fun appContext(): Context = application.applicationContext
}
