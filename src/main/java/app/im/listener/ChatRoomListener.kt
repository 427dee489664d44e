/*
 * Declares callbacks for chat room start and stop, message sending, voice recording, cancel and
 * release. When omitted, targetId defaults to "0" and targetNick to empty.
 */
package app.im.listener

/**
 * 聊天室中事件回调的接口
 */
interface ChatRoomListener {
    fun onStart()

    fun onStop()

    /** 发送聊天室消息 */
    fun onSendChatRoomMessage(message: String, targetId: String = "0", targetNick: String = "")

    /** 发送文本消息 */
    fun sendTextMessage(message: String)

    fun onRecordStart()
    fun onRecordStop()
    fun sendAudioMessage(path: String, duration: Long)

    fun onCancel()

    fun onRelease()
}
