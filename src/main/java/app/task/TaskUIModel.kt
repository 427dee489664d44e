package app.task

import com.welvidor.ivp.core.api.model.TaskBean

/**
 * A row of the task lists (TaskListAdapter): a section header or a task, with its place in the
 * list so the first and last rows can round their corners.
 */
sealed class TaskUIModel {
    data class Header(val title: String) : TaskUIModel()

    data class Task(
        val bean: TaskBean,
        val isFirst: Boolean,
        val isLast: Boolean,
    ) : TaskUIModel()
}
