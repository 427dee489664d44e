package app.common

import java.util.Calendar
import java.util.Locale

/**
 * Calendar checks on epoch-millisecond times, against the device's time zone and today's date,
 * and the call-duration text.
 */
object DateRules {

    /** True when time falls on the calendar day before today. */
    @JvmStatic
    fun isYesterday(time: Long): Boolean = isDaysAgo(time, 1)

    /** True when time falls two calendar days before today. */
    @JvmStatic
    fun isDayBeforeYesterday(time: Long): Boolean = isDaysAgo(time, 2)

    /** True when time falls in the current calendar year. */
    @JvmStatic
    fun isThisYear(time: Long): Boolean {
        val date = Calendar.getInstance().apply { timeInMillis = time }
        return date.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
    }

    /**
     * A duration in seconds as "mm:ss", or "H:mm:ss" from one hour on; 75 gives "01:15".
     */
    @JvmStatic
    fun formatDuration(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val secs = seconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, secs)
        }
    }

    private fun isDaysAgo(time: Long, days: Int): Boolean {
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }
        val date = Calendar.getInstance().apply { timeInMillis = time }
        return date.get(Calendar.YEAR) == day.get(Calendar.YEAR) &&
            date.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)
    }
}
