package app.conversationlist

import app.chat.message.buildConversationText
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.rongim.message.parse.IMMessageParser
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage

/**
 * Turns an IM [Conversation] into the [ConversationInfo] row the conversation list shows, its text
 * summed up as the system conversations' is (buildConversationText).
 */
object ConversationItemMapper {

    /**
     * The row for the conversation with [targetId], shown as [peerUser]. Null when the
     * conversation has no latest message whose text can be shown.
     */
    fun toConversationItem(targetId: String, conversation: Conversation, peerUser: IMUser): ConversationInfo? {
        val latestMessage = conversation.latestMessage as? TextMessage ?: return null
        return ConversationInfo(
            type = conversation.conversationType.value,
            peerUser = peerUser,
            peerIsSender = conversation.senderUserId == targetId,
            content = IMMessageParser.getContentFromRawMessage(latestMessage)?.let {
                buildConversationText(conversation.senderUserId.orEmpty(), targetId, it, IMMessageParser.getExtraFromRawMessage(latestMessage))
            }.orEmpty(),
            sentTime = conversation.sentTime,
            unreadCount = conversation.unreadMessageCount,
        )
    }
}
