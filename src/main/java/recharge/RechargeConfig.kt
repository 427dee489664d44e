/*
 * Numeric constants and a list of preset recharge amounts.
 */
package recharge

const val SCALE = 2
const val MAX_AMOUNT = 3000
const val UNIT = 100
val AMOUNT_PRESETS = arrayListOf(10, 30, 60, 100, 200, 500, 2000) // 预设面额
const val PRIZE_DAYS = 7
