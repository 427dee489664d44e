package app.util

/**
 * dp to px conversion without a context, through the system display metrics ([ScreenUtils]).
 */
object DimenUtils {

    /** A whole dp value to px, rounded to nearest. */
    @JvmStatic
    fun toPx(dp: Int): Int = ScreenUtils.toPx(null, dp)
}
