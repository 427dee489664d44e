/*
 * Picks the display string by metre thresholds. Under 2000 gives "<2km". Under 10000 gives one
 * decimal (3456 → 3.456 → "3.5km"). Under 200000 gives truncated whole km (50999 → "50km").
 * Anything else gives ">200km".
 */
package app.nearby

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 将距离格式化尽量短的形式。
 */
internal object DistanceFormatter {
    fun formatDistance(distance: Int): String {
        val bigDecimal = BigDecimal((distance.toDouble()) / 1000)
        val km = bigDecimal.setScale(1, RoundingMode.HALF_UP)
        return when {
            distance < 2000 -> {
                "<2km"
            }
            distance < 10_000 -> {
                "${km}km"
            }
            distance < 200_000 -> {
                "${distance / 1000}km"
            }
            else -> {
                ">200km"
            }
        }
    }
}
