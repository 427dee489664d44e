package com.welvidor.rongim.greeting.group

/**
 * One sent group greeting: its id, text, send time and the users it went to.
 */
data class GroupGreetHistoryModel(
    val messageId: String,
    val content: String,
    val time: String,
    val list: List<GroupGreetTargetModel>,
)
