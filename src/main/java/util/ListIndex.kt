package util

/**
 * Whether [index] points at an element of this list (0 until size).
 */
fun List<*>.isValidIndex(index: Int): Boolean = index in indices
