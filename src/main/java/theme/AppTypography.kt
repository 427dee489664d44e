package theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Type scale and primary colour of the app's Compose screens (AppTheme): the top app bar title
 * (h6) is 18.sp bold, and primary is the app's red.
 */
val AppTypography = Typography(h6 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold))

val PrimaryColor = Color(0xFFE51C23)
