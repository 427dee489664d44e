/*
 * Formats a millisecond timestamp for display, choosing the pattern by the first date test that
 * matches, checked from today outward.
 */
package app.common

import android.content.res.Resources
import android.text.format.DateUtils
import com.welvidor.natives.ivp.sdk.R
import java.text.SimpleDateFormat
import java.util.Locale

fun formatRelativeTime(res: Resources, time: Long): String {
    val hhmmFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
    return when {
        // Order matters: today is tested first and shows only HH:mm, the yesterday and day-before
        // strings wrap that same HH:mm text, and any other time gets the MM-dd HH:mm pattern.
        DateUtils.isToday(time) -> hhmmFormatter.format(time)
        DateRules.isYesterday(time) -> res.getString(
            R.string.time_formatter_yesterday,
            hhmmFormatter.format(time)
        )

        DateRules.isDayBeforeYesterday(time) -> res.getString(
            R.string.time_formatter_day_before_yesterday,
            hhmmFormatter.format(time)
        )

        else -> SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(time)
    }
}

fun formatMessageTime(time: Long): String {
    return when {
        DateUtils.isToday(time) -> SimpleDateFormat(
            "HH:mm", Locale.getDefault()
        ).format(time)
        DateRules.isThisYear(time) -> SimpleDateFormat(
            "MM-dd HH:mm", Locale.getDefault()
        ).format(time)
        else -> SimpleDateFormat(
            "yyyy-MM-dd HH:mm", Locale.getDefault()
        ).format(time)
    }
}

/** Object form of the date formatting functions of this file, for callers that name the formatter. */
object DateFormatter {
    /**
     * The call names the top-level function by its package; an unqualified call here would resolve
     * to this member itself and recurse.
     */
    @JvmStatic
    fun formatRelativeTime(res: Resources, time: Long): String = app.common.formatRelativeTime(res, time)
}
