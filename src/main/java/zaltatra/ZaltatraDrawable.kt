/*
 * Maps day numbers 1 to 7 to their drawable resources and returns 0 for any other day. The
 * extension lets callers write day.toDayDrawable().
 */
package zaltatra

import com.welvidor.natives.ivp.sdk.R

internal fun getDayDrawable(day: Int): Int {

    return when (day) {
        1 -> R.drawable.newer_7day_day1
        2 -> R.drawable.newer_7day_day2
        3 -> R.drawable.newer_7day_day3
        4 -> R.drawable.newer_7day_day4
        5 -> R.drawable.newer_7day_day5
        6 -> R.drawable.newer_7day_day6
        7 -> R.drawable.newer_7day_day7
        else -> 0
    }
}

internal fun Int.toDayDrawable(): Int = getDayDrawable(this)
