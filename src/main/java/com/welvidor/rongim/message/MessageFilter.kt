package com.welvidor.rongim.message

import app.common.AppConstants
import app.im.ImIdentityHelper
import app.im.UserSessionStore
import app.util.Logger
import com.welvidor.ivp.core.api.model.MessageSection
import com.welvidor.rongim.message.parse.IMMessageExtra
import com.welvidor.rongim.message.parse.IMMessageParser
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

/**
 * 消息过滤器，判读哪些消息不进行显示。
 *
 * 被过滤的新消息会调用 clearRongUnreadStatus 将发送者的未读数清零。
 */
object MessageFilter {

    /**
     * 判断新消息是否需要过滤，过滤时清除该发送者的未读状态
     */
    fun filterNewMessage(message: Message): Boolean {
        val messageExtra = IMMessageParser.getExtraFromRawMessage(message)
        val senderId = message.senderUserId

        // 通话消息不过滤
        if (messageExtra?.section == MessageSection.CALL.value) {
            return false
        }
        if (!filterMyMessage(messageExtra, senderId) &&
            !filterLikeMessage(senderId, messageExtra) &&
            !filterOtherFromType(messageExtra)
        ) {
            return false
        }
        Logger.debug("filter new message $message")
        clearRongUnreadStatus(senderId)
        return true
    }

    /**
     * 过滤点赞消息
     */
    private fun filterLikeMessage(senderId: String, imMessageExtra: IMMessageExtra?): Boolean {
        val isUser = UserSessionStore.getCurrentUser().isAuthenticated == 1
        val isNotSystem = !ImIdentityHelper.isSystemUser(senderId)
        return isUser && isNotSystem && isLikeMessage(imMessageExtra)
    }

    /**
     * 过滤自己发送的消息，filterMySelfMsg 为 0 时不过滤
     */
    private fun filterMyMessage(imMessageExtra: IMMessageExtra?, senderId: String): Boolean {
        if (imMessageExtra?.filterMySelfMsg == 0) {
            return false
        }
        return ImIdentityHelper.isSelfSender(senderId)
    }

    /**
     * limit.fromType 不为空且既不包含 "0000" 也不包含 F_TYPE，并且版本大于 5 时过滤
     */
    fun filterOtherFromType(imMessageExtra: IMMessageExtra?): Boolean {
        // 取不到扩展信息则不过滤
        if (imMessageExtra == null) {
            return false
        }

        val fromTypeList = imMessageExtra.limit?.fromType
        val v6FilterOthers = fromTypeList != null && (fromTypeList.contains("0000") || fromTypeList.contains(AppConstants.F_TYPE.toString())).not()

        return imMessageExtra.version.getVersionInt() > 5 && v6FilterOthers
    }

    /**
     * 取版本首字符的字符码，版本为空时返回 1
     */
    private fun String?.getVersionInt(): Int {
        if (this.isNullOrEmpty()) {
            return 1
        }
        return try {
            this[0].code
        } catch (ex: Exception) {
            1
        }
    }

    /**
     * 过滤历史消息，目前包括点赞
     */
    fun filterHistoryLikeMessage(imMessageExtra: IMMessageExtra?): Boolean {
        return UserSessionStore.getCurrentUser().isAuthenticated == 1 && isLikeMessage(imMessageExtra)
    }

    private fun isLikeMessage(imMessageExtra: IMMessageExtra?): Boolean {
        return imMessageExtra?.section == MessageSection.LIKE.value
    }

    /**
     * 判断是否是招呼消息
     */
    fun isGreetingMessage(message: Message) = IMMessageParser.getExtraFromRawMessage(message)?.greeting == 1

    /**
     * 清除融云会话的未读状态
     */
    private fun clearRongUnreadStatus(
        targetId: String,
        conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE
    ) {
        RongIMClient.getInstance()
            .clearMessagesUnreadStatus(conversationType, targetId, object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(success: Boolean?) {
                    Logger.info("RongIM clear $targetId UnreadStatus success")
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    Logger.info("RongIM clear $targetId UnreadStatus onError: $errorCode")
                }
            })
    }
}
