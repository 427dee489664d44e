/*
 * Starts an outgoing call invite linked to a simulated invite, and can cancel or reject that
 * simulated invite. The call info is read once from the saved state at construction and supplies
 * the peer, the video flag and the simulated invite id to every request. startInvite may stop
 * early with a bind-mobile event; otherwise it posts the invite, opens the call screen on success
 * and posts true, or posts a balance or bind-mobile signal for known error codes.
 */
package app.audiocall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.welvidor.ivp.core.api.model.DirectCallResponse
import com.welvidor.ivp.core.data.AudioCallInfo
import com.welvidor.natives.ivp.common.http.ApiException
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.response.ResponseInfoMapper
import network.ServiceFactory
import observer.ApiObserver
import io.DirectCallResponseMapper
import app.common2.ConsumableEvent
import app.im.ImIdentityHelper
import app.im.UserSessionStore
import sq.CallNavigator
import app.credits.CreditsViewModel

class AudioCallInviteViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
) : CreditsViewModel() {
    private val savedState: SavedStateHandle = savedStateHandle
    /**
     * Construction throws if CALL_INFO is missing from the saved state, because of the non-null
     * assertion.
     */
    private val callInfo: AudioCallInfo = savedStateHandle.get<AudioCallInfo>("CALL_INFO")!!
    private var inviteSuccess = MutableLiveData<Boolean>()

    /**
     * Starts out as the same object as inviteSuccess; after setInviteSucceeded swaps it, values
     * posted to inviteSuccess no longer reach observers of the new source.
     */
    private var inviteSucceeded: LiveData<Boolean> = inviteSuccess

    private var bindMobileEventSource = MutableLiveData<ConsumableEvent<Boolean>>()
    private val bindMobileEvent: LiveData<ConsumableEvent<Boolean>> = bindMobileEventSource

    fun startInvite() {
        // Only video calls need a bound mobile number, and alias users skip that check; a null or
        // empty number ends the call here before any request is sent.
        if (callInfo.video) {
            if (!ImIdentityHelper.isCurrentUserAlias()) {
                val mobileNo2 = UserSessionStore.getMobileNo2()
                if (mobileNo2.isNullOrEmpty()) {
                    bindMobileEventSource.postValue(ConsumableEvent(true))
                    return
                }
            }
        }

        // For example, an audio call (video false) gives sendType 2, and a video call gives 1.
        val sendType = if (callInfo.video) 1 else 2
        // Throws if the call info has no peer.
        val toUserId = callInfo.peer!!.userId

        val map = HashMap<String, Any>()
        map["sendType"] = sendType
        map["toUserId"] = toUserId
        // The literal "-1" goes in inviteId, and the call's own inviteId is sent under simulateId.
        map["inviteId"] = "-1"
        map["simulateId"] = callInfo.inviteId

        ServiceFactory.getAudioService().sendOneInvite(ServiceFactory.createRequestBody(map))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<DirectCallResponse>() {
                override fun onNext(response: DirectCallResponse) {
                    // The screen receives this new info built from the response, marked as an
                    // invite call, while the stored callInfo.video still chooses the video or
                    // audio screen.
                    val audioInfo = DirectCallResponseMapper.toAudioCallInfo(response).apply {
                        inviteCall = true
                    }

                    if (callInfo.video) {
                        CallNavigator.openVideoCall(audioInfo)
                    } else {
                        CallNavigator.openAudioCall(audioInfo, true)
                    }

                    inviteSuccess.postValue(true)
                }

                // A null exception, or any code other than the two listed, falls through to the
                // ApiObserver default handling.
                override fun onResultError(apiException: ApiException?) {
                    // 100311 reports an insufficient balance, 100347 asks for a bound mobile number
                    when (apiException?.code) {
                        100311 ->
                            _insufficient.postValue(true)

                        100347 ->
                            bindMobileEventSource.postValue(ConsumableEvent(true))

                        else -> super.onResultError(apiException)
                    }
                }
            })
    }

    /**
     * Only onNext is overridden, and it is empty, so a successful reply is dropped and everything
     * else is left to ApiObserver.
     */
    class SimulateHangupObserver : ApiObserver<Any>() {
        override fun onNext(t: Any) {
        }
    }
    class SimulateRefuseObserver : ApiObserver<Any>() {
        override fun onNext(t: Any) {
        }
    }

    /**
     * Sends only the simulated invite id, the same value that startInvite sends, and ignores the
     * reply.
     */
    fun cancelSimulate() {
        val map = HashMap<String, Any>()
        map["simulateId"] = callInfo.inviteId

        ServiceFactory.getAudioService().cancelSimulateInvite(ServiceFactory.createRequestBody(map))
            .flatMap(ResponseInfoMapper())
            .subscribe(SimulateHangupObserver())
    }

    fun refuseSimulate() {
        val map = HashMap<String, Any>()
        map["simulateId"] = callInfo.inviteId

        ServiceFactory.getAudioService().rejectSimulateInvite(ServiceFactory.createRequestBody(map))
            .flatMap(ResponseInfoMapper())
            .subscribe(SimulateRefuseObserver())
    }

    fun getBindMobileEvent(): LiveData<ConsumableEvent<Boolean>> = bindMobileEvent
    fun getInviteSucceeded(): LiveData<Boolean> = inviteSucceeded

    /**
     * Replaces the reference that getInviteSucceeded returns; observers of the earlier source
     * stay attached to it.
     */
    fun setInviteSucceeded(value: LiveData<Boolean>) {
        inviteSucceeded = value
    }
}
