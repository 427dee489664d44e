/*
 * Declares three integer state codes, 0, 1 and 2, as top-level constants.
 */
package app.shield

const val STATE_0 = 0
const val STATE_1 = 1
const val STATE_2 = 2
