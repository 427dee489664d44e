package com.welvidor.rongim.message.event

import com.welvidor.ivp.core.api.model.LimitedTaskBean
import com.welvidor.ivp.core.data.AudioCallInfo

/**
 * EventBus events that SignalMessageConverter posts for the server's signal messages. Subscribers
 * take a SignalMessageEvent and pick the kinds they handle with `is`.
 */
sealed class SignalMessageEvent

/** A call signal (invite, cancel, hang-up, balance update ...); posted sticky. */
data class CallNotificationEvent(val audioCallInfo: AudioCallInfo) : SignalMessageEvent()

/**
 * The couple (CP) level with the peer [peerIMUserId] changed to [level] with [value] points;
 * [upgrade] is true when the level went up.
 */
data class CoupleUpdateEvent(
    val level: Int,
    val value: Double,
    val upgrade: Boolean,
    val peerIMUserId: String,
) : SignalMessageEvent()

/** The server asks to show a dialog with [title] and [message]; [notificationMode] says how. */
data class DialogEvent(
    val title: String,
    val message: String,
    val notificationMode: Int,
) : SignalMessageEvent()

/** Whether free video minutes are left, and how many calls ([minutes]) remain. */
data class FreeVideoEvent(val hasFreeMinutes: Boolean, val minutes: Int) : SignalMessageEvent()

/** A timed task started or changed; [task] is the new task. */
data class RefreshLimitedTaskEvent(val task: LimitedTaskBean) : SignalMessageEvent()

/** The friend gift store changed and should be loaded again. */
class UpdateGiftStoreEvent : SignalMessageEvent()

/** A task finished; [showPoint] is true while a reward is left to collect. */
data class UpdateTaskPointEvent(val showPoint: Boolean) : SignalMessageEvent()
