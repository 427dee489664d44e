/*
 * Holds one day cell's number and the display flags the day adapter reads.
 */
package zaltatra

data class DayModel(
    val day: Int,
    var showPoint: Boolean = false,
    var selected: Boolean = false,
    var enable: Boolean = false,
)
