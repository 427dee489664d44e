/*
 * Applies a Material theme to composable content, combining a dark color palette built around the
 * shared primary color with the shared typography.
 */
package com.welvidor.ivp.core.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import theme.AppTypography
import theme.PrimaryColor

val colors = darkColors(primary = PrimaryColor)

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = colors, typography = AppTypography, content = content)
}
