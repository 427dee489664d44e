/*
 * Drives one audio call: its methods send cancel, answer, hang-up, start, connect-notify and
 * report requests through the audio service and publish outcomes as one-shot ConsumableEvents.
 * Each public LiveData is a view over a MutableLiveData; the observer classes in this package post
 * into the internal sources, and postValue lets them do so from any thread. The Zego engine's room
 * login and logout cover the media side, and hangUpCall leaves the room on both response and error
 * before posting its result. Only the connect notification runs as a coroutine in viewModelScope;
 * the rest subscribe observer objects.
 */
package com.welvidor.natives.ivp.audio.calling

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.ConsumableEvent
import observer.ApiObserver
import app.im.ImIdentityHelper
import app.response.ResponseInfoMapper
import app.util.Logger
import app.util.ToastUtils
import audiocall.RechargeExchangeEvent
import com.welvidor.ivp.core.api.model.AudioAnswerResponse
import com.welvidor.ivp.core.api.model.AudioHangUpResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import org.greenrobot.eventbus.EventBus
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser
import kotlinx.coroutines.launch
import network.ServiceFactory

class AudioCallingViewModel(
    private val inviteId: String,
) : ViewModel() {

    /**
     * Posted true by AnswerCallObserver when the call is refused.
     */
    internal val roomStateSource = MutableLiveData<ConsumableEvent<Boolean>>()
    var roomState: LiveData<ConsumableEvent<Boolean>> = roomStateSource

    /**
     * Posted with the server response by AnswerCallObserver when the call is accepted.
     */
    internal val answerSource = MutableLiveData<ConsumableEvent<AudioAnswerResponse>>()
    var answer: LiveData<ConsumableEvent<AudioAnswerResponse>> = answerSource

    /**
     * Posted true by AnswerCallObserver on any error and by CancelCallObserver after a caller-side
     * cancel succeeds.
     */
    internal val callStateSource = MutableLiveData<ConsumableEvent<Boolean>>()
    var callState: LiveData<ConsumableEvent<Boolean>> = callStateSource

    /**
     * Holds the full response only for code 100000; any other code or an error posts null, so
     * observers read null as no usable hang-up data.
     */
    private val hangUpSource = MutableLiveData<ConsumableEvent<ResponseInfo<AudioHangUpResponse>?>>()
    var hangUp: LiveData<ConsumableEvent<ResponseInfo<AudioHangUpResponse>?>> = hangUpSource

    /**
     * Uses the constructor's inviteId. For example, the caller sends type 0 and the other side
     * sends type 1; CancelCallObserver only reacts for the caller.
     */
    fun updateCallState(isCaller: Boolean) {
        val map = HashMap<String, Any>()
        map["inviteId"] = inviteId

        map["type"] = if (isCaller) 0 else 1
        ServiceFactory.getAudioService()
            .cancelCall(ServiceFactory.createRequestBody(map))
            .flatMap(ResponseInfoMapper())
            .subscribe(CancelCallObserver(isCaller, this))
    }

    /**
     * For example, accept = true sends recvType 1 and false sends 0.
     */
    fun answerCall(accept: Boolean) {
        val map = HashMap<String, Any>()
        map["inviteId"] = inviteId
        map["recvType"] = if (accept) 1 else 0

        ServiceFactory.getAudioService()
            .receiveJoinInvite(ServiceFactory.createRequestBody(map))
            .flatMap(ResponseInfoMapper())
            .subscribe(AnswerCallObserver(accept, this))
    }

    /**
     * The inviteId argument shadows the constructor field and is used for both the request and the
     * room logout. Here the caller sends type 1 and the other side type 2, unlike
     * updateCallState's 0 and 1. No ResponseInfoMapper is applied, so onNext receives the raw
     * ResponseInfo and branches on its code.
     */
    fun hangUpCall(isCaller:Boolean = false,inviteId:String) {
        val map = HashMap<String, Any>()
        map["inviteId"] = inviteId
        map["type"] = if(isCaller) 1 else 2

        ServiceFactory.getAudioService()
            .hangUpInvite(ServiceFactory.createRequestBody(map))
            .subscribe(object : ApiObserver<ResponseInfo<AudioHangUpResponse>>() {
                override fun onNext(t: ResponseInfo<AudioHangUpResponse>) {
                    // Logout comes before the code is checked, so the room is left whatever the
                    // server answers.
                    logoutZegoRoom(inviteId)
                    when (t.code) {
                        100000 -> {
                            hangUpSource.postValue(ConsumableEvent(t))
                        }

                        // Besides posting null, this code also shows a toast.
                        100328 -> {
                            ToastUtils.show("对方已挂断")
                            hangUpSource.postValue(ConsumableEvent(null))
                        }

                        else -> {
                            hangUpSource.postValue(ConsumableEvent(null))
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    // The base handler runs first; then the room is left and null is posted, as
                    // for a non-success code.
                    super.onError(t)
                    logoutZegoRoom(inviteId)
                    hangUpSource.postValue(ConsumableEvent(null))
                }
            })
    }

    fun notifyReceiveConnectSuccessEvent(inviteId: String, callback: ((Boolean) -> Unit)? = null) {
        // Skipped when the current user is an alias; the HTTP result only goes to callback
        // (true when the server took it).
        if (!ImIdentityHelper.isCurrentUserAlias()) {
            // The callback runs inside viewModelScope, so it is dropped if the view model is
            // cleared before the request returns.
            viewModelScope.launch {
                val result = requestNotifyReceiveConnectSuccess(inviteId)
                callback?.invoke(result is HttpResult.Success)
            }
        }
    }

    private suspend fun requestNotifyReceiveConnectSuccess(inviteId: String): HttpResult<*> {
        val map = hashMapOf<String, Any>(
            "inviteId" to inviteId
        )

        // parseResponseDefault turns the suspend call into an HttpResult; only HttpResult.Success
        // counts as taken by the server.
        val result = parseResponseDefault {
            ServiceFactory.getAudioService()
                .talkStartCallback(ServiceFactory.createRequestBody(map))
        }

        return result
    }

    // join room
    fun loginZegoRoom(inviteId: String, userId: String) {
        Logger.i("Zego $userId login room")
        val user = ZegoUser(userId)
        val loginRoomConfig = ZegoRoomConfig()

        // Set the user's status to be broadcast to other users in the room
        // 设置需要向房间内其他用户广播的用户状态
        loginRoomConfig.isUserStatusNotify = true

        // Log into the room with setting
        // 验证设置并登录房间
        getZegoEngine()?.loginRoom(inviteId, user, loginRoomConfig)
    }

    fun logoutZegoRoom(inviteId: String) {
        Logger.i("Zego logoutRoom")
        // As with login, a null engine means no logout happens.
        getZegoEngine()?.logoutRoom(inviteId)
    }

    /**
     * ResultCallbackObserver only ever passes true, on success; it never passes false.
     */
    fun queryCallStatus(inviteId: String, callback: ((Boolean) -> Unit)? = null) {
        val map = HashMap<String, Any>()
        map["inviteId"] = inviteId
        ServiceFactory.getAudioService()
            .startTalk(ServiceFactory.createRequestBody(map))
            .flatMap(ResponseInfoMapper())
            .subscribe(ResultCallbackObserver(callback))

    }

    fun reportUser(targetId: String, reportId: Int) {
        // For example, 3 becomes 5 and 4 becomes 6, while 0 becomes 1 and 2 becomes 3.
        val finalReportId = if ( reportId == 3 || reportId == 4) {
            reportId + 2
        } else {
            reportId + 1
        }
        val map = HashMap<String, Any>()
        map["toUserId"] = targetId
        map["reportId"] = finalReportId
        map["imageUrl"] = ""

        ServiceFactory.getAudioService()
            .reportSetup(ServiceFactory.createRequestBody(map))
            .flatMap(ResponseInfoMapper())
            .subscribe(ReportObserver())

    }


    /**
     * Looked up on each use, so login and logout act on whatever engine exists at that moment.
     */
    private fun getZegoEngine(): ZegoExpressEngine? {
        return ZegoExpressEngine.getEngine()
    }

    fun postConnectEvent() {
        // Posted on the default EventBus, so it reaches whatever subscribers are registered there.
        EventBus.getDefault().post(RechargeExchangeEvent())
    }
}
