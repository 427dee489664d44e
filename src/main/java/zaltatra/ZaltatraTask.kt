/*
 * Turns a task response into a model and formats a remaining time as a day count followed by
 * hh:mm:ss.
 */
package zaltatra

import com.welvidor.ivp.core.api.model.ZaltatraTaskResponse

fun buildModel(response: ZaltatraTaskResponse): ZaltatraModel {
    var endTime = response.endTime - response.systemTime
    // An end time at or before the system time gives 0 instead of a negative remainder.
    if (endTime <= 0) {
        endTime = 0
    }
    return ZaltatraModel(endTime, response.taskList)
}

fun Long.formatRemainTime(): String {
    // For example, 90061000 ms gives 1天 01:01:01.
    val day = "${this / 24 / 60 / 60 / 1000}天"

    val hour = (this / 60 / 60 / 1000 % 24).padTime()
    val minute = (this / 60 / 1000 % 60).padTime()
    val sec = (this / 1000 % 60).padTime()

    return "$day $hour:$minute:$sec"
}

/**
 * Pads single-digit values with a leading zero.
 */
fun Long.padTime(): Any = if (this < 10) "0$this" else this
