/*
 * Holds one left-to-right two-color GradientDrawable, created once and shared wherever it is
 * referenced.
 */
package app.injection

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

val gradientBackground = GradientDrawable(
    GradientDrawable.Orientation.LEFT_RIGHT,
    intArrayOf(Color.parseColor("#6236FF"), Color.parseColor("#9B66FF"))
)
