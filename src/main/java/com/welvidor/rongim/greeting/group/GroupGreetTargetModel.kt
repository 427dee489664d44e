package com.welvidor.rongim.greeting.group

/**
 * One user a group greeting goes (or went) to. [hasReply] is true once the user replied
 * (replyStatus 1).
 */
data class GroupGreetTargetModel(
    val userId: String,
    val avatar: String,
    val nickname: String,
    val hasReply: Boolean,
)
