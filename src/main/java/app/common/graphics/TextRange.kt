/*
 * Immutable span of text given by a start location and length.
 */
package app.common.graphics

class TextRange(val location: Int, val length: Int)
