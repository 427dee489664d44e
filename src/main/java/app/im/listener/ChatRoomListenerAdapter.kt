/*
 * Implements every ChatRoomListener callback as a no-op, so a subclass overrides only the ones it
 * needs. Callers still get the parameter defaults declared on the interface.
 */
package app.im.listener

abstract class ChatRoomListenerAdapter : ChatRoomListener {
    override fun onStart() {}
    override fun onStop() {}
    override fun onSendChatRoomMessage(message: String, targetId: String, targetNick: String) {}
    override fun sendTextMessage(message: String) {}
    override fun onRecordStart() {}
    override fun onRecordStop() {}
    override fun sendAudioMessage(path: String, duration: Long) {}
    override fun onCancel() {}
    override fun onRelease() {}
}
