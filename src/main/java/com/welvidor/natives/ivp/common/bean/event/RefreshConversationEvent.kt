/*
 * Data class carrying one required target id string, compared by value.
 */
package com.welvidor.natives.ivp.common.bean.event

data class RefreshConversationEvent(
    val targetId: String
)
