package profile

/**
 * Two fixed label strings kept in one object so callers share the same values.
 */
object ProfileConstants {
    const val FIRST_LABEL = "男"
    const val SECOND_LABEL = "女"
}
