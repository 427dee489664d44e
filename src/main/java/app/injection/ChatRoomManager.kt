/*
 * Tracks one current chat room and wraps the RongIMClient join and quit calls around it. joinRoom
 * stores the room id, and quitRoom later acts on that stored id without needing it passed in.
 * Results are only logged or handed to the optional callbacks.
 */
package app.injection

import app.util.Logger
import io.rong.imlib.RongIMClient
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChatRoomManager @Inject constructor() {

    var currentRoomId = ""

    /**
     * 加入聊天室 ([roomId])
     */
    fun joinRoom(roomId: String, observeMessageUseCase: Int = 50) {
        // Stored before the join result arrives, so it keeps the room id even if joining fails.
        currentRoomId = roomId

        RongIMClient.getInstance().joinChatRoom(roomId, observeMessageUseCase, JoinRoomCallback(roomId))
    }

    /**
     * 退出聊天室
     */
    fun quitRoom(onSuccess: (() -> Unit)? = null, onFailure: (() -> Unit)? = null) {
        // If no room id was ever stored, no quit request is sent and neither callback runs.
        if (currentRoomId.isEmpty()) {
            return
        }

        RongIMClient.getInstance().quitChatRoom(currentRoomId, object : RongIMClient.OperationCallback() {
            override fun onSuccess() {
                Logger.i("quit room $currentRoomId success")
                onSuccess?.invoke()
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                Logger.e("quit room $currentRoomId failed $errorCode")
                onFailure?.invoke()
            }
        })
    }

    class JoinRoomCallback(private val roomId: String) : RongIMClient.OperationCallback() {

        override fun onError(errorCode: RongIMClient.ErrorCode) {
            Logger.e("join room $roomId failed $errorCode")
        }

        override fun onSuccess() {
            Logger.i("join room $roomId success")
        }
    }
}
