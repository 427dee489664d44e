/*
 * Plain immutable holder for a rectangle's origin and size in doubles.
 */
package app.common.graphics

class DoubleRect(val x: Double, val y: Double, val width: Double, val height: Double)
