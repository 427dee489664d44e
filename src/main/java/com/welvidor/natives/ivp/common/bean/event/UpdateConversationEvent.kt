/*
 * Data class with mutable, defaulted fields; mutation changes its equals and hashCode.
 */
package com.welvidor.natives.ivp.common.bean.event

data class UpdateConversationEvent(
    var targetId: String = "",
    var clearUnreadCount: Boolean = false,
)
