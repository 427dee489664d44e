/*
 * Holds a single compile-time count limit of five, shared as a constant.
 */
package profile

object ImageLimits {
    const val maxCount = 5
}
