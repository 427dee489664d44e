/*
 * Module-internal color constants, given as ARGB literals, for light and dark use.
 */
package theme

import androidx.compose.ui.graphics.Color

internal val lightColor = Color(0xFFF7F7F7)
internal val darkColor = Color(0xFFE51C23)
