/*
 * Builds request timestamps from one shared formatter with a millisecond pattern.
 */
package app.request

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random

object RequestIds {
    private val dateFormat = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault())

    @JvmStatic
    val requestDateFormat: SimpleDateFormat
        get() = dateFormat

    /**
     * Current time followed by three random digits.
     */
    @JvmStatic
    fun generateTimestamp(): String {
        var stringBuilder = StringBuilder(dateFormat.format(Date()))
        val random = Random()
        var i = 0
        // The loop appends a digit from 0 to 9 on each pass and returns once i reaches 2, so it
        // always appends exactly three digits. The 17-character timestamp therefore grows to 20
        // characters.
        while (true) {
            stringBuilder = stringBuilder.append(random.nextInt(10))
            if (i >= 2) return stringBuilder.toString()
            i++
        }
    }
}
