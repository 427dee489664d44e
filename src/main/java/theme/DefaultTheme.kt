/*
 * Material Typography that overrides only h6, making it 18sp bold; every other text style keeps
 * Material's defaults.
 */
package theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal val defaultTheme = Typography(
    h6 = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    ),
)
