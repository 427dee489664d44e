package util

/**
 * Age text of the profile pages.
 */
object AgeUtil {

    /** "25岁" for an age above 0; an unset age (0 or less) gives an empty text. */
    @JvmStatic
    fun formatAge(age: Int): String = if (age > 0) "${age}岁" else ""
}
