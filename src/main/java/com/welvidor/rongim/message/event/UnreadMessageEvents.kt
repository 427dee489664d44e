package com.welvidor.rongim.message.event

import com.welvidor.ivp.core.data.IMUser

/** The unread messages of the conversation with [targetId] should be marked read. */
data class NeedClearUnreadMessageEvent(val targetId: String)

/** Unread messages were cleared; the total unread count should be read again. Posted sticky. */
class ClearUnreadMessageEvent

/** A private message from [imUser] arrived; shown as a notification while the app is in the background. */
data class MessageNotificationEvent(val imUser: IMUser)
