package app.common

/**
 * The app variant this build is: the "from type" the server and the variant-specific ids key on.
 * 1181 is the main app; 1183 and 1184 are the other variants.
 */
object AppConstants {
    const val VARIANT = 1181

    @JvmField
    val appVariant = VARIANT
}
