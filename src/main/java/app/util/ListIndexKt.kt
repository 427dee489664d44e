/*
 * Bounds checks for list positions; the two functions are exact negations of each other.
 */
package app.util

fun List<Any>.isIndexOutOfBounds(position: Int): Boolean {
    return position < 0 || position >= size
}

fun List<Any>.isIndexInBounds(position: Int): Boolean {
    return position >= 0 && position < size
}
