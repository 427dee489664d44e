package time

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Formats the time of a post or comment (epoch milliseconds) for lists: "刚刚" within a minute,
 * minutes or hours ago within a day, "MM-dd HH:mm" within the current year and "yyyy-MM-dd"
 * before that.
 */
object TimeFormatter {

    private const val MINUTE = 60 * 1000L
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR

    @JvmStatic
    fun format(time: Long): String {
        val diff = System.currentTimeMillis() - time
        return when {
            diff in 0 until MINUTE -> "刚刚"
            diff in MINUTE until HOUR -> "${diff / MINUTE}分钟前"
            diff in HOUR until DAY -> "${diff / HOUR}小时前"
            isThisYear(time) -> SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(time)
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(time)
        }
    }

    private fun isThisYear(time: Long): Boolean {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = time }
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
    }
}
