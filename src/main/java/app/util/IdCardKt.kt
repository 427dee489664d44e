/*
 * Validates an ID number in three steps. First the 15- or 18-character pattern, then the first two
 * digits against a fixed list, then the embedded birth date, which must be a real date that is not
 * later than now.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

fun isValidIdCard(idString: String): Boolean {
    val matchChar15 =
        Pattern.compile("^[1-9]\\d{14}").matcher(idString)
    val matchChar18 =
        Pattern.compile("^[1-9]\\d{16}[\\dxX]$").matcher(idString)
    // The 15-digit pattern has no end anchor, so longer digit strings also pass it. The length
    // switch below then returns false for any length other than 15 or 18.
    if (!(matchChar15.find() || matchChar18.find())) {
        Logger.error("regex not match")
        return false
    }
    val province = idString.substring(0, 2)
    // Both patterns force digits into the first two places, and every list entry is two digits
    // between commas, so this substring test can only match a whole entry.
    if ("11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91".contains(
            province
        ).not()
    ) {
        Logger.error("province not match")
        return false

    }
    return when (idString.length) {
        15 -> {
            val birth = idString.substring(6, 12)
            // A 15-character number holds a six-digit yyMMdd date, which is read as being in the
            // 1900s: 800101 becomes 19800101.
            isValidBirthDate("19$birth")
        }
        18 -> {
            val birth = idString.substring(6, 14)
            isValidBirthDate(birth)
        }
        else -> false
    }
}

fun isValidBirthDate(birth: String): Boolean {
    val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    return try {
        val date = sdf.parse(birth)
        // Formatting the date back and comparing it rejects dates that lenient parsing rolls over,
        // for example a 30th of February that parses to early March. It also rejects trailing text
        // that parse ignores.
        if (date != null && sdf.format(date) == birth) {
            // A birth date of today still passes, because it parses to midnight, which is not
            // after now.
            date.after(Date()).not()
        } else false
    } catch (e: Exception) {
        false
    }
}
