/*
 * Converts between dp and px using the system display density.
 */
package app.util

import android.content.res.Resources

fun getDensity(): Float {
    return Resources.getSystem().displayMetrics.density
}

fun Int.pxToDp(): Int {
    // Adds 0.5 before truncating, so 44 px at density 3.0 gives 14.67 + 0.5 = 15.17, which becomes
    // 15.
    return (this / getDensity() + 0.5f).toInt()
}

fun Float.dpToPxFloat(): Float {
    return this * getDensity()
}

fun Int.dpToPx(): Int {
    // This truncates instead of rounding, so 5 dp at density 1.5 gives 7.5, which becomes 7.
    return (this * getDensity()).toInt()
}
