package app.common

import android.content.Context
import android.content.pm.PackageManager

/**
 * The installed app's version name (e.g. "3.2.1") as the package manager reports it; the about
 * screen shows it under the logo. Empty when the package cannot be read.
 */
fun Context.getPackageVersion(): String =
    try {
        packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
