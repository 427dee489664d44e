package theme

/**
 * Type scale and primary colour of the app's Compose screens (AppTheme): the type scale is
 * [defaultTheme] (top app bar title, h6, 18.sp bold) and primary is [darkColor], the app's red.
 */
val AppTypography = defaultTheme

val PrimaryColor = darkColor
