/*
 * Turns Rong IM messages and conversations into the app's own message models. Text and
 * CustomSystemMessage bodies share one layout: the first six characters are a prefix and the rest
 * is the message. Their extra string is JSON read into IMMessageExtra. The user lookup parses the
 * latest message's JSON user info and picks one party by comparing ids with the conversation
 * target.
 */
package com.welvidor.rongim.message.parse

import app.util.GsonUtil
import app.util.Logger
import com.welvidor.rongim.config.CustomSystemMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.TextMessage

object IMMessageParser {
    // ======================== User ========================
    @JvmStatic
    fun getUserFromRawMessage(conversation: Conversation): IMMessageUser? {
        // With no JSON user info on the latest message, there is nothing to parse.
        val extraJson = conversation.latestMessage.jsonUserInfo ?: return null
        return try {
            val userJsonString = extraJson.optString("extra")
            Logger.i("userJsonString: $userJsonString")
            // The nested extra value is itself a JSON string, so it is parsed a second time.
            val rawUser = GsonUtil.fromJson(userJsonString, IMMessageRawUser::class.java) ?: return null

            // When the conversation target is the ti party, its fields are used; otherwise the fi
            // fields are used.
            return if (conversation.targetId == rawUser.ti) {
                IMMessageUser(userId = rawUser.ti, avatar = rawUser.tiAvatar, nickname = rawUser.tiName)
            } else {
                IMMessageUser(userId = rawUser.fi, avatar = rawUser.fiAvatar, nickname = rawUser.fiName)
            }
        } catch (e: Exception) {
            // Any exception thrown while parsing gives null instead of propagating to the caller.
            null
        }
    }

    // ====================== Content =======================
    private fun stringContentToIMMessageContent(content: String?): IMMessageContent? {
        // At least seven characters are needed so the body is not empty: "abcdefhi" gives prefix
        // "abcdef" and message "hi", while "abcdef" gives null.
        if (content == null || content.length <= 6) return null

        // 前 6 位为消息前缀，其余为消息正文
        val prefix = content.substring(0, 6)
        // The prefix is exactly the first six characters, so this keeps everything from index 6
        // on.
        val message = content.removePrefix(prefix)
        return IMMessageContent(
            prefix = prefix,
            message = message,
        )
    }

    @JvmStatic
    fun getContentFromRawMessage(message: Message) = getContentFromRawMessage(message.content)

    fun getContentFromRawMessage(messageContent: MessageContent?): IMMessageContent? {
        // Only TextMessage and CustomSystemMessage are read; any other content type, or null,
        // gives null.
        return when (messageContent) {
            is TextMessage -> stringContentToIMMessageContent(messageContent.content)
            is CustomSystemMessage -> stringContentToIMMessageContent(messageContent.content)
            else -> null
        }
    }

    // ====================== Extra =========================
    fun getExtraFromRawMessage(message: Message) = getExtraFromRawMessage(message.content)

    /**
     * Uses the same type dispatch as the content lookup, but reads the extra field instead of the
     * body.
     */
    fun getExtraFromRawMessage(messageContent: MessageContent?): IMMessageExtra? =
        when (messageContent) {
            is TextMessage -> stringExtraToIMMessageExtra(messageContent.extra)
            is CustomSystemMessage -> stringExtraToIMMessageExtra(messageContent.extra)
            else -> null
        }

    private fun stringExtraToIMMessageExtra(extra: String?): IMMessageExtra? {
        extra ?: return null
        return try {
            // Malformed JSON that throws here is turned into null by the catch below.
            GsonUtil.fromJson(extra, IMMessageExtra::class.java)
        } catch (e: Exception) {
            null
        }
    }

    // ====================== LocalMessage ===========================
    // 将本地保存的消息体转为发送时的消息体
    fun localMessageContentToMessageContent(localContent: String?): String? {
        Logger.i(localContent)
        // Uses the same six-character rule as the content parser: the string must be longer than
        // the prefix, or the result is null.
        if (localContent == null || localContent.length <= 6) return null

        val prefix = localContent.substring(0, 6)
        val message = localContent.removePrefix(prefix)
        Logger.i(message)
        // Rebuilds the outgoing form by keeping the prefix and putting only the msg value from the
        // stored JSON body after it.
        return "${prefix}${GsonUtil.getValue(message, "msg")}"
    }
}
