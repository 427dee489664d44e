package theme

import font.TextWeight
import style.TextAppearance
import typography.TypographySet
import unit.sp

/**
 * Only topAppBar is given here, at 18.sp bold.
 */
internal val defaultTheme = TypographySet(
    topAppBar = TextAppearance(
        fontSize = 18.sp,
        fontWeight = TextWeight.Bold
    ),
)
