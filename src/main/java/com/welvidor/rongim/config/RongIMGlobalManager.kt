/*
 * Sets up the RongIM client and decides what happens to each incoming message. init prepares the
 * SDK and registers the two custom message types before RongIMClient.init, then attaches a
 * connection-status listener and a receive listener; reinit switches the app key and runs init
 * again. Every connection status is posted as a sticky event, and being kicked offline by another
 * client clears user data and opens MainActivity. Signal messages go to SignalMessageConverter.
 * Other messages that pass MessageFilter go to the chat room datasource or to a sticky
 * ReceiveMessageEvent, and private non-broadcast ones can also lead to a notification.
 */
package com.welvidor.rongim.config

import android.content.Context
import app.auth.AppSettings
import app.auth.ConnectionStatusEvent
import com.welvidor.natives.ivp.common.bean.event.ReceiveMessageEvent
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource
import com.welvidor.rongim.message.CustomNotificationHelper
import com.welvidor.rongim.message.MessageFilter
import com.welvidor.rongim.message.SignalMessageConverter
import com.welvidor.rongim.message.event.MessageNotificationEvent
import im.constants.KeySelector
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import javax.inject.Inject
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus
import datasource.RemoteUserDatasource
import setup.RongInitializer
import app.util.ActivityChecker
import app.util.Logger
import app.util.PreferenceStore
import app.util.ShareDataTester

@Singleton
class RongIMGlobalManager @Inject constructor(
    private val chatRoomInMemoryDatasource: ChatRoomInMemoryDatasource,
    private val remoteUserDatasource: RemoteUserDatasource,
) {

    /**
     * Registers the types before RongIMClient.init and attaches both listeners after it. Both the
     * log line and the client use the key that KeySelector.selectKey() returns at the moment of
     * the call.
     */
    fun init(context: Context) {
        RongInitializer.prepare()
        Logger.info("RongIM, test: ${ShareDataTester.markTestFlag()}, appId: ${KeySelector.selectKey()}")
        registerMessageTypes()
        RongIMClient.init(context, KeySelector.selectKey())
        registerConnectionListener()
        addReceiveMessageListener()
    }

    /**
     * Clears AppSettings user data first, then asks ActivityChecker to open MainActivity by its
     * fully qualified class name.
     */
    private fun navigateToMainPage() {
        AppSettings.clearUserData()
        ActivityChecker.getInstance().navigateTo("com.welvidor.natives.ivp.mainpage.MainActivity")
    }

    private fun registerMessageTypes() {
        RongIMClient.registerMessageType(listOf(CustomSystemMessage::class.java, SignalMessage::class.java))
    }

    private fun registerConnectionListener() {
        RongIMClient.setConnectionStatusListener { status ->
            Logger.info("RongIM ConnectionStatus: ${status.message}")
            // A sticky post means a subscriber that registers later still receives the most recent
            // status.
            EventBus.getDefault().postSticky(ConnectionStatusEvent(status))
            // Only this status triggers navigation; every other status is just logged and posted.
            if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                navigateToMainPage()
            }
        }
    }

    /**
     * Switches the key on the existing client instance, then reruns all of init, which registers
     * the message types and sets both listeners again.
     */
    fun reinit(context: Context) {
        RongIMClient.getInstance().switchAppKey(KeySelector.selectKey())
        init(context)
    }

    private fun addReceiveMessageListener() {
        RongIMClient.setOnReceiveMessageListener(object : RongIMClient.OnReceiveMessageWrapperListener() {
            // Returns false on every path. A null message passes the signal check as false and is
            // skipped by the let block.
            override fun onReceived(message: Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
                Logger.info("RongIM message: $message, left: $left, hasPackage: $hasPackage, offline: $offline")

                // Signal messages skip MessageFilter, the chat room and refresh handling, and
                // notifications.
                if (message?.objectName == "s:signal") {
                    SignalMessageConverter.handleSignalMessage(message)
                    return false
                }

                message?.let {
                    // A message for which filterNewMessage returns true is dropped entirely.
                    if (!MessageFilter.filterNewMessage(it)) {
                        // An "s:imi" message is posted with the flag false and never reaches the
                        // notification branch below.
                        val isDirectBroadcast = (it.objectName == "s:imi")
                        if (it.conversationType == Conversation.ConversationType.CHATROOM) {
                            chatRoomInMemoryDatasource.onMessageReceived(it)
                        } else {
                            // A non-chat-room message is posted only while needsRefresh is set and
                            // its receivedTime is not earlier than lastUpdateTime. For example,
                            // with lastUpdateTime 1000, receivedTime 1000 is posted and 999 is
                            // not.
                            if (AppSettings.needsRefresh && AppSettings.lastUpdateTime <= it.receivedTime) {
                                EventBus.getDefault().postSticky(
                                    ReceiveMessageEvent(
                                        it,
                                        !isDirectBroadcast,
                                    ),
                                )
                            }
                        }

                        // This check runs independently of the branch above, so a private message
                        // can be posted as an event and also notified.
                        if (it.conversationType == Conversation.ConversationType.PRIVATE && !isDirectBroadcast) {
                            // With pay enabled, the sender is fetched asynchronously and a
                            // non-sticky MessageNotificationEvent carries the result; the custom
                            // notification path is skipped.
                            if (AppSettings.isPayEnabled) {
                                val friendId = it.targetId
                                remoteUserDatasource.fetchUser(friendId) { imUser ->
                                    EventBus.getDefault().post(MessageNotificationEvent(imUser))
                                }
                            } else {
                                val canShowNotification =
                                    PreferenceStore.getInstance().getBoolean("custom_notification", true)
                                // The comparison is strict and uses sentTime, unlike the
                                // receivedTime check above: sentTime 1000 against lastUpdateTime
                                // 1000 is not new.
                                val isNewMsg = it.sentTime > AppSettings.lastUpdateTime
                                // A custom notification needs all four: the preference (default
                                // true), the helper's consent, a send time after the last update,
                                // and teenager mode off.
                                if (canShowNotification &&
                                    CustomNotificationHelper.enableDisplay() &&
                                    isNewMsg &&
                                    !AppSettings.isTeenagerOpen
                                ) {
                                    Logger.info("show custom notification")
                                    // Looks up the conversation by senderUserId, whereas the pay
                                    // branch fetches the user by targetId.
                                    CustomNotificationHelper.getConversation(it.senderUserId)
                                }
                            }
                        }
                    }
                }
                return false
            }
        })
    }
}
