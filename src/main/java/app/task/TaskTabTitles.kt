package app.task

/** The titles of the daily task dialog's tabs, by position (tab 0 shows its own layout). */
object TaskTabTitles {
    fun titles(): List<String> = listOf("福利", "任务", "活动")
}
