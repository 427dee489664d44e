/*
 * Turns raw instant-messaging messages into chat UI models and short conversation-list texts. Both
 * createModel and buildConversationText go through parseModel, which drops filtered messages,
 * reads JSON content for versioned messages and picks a model type by prefix. createModel then
 * adds the sender, target, send time and a time-separator label. summarizeText uses the sender id
 * that its caller sets on the model.
 */
package app.chat.message

import app.chat.message.MessageUiModel.AtMessage2
import app.chat.message.MessageUiModel.CallMessage
import app.chat.message.MessageUiModel.DestroyChatRoom as DestroyChatRoomMessage
import app.chat.message.MessageUiModel.GifMessage
import app.chat.message.MessageUiModel.GiftMessage
import app.chat.message.MessageUiModel.ImageMessage
import app.chat.message.MessageUiModel.LocalGifMessage
import app.chat.message.MessageUiModel.RecommendMessage
import app.chat.message.MessageUiModel.RedPacketMessage
import app.chat.message.MessageUiModel.RoomMessage
import app.chat.message.MessageUiModel.StateMessage
import app.chat.message.MessageUiModel.SystemMessage
import app.chat.message.MessageUiModel.VideoMessage
import app.chat.message.MessageUiModel.VoiceMessage
import app.chat.message.MessageUiModel.WebMessage
import app.common.formatMessageTime
import app.common.formatRelativeTime
import emotion.EmotionParser
import app.im.ImIdentityHelper
import app.util.AccountUtils
import app.util.Logger
import com.welvidor.ivp.core.api.model.MessagePrefix
import com.welvidor.rongim.message.MessageFilter
import com.welvidor.rongim.message.RedPacketUserInfo
import com.welvidor.rongim.message.parse.IMMessageContent
import com.welvidor.rongim.message.parse.IMMessageExtra
import com.welvidor.rongim.message.parse.IMMessageParser
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Message
import org.json.JSONException
import org.json.JSONObject

/**
 * Returns an empty label when this message is close in time to the reference one, so no separator
 * is shown. Otherwise it returns a relative time for chat rooms and an absolute time for other
 * conversations.
 */
internal fun formatSendTimeLabel(
    sendTime: Long,
    lastMessageSentTime: Long,
    conversationType: ConversationType,
): String {
    val diff = sendTime - lastMessageSentTime
    val timeSeparatorDuration =
        (if (conversationType == ConversationType.CHATROOM) 10 else 5) * 60 * 1000
    return when {
        // When the reference time is 0, diff equals sendTime itself, so a label is produced.
        diff < timeSeparatorDuration -> ""
        conversationType == ConversationType.CHATROOM -> formatRelativeTime(
            AccountUtils.getApp().resources,
            sendTime
        )

        else -> formatMessageTime(sendTime)
    }
}

/**
 * The "7.0" version is neither empty nor "1.0", so parseModel treats content that carries this
 * version as JSON.
 */
fun buildShareFeeJson(earning: String): String {
    val jsonObj = JSONObject()
    try {
        jsonObj.put("version", "7.0")
        jsonObj.put("shareFeeNew", earning)
    } catch (e: JSONException) {
        Logger.error(e.toString())
    }
    return jsonObj.toString()
}

fun buildVersionJson(): String {
    val jsonObj = JSONObject()
    try {
        jsonObj.put("version", "7.0")
    } catch (e: JSONException) {
        Logger.error(e.toString())
    }
    return jsonObj.toString()
}

/**
 * Returns "" when parseModel filters or cannot map the message. The ids are set before summarizing
 * because summarizeText uses senderId to tell incoming messages from outgoing ones.
 */
fun buildConversationText(
    senderId: String,
    targetId: String,
    content: IMMessageContent,
    extra: IMMessageExtra?,
): String {
    val prefix = content.prefix
    val model = parseModel(content, extra) ?: return ""
    model.senderId = senderId
    model.targetId = targetId
    return summarizeText(model, prefix, extra)
}

fun convertMessages(list: ArrayList<Message>): ArrayList<MessageUiModel> {
    val result = ArrayList<MessageUiModel>()
    if (list.size == 0) {
        return result
    }
    // Each message is timed against the message after it in the list. The last message uses 0, so
    // it always gets a label.
    list.forEachIndexed { index, item ->
        val content = IMMessageParser.getContentFromRawMessage(item)
        if (content != null) {
            Logger.info("content: $content")
            val nextMsg = if (index == list.size - 1) null else list[index + 1]
            // Messages that parseModel rejects are skipped, so the result can be shorter than the
            // input.
            val model = createModel(item, nextMsg?.sentTime ?: 0)
            if (model != null) {
                result.add(model)
            }
        }
    }
    return result
}

/**
 * Fills the model with routing and timing data from the raw message. The rongMessage reference is
 * kept on the model.
 */
