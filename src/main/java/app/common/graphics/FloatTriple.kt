/*
 * Immutable holder pairing an x, y point with a float value.
 */
package app.common.graphics

class FloatTriple(val x: Float, val y: Float, val value: Float)
