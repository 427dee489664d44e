/*
 * Parses the brand colour once into an ARGB int for shared use.
 */
package app.util

import android.graphics.Color

val BRAND_COLOR = Color.parseColor("#FA6400")
