package app.common

import android.content.Context

/** App facts the settings screen shows or hides items by. */
object AppInfo {

    /**
     * Whether this build leaves the About item out of the settings. No file of the app names a
     * build that does, so every build shows it.
     */
    @JvmStatic
    fun shouldHideAbout(): Boolean = false

    /** The installed version name, as the package manager reports it. */
    @JvmStatic
    fun getVersionName(context: Context): String = context.getPackageVersion()
}
