package app.util

import android.app.Application
import android.content.Context
import android.content.res.Configuration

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

    /** True when the device's screen is in the large or xlarge size class (a tablet). */
    @JvmStatic
    fun isTablet(): Boolean {
        val size = application.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /**
     * Whether the recharge input shows the exchange-rate hint ("1元等于1000金豆"); every build of
     * the app shows it.
     */
    @JvmStatic
    fun shouldShowHint(): Boolean = true

    /**
     * Whether payments get the 20% discount: on tablets, where the pay-way items show the
     * discount text (PayWayView).
     */
    @JvmStatic
    fun hasDiscount(): Boolean = isTablet()

    /**
     * Whether this build signs users in with QQ, so login opens the QQ login page; set at
     * start-up by the builds that do, false otherwise.
     */
    @JvmStatic
    var isQqLogin: Boolean = false
}
