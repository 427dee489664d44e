/*
 * One message record with its msgId, text, addTime kept as a raw string, and its target users.
 */
package com.welvidor.ivp.core.api.model

data class GroupGreetHistoryBean(
    val msgId: String,
    val msg: String,
    val addTime: String,
    val userList: List<GroupGreetTargetBean>,
)
