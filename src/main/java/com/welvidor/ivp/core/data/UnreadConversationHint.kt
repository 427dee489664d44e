/*
 * ObjectBox entity that keeps one unread-conversation preview, keyed by its latest message id.
 */
package com.welvidor.ivp.core.data

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class UnreadConversationHint(
    @Id(assignable = true) var latestMessageId: Long,
    var sentTime: Long,
    var targetId: String,
    var avatar: String,
    var nickname: String,
    var content: String,
)
