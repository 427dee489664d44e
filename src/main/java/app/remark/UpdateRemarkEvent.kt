package app.remark

/**
 * Posted on the EventBus when the remark (alias) of user [targetId] is saved; an empty [remark]
 * means the remark was removed.
 */
data class UpdateRemarkEvent(
    val targetId: String,
    val remark: String,
)
