/*
 * Compares simple class names only, so a MainActivity class in any package counts, and a null
 * activity gives false.
 */
package app.util

import android.app.Activity

object MainActivityChecker {

    fun isMainActivity(activity: Activity?): Boolean =
        activity?.javaClass?.simpleName == "MainActivity"
}
