/*
 * Keeps an invite alive by sending a heartbeat request to the audio service and a signal message
 * through RongIMClient, then turns the heartbeat results into EventBus events. The invite id lives
 * in the companion, so every instance shares it. updateInvitedId sets the id. Until it is set,
 * startHeartbeat still sends the request, but no signal message goes out and the observer posts
 * nothing.
 */
package app.hilt.rongim

import androidx.lifecycle.ViewModel
import app.response.ResponseInfoMapper
import app.util.Logger
import com.welvidor.ivp.core.api.model.HeartbeatResponse
import com.welvidor.rongim.config.SignalMessage
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import network.ServiceFactory
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import observer.ApiObserver

class InviteHeartbeatViewModel : ViewModel() {

    companion object {
        var inviteId = ""
    }

    private class MessageSendCallback : IRongCallback.ISendMessageCallback {
        override fun onAttached(message: Message?) {

        }

        override fun onSuccess(message: Message?) {
            Logger.i(message.toString())
        }

        override fun onError(message: Message?, code: RongIMClient.ErrorCode?) {
            Logger.e("code: ${code}, $message")
        }

    }

    private class HeartbeatObserver : ApiObserver<HeartbeatResponse>() {
        override fun onNext(response: HeartbeatResponse) {
            // The id is read when the response arrives, not when the request was sent, so clearing
            // it in the meantime drops the event.
            if (inviteId.isNotEmpty()) {
                EventBus.getDefault().post(HeartbeatStatusEvent())
                // Status 0 also posts EndCallByBackEndEvent right after the status event, so
                // subscribers get both, in that order.
                if (response.status == 0) {
                    EventBus.getDefault().post(EndCallByBackEndEvent(inviteId))
                }
            }
        }

        override fun onError(e: Throwable) {
            if (inviteId.isNotEmpty()) {
                EventBus.getDefault().post(HeartbeatStatusEvent(e))
            }
        }

    }

    fun startHeartbeat(roomId: Int, status: Boolean) {
        sendHeartbeat(roomId)
        sendSignalMessage(roomId)
    }

    private fun sendHeartbeat(roomId: Int) {
        Logger.i("heartbeat: $inviteId")
        val params: HashMap<String, Any> = HashMap()
        params["light"] = roomId
        params["inviteId"] = inviteId

        // ResponseInfoMapper handles the response before HeartbeatObserver sees it, and a failure
        // in either step ends in onError.
        ServiceFactory.getAudioService().keepInviteAlive(ServiceFactory.createRequestBody(params))
            .flatMap(ResponseInfoMapper())
            .subscribe(HeartbeatObserver())
    }

    private fun sendSignalMessage(light: Int) {
        if (inviteId.isEmpty()) {
            return
        }
        val text = JSONObject().apply {
            put("inviteId", inviteId)
            put("light", light)
        }.toString()
        // The body is "[keep]" followed by the JSON, for example
        // [keep]{"inviteId":"a1","light":5}, with the key order left to JSONObject.
        val message = SignalMessage.obtain("[keep]$text", "")
        val signalMsg =
            Message.obtain("10000", Conversation.ConversationType.PRIVATE, message)
        RongIMClient.getInstance().sendMessage(
            signalMsg,
            "",
            "",
            MessageSendCallback()
        )
    }

    fun updateInvitedId(inviteId: String) {
        Logger.i("updateInvitedId: $inviteId")
        // This writes the shared companion field, so every instance and any pending
        // HeartbeatObserver sees the new id.
        Companion.inviteId = inviteId
    }

}