fun createModel(message: Message, lastMessageSentTime: Long = 0): MessageUiModel? {
    val content = IMMessageParser.getContentFromRawMessage(message)
    val extra = IMMessageParser.getExtraFromRawMessage(message)
    Logger.debug("content: $content, extra: $extra")
    val model = parseModel(content, extra)
    model?.let {
        it.targetId = message.targetId
        it.senderId = message.senderUserId
        it.sentTime = message.sentTime
        it.timeText =
            formatSendTimeLabel(it.sentTime, lastMessageSentTime, message.conversationType)
        it.rongMessage = message
    }

    // Sender info from the extra is copied only for chat-room messages.
    if (message.conversationType == ConversationType.CHATROOM && model != null) {
        model.senderInfo = extra?.senderInfo
    }

    Logger.info("model: $model, time: ${model?.timeText}, last: $lastMessageSentTime, sent: ${model?.sentTime}")
    return model
}

/**
 * Returns null for filtered messages, malformed JSON content, unknown prefixes, and the prefixes
 * below that need JSON when none is present.
 */
fun parseModel(messageContent: IMMessageContent?, messageExtra: IMMessageExtra?): MessageUiModel? {
    if (MessageFilter.filterHistoryLikeMessage(messageExtra)) {
        return null
    }
    if (MessageFilter.filterOtherFromType(messageExtra)) {
        return null
    }
    val msgPrefix = messageContent?.prefix
    var content = messageContent?.message ?: ""
    var json: JSONObject? = null
    val version = messageExtra?.version ?: ""
    // An empty version or "1.0" means plain-text content, and json stays null. Any other version
    // means the content is a JSON object whose "msg" field becomes the message text.
    if (version.isNotEmpty() && version != "1.0") {
        // new json format
        try {
            json = JSONObject(content)
            Logger.info("[content] $content, [json] $json")
            content = json!!.optString("msg")
        } catch (e: Exception) {
            // JSON content that cannot be parsed drops the whole message rather than falling back
            // to plain text.
            return null
        }
    }

    var model: MessageUiModel? = null
    when (msgPrefix) {
        MessagePrefix.SYSTEM.value -> {
            // Plain-text system messages get a default model with no link or image fields.
            model = if (json == null) {
                SystemMessage()
            } else {
                SystemMessage(
                    json.optString("linkText"),
                    json.optString("linkWwwUrl"),
                    json.optString("linkClientUrl"),
                    json.optString("imgUrl"),
                    json.optInt("templateId"),
                    json.optString("description")
                )
            }
        }

        MessagePrefix.CHAT.value -> {
            val url = EmotionParser.getVipEmotionUrl(content)
            val level = EmotionParser.getEmotionLevel(content)
            Logger.info("$url, $level")
            val shareFeeNew = messageExtra?.shareFeeNew ?: 0
            // Emotion checks come first. A VIP emotion URL wins over a local emotion level, and
            // both apply even to plain-text content. chatType 1 marks a call record. Otherwise the
            // message is treated as text, with optional @-mention fields.
            model = when {
                url.isNotEmpty() -> GifMessage(url, shareFeeNew)
                level > 0 -> LocalGifMessage(level, shareFeeNew)
                json == null -> AtMessage2()
                json.optInt("chatType") == 1 -> {
                    // CallMessage
                    CallMessage(
                        json.optInt("resultType"),
                        json.optInt("time"),
                        json.optInt("sendType") == 1
                    )
                }

                else -> {
                    AtMessage2(
                        shareFeeNew,
                        json.optString("atUserId"),
                        json.optString("atNickname"),
                        json.optString("retryMessage")
                    )
                }
            }
        }

        MessagePrefix.IMAGE.value -> {
            if (json != null) {
                model = ImageMessage(
                    json.optString("url"),
                    json.optString("thumbnailUrl"),
                    json.optInt("width"),
                    json.optInt("height"),
                    json.optBoolean("loading"),
                    messageExtra?.shareFeeNew ?: 0
                )
            }
        }

        MessagePrefix.GIFT.value -> {
            // Gift content is pipe-delimited. For example, "12|a|b|x|x|x|1" gives gift id 12 with
            // store set to true. "abc|a|b" is rejected because the id is not a number, and "12|a"
            // is rejected because it has fewer than three fields.
            val items = content.split("|")
            val giftId = items[0].toIntOrNull()
            if (items.size >= 3 && giftId != null) {
                model = GiftMessage(
                    giftId,
                    items[1],
                    items[2],
                    store = items.size >= 7 && items[6] == "1"
                )
            }
        }

        MessagePrefix.VIDEO.value -> {
            if (json != null) {
                model = VideoMessage(
                    json.optString("url"),
                    json.optString("faceUrl"),
                    json.optBoolean("loading"),
                    messageExtra?.shareFeeNew ?: 0
                )
            }
        }

        MessagePrefix.WEB.value -> {
            if (json != null) {
                model = WebMessage(json.optString("link"), json.optString("url"))
            }
        }

        MessagePrefix.ROOM.value -> {
            if (json != null) {
                model = RoomMessage(json.optString("link"), json.optString("roomId"))
            }
        }

        MessagePrefix.VOICE.value -> {
            if (json != null) {
                model = VoiceMessage(
                    json.optString("url"), json.optInt("duration"), messageExtra?.shareFeeNew ?: 0
                )
            }
        }

        MessagePrefix.RED_PACKET.value -> {
            if (json != null) {
                val type = json.optInt("type")
                // A receiving user is read only for type 3 that has a "recvUser" object. Every
                // other type gets null.
                val grabUser =
                    json.optJSONObject("recvUser")?.let { recvUserJson: JSONObject ->
                        if (type == 3) {
                            return@let RedPacketUserInfo(
                                recvUserJson.optString("userId"),
                                recvUserJson.optString("avatar"),
                                recvUserJson.optString("nickname"),
                                recvUserJson.optInt("coin")
                            )
                        } else {
                            return@let null
                        }
                    }
                // For red packets, the "msg" text becomes the wishes.
                model = RedPacketMessage(
                    json.optString("unisn"),
                    type,
                    wishes = content,
                    grabUser = grabUser
                )
                // Types 1 and 2 also take the total coins and the total count from "rpInfo" when
                // that object exists.
                if (type == 1 || type == 2) {
                    json.optJSONObject("rpInfo")?.let { rp ->
                        model.amount = rp.optInt("totalCoin")
                    }
                    json.optJSONObject("rpInfo")?.let { rp ->
                        model.num = rp.optInt("totalNum")
                    }
                }
            }
        }

        MessagePrefix.RECOMMEND.value -> {
            if (json != null) {
                val leftJson = json.optJSONObject("left")
                val rightJson = json.optJSONObject("right")
                // A missing side gives an empty id and avatar. It is not flagged as an anchor,
                // because a null userType never equals 2.
                val leftId = leftJson?.optString("userId") ?: ""
                val leftAvatar = leftJson?.optString("avatar") ?: ""
                val isLeftAnchor = leftJson?.optInt("userType") == 2
                val rightId = rightJson?.optString("userId") ?: ""
                val rightAvatar = rightJson?.optString("avatar") ?: ""
                val isRightAnchor = rightJson?.optInt("userType") == 2
                model = RecommendMessage(
                    RecommendUser(leftId, leftAvatar, isLeftAnchor),
                    RecommendUser(rightId, rightAvatar, isRightAnchor)
                )
            }
        }

        MessagePrefix.DESTROY_CHAT_ROOM.value -> {
            if (json != null) {
                val type = json.optInt("type")
                // Only type 1 builds a destroy model. Other types leave the model null.
                if (type == 1) {
                    val chatRoomId = json.optInt("chatRoomId")
                    model = DestroyChatRoomMessage(chatRoomId)
                }
            }
        }

        MessagePrefix.STATE.value -> {
            if (json != null) {
                model = StateMessage(
                    json.optInt("newsId"),
                    json.optString("minUrl"),
                    json.optString("content"),
                    json.optInt("type")
                )
            }
        }
    }

    // Sets the text on every produced model, either the raw content or the JSON "msg" field.
    // localId comes only from JSON content and defaults to 0.
    model?.message = content
    model?.localId = json?.optInt("localId", 0) ?: 0
    return model
}

