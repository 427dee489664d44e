/*
 * Identifies a conversation by target id and an integer conversation type.
 */
package com.welvidor.natives.ivp.common.bean.event

data class DeleteConversationEvent(
    val targetId: String,
    val conversationType: Int,
)
