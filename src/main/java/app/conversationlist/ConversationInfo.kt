package app.conversationlist

import com.welvidor.ivp.core.data.IMUser
import io.rong.imlib.model.Conversation

/**
 * One row of the conversation list: the conversation with [peerUser].
 *
 * [type] is the value of its [Conversation.ConversationType]; [peerIsSender] tells whether the
 * latest message came from the peer; [content] is the text of that message and [sentTime] when it
 * was sent (epoch milliseconds); [unreadCount] how many messages are unread. [intimate] and
 * [operator] mark an intimate peer and an official (operator) account; [draft] is text shown in
 * place of the latest message; [status] is the peer's state ("normal" for an ordinary peer);
 * [remark] the name the user gave the peer, if any; [isTop] is 1 for a conversation pinned to the
 * top of the list, 0 otherwise.
 */
data class ConversationInfo(
    val type: Int = Conversation.ConversationType.PRIVATE.value,
    val peerUser: IMUser,
    val peerIsSender: Boolean = false,
    val content: String = "",
    val sentTime: Long = 0L,
    var unreadCount: Int = 0,
    val intimate: Boolean = false,
    val draft: String = "",
    val status: String = "normal",
    val operator: Boolean = false,
    val remark: String? = null,
    val isTop: Int = 0,
) {
    /**
     * [sentTime] formatted for the row (see [app.common.formatMessageTime]); empty when unset or
     * when it is Long.MAX_VALUE, the marker that pins the built-in entries (ConversationEntries).
     */
    val formatTimeText: String
        get() = if (sentTime in 1 until Long.MAX_VALUE) app.common.formatMessageTime(sentTime) else ""
}