/**
 * Prepends the message prefix to a type-specific summary. Text and system messages prefer the
 * extra's unread text when it is non-empty. A system message sent by the current user yields only
 * the prefix.
 */
internal fun summarizeText(model: MessageUiModel, prefix: String, extra: IMMessageExtra?): String {
    val isNotSelf = ImIdentityHelper.isNotSelfSender(model.senderId)
    val text = when (model) {
        is AtMessage2 -> pickDisplayText(extra?.unreadMsg, model.message)
        is GiftMessage -> if (isNotSelf) "你收到一个[${model.giftName}]" else "你送出一个[${model.giftName}]"
        is CallMessage -> {
            // Call type 1 and type 2 map to fixed texts, and type 2 includes the duration in
            // minutes. Any other type uses the cancelled text.
            when (model.type) {
                1 -> "通话未接听"
                2 -> "通话${model.duration}分钟"
                else -> "通话已取消"
            }
        }

        is SystemMessage -> if (isNotSelf) pickDisplayText(extra?.unreadMsg, model.message) else ""
        is ImageMessage -> "[图片]"
        is VoiceMessage -> "[语音]"
        is VideoMessage -> "[视频]"
        else -> model.message
    }
    return prefix + text
}

internal fun pickDisplayText(displayString: String?, message: String): String {
    // A null or empty display string falls back to the message text.
    return if (displayString.isNullOrEmpty()) message else displayString
}
