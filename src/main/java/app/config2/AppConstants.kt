/*
 * Groups three compile-time constants for paging, debounce timing and a default mode.
 */
package app.config2

object AppConstants {
    const val PAGE_SIZE: Int = 16
    const val DEBOUNCE_MS: Long = 250
    const val DEFAULT_MODE: Int = 0
}
