package app.common

/**
 * Text helpers for display in banners: long nicknames are cut to a fixed length with an ellipsis.
 */
object TextUtils2 {

    private const val MAX_LENGTH = 6

    /** Returns [text] cut to [maxLength] characters plus "…" when it is longer. */
    @JvmStatic
    @JvmOverloads
    fun formatText(text: String, maxLength: Int = MAX_LENGTH): String {
        return if (text.length > maxLength) text.substring(0, maxLength) + "…" else text
    }
}
