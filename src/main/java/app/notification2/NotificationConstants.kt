/*
 * Holds the Chinese display names for notification channels, the "running in background" notices
 * and the key strings used by the notification2 package, all as compile-time constants.
 */
package app.notification2

internal object NotificationConstants {
    const val CALL_REMINDER_CHANNEL = "来电提醒"
    const val CALL_PROMPT_CHANNEL = "通话提示"
    const val MESSAGE_PUSH_CHANNEL = "消息推送"
    const val CHAT_MESSAGE_CHANNEL = "聊天消息"
    const val VOICE_CALL_REMINDER_CHANNEL = "语音通话提醒"
    const val VOICE_INVITE_CHANNEL = "语音邀请"
    const val OFFLINE_MESSAGE_REMINDER_CHANNEL = "离线消息提醒"
    const val SWEET_MESSAGE_CHANNEL = "甜言消息"
    const val WEIMAI_MESSAGE_CHANNEL = "微麦消息"
    const val FRIENDS17_MESSAGE_CHANNEL = "17交友消息"
    const val MESSAGE_CHANNEL_NAME = "消息"
    const val MESSAGE_REMINDER_CHANNEL = "消息提醒"
    const val WEIMAI_BACKGROUND_NOTICE = "\"微麦\"正在后台运行"
    const val SWEET_BACKGROUND_NOTICE = "\"甜言\"正在后台运行"

    /**
     * Holds the same text as CALL_REMINDER_CHANNEL.
     */
    const val CALL_REMINDER_ALIAS = "来电提醒"

    const val INCOMING_CALL_ID_KEY = "incoming_call_id"

    const val IM_MESSAGE_ID_KEY = "im_message_id"
    const val CHANNEL_ID_01_KEY = "channel_id_01"
    const val FOREGROUND_CHANNEL_ID_KEY = "foreground_channel_id"

    /**
     * Text meaning "in call", shown while a call is in progress.
     */
    const val IN_CALL_TEXT = "通话中"
}
