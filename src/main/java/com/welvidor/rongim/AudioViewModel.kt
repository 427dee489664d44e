package com.welvidor.rongim

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.ImConnectionManager
import app.im.ImIdentityHelper
import app.im.UserSessionStore
import app.response.ResponseInfoMapper
import app.util.Logger
import app.util.ToastUtils
import com.welvidor.ivp.core.api.model.DirectCallResponse
import com.welvidor.natives.ivp.common.http.ApiException
import io.DirectCallResponseMapper
import network.ServiceFactory
import observer.ApiObserver
import sq.CallNavigator

/**
 * Starts one-to-one audio and video calls: sends the call invite to the peer and reports what the
 * screens must show when it fails for too few coins: one refusal each, the recharge prompt
 * ([insufficientCoin]) for [startCall], else the pay dialog of the call's kind; [getStatus] for all.
 * [sp] and [imConnectManager] are set by field injection after construction.
 */
class AudioViewModel : ViewModel() {

    lateinit var sp: SharedPreferences

    lateinit var imConnectManager: ImConnectionManager

    private val _showPayDialog = MutableLiveData<String>()

    /** The peer's IM id when an audio call failed for want of coins. */
    val showPayDialog: LiveData<String> = _showPayDialog

    private val _showVideoPayDialog = MutableLiveData<String>()

    /** The peer's IM id when a video call failed for want of coins. */
    val showVideoPayDialog: LiveData<String> = _showVideoPayDialog

    private val _resetGiftPopup = MutableLiveData<Boolean>()

    /** True once a call invite went out, so the conversation rebuilds its gift popup. */
    val resetGiftPopup: LiveData<Boolean> = _resetGiftPopup

    private val _insufficientCoin = MutableLiveData<Boolean>()

    /** Set when the server refused a call because the balance is too low. */
    val insufficientCoin: LiveData<Boolean> = _insufficientCoin

    private val status = MutableLiveData<Int>()

    /** Whether a call invite is on its way; a second one is not sent meanwhile. */
    @Volatile
    private var calling = false

    /** The error code of the last refused call request (a recharge is needed). */
    fun getStatus(): LiveData<Int> = status

    /** Calls [imUserId] by video ([video] true) or audio. */
    fun startCall(imUserId: String, video: Boolean) {
        sendInvite(imUserId, video, null, payDialog = false)
    }

    /** Calls [imUserId] from a list of recommended users or a conversation's voice entry; as [startCall]. */
    fun requestCall(imUserId: String, video: Boolean) {
        sendInvite(imUserId, video, null)
    }

    /** Calls [imUserId] from a conversation, by video when [video] is true. */
    fun startVideoCall(imUserId: String, video: Boolean) {
        sendInvite(imUserId, video, null)
    }

    /**
     * Calls the intimate (CP) peer [imUserId] at intimacy [cpLevel]; [video] picks video or audio,
     * [free] asks for the CP level's free call.
     */
    fun startCpVideoCall(imUserId: String, cpLevel: Int, video: Boolean, free: Boolean) {
        sendInvite(imUserId, video, hashMapOf("cpLevel" to cpLevel, "free" to if (free) 1 else 0))
    }

    /** Runs [block] unless a call is being started, which is told with a toast instead. */
    fun runIfNotCalling(block: () -> Unit) {
        if (calling) {
            ToastUtils.show("正在通话中，请稍后再试")
        } else {
            block()
        }
    }

    private fun sendInvite(imUserId: String, video: Boolean, extra: Map<String, Any>?, payDialog: Boolean = true) {
        if (calling || imConnectManager.isNetworkUnstable()) {
            return
        }
        calling = true
        val params = HashMap<String, Any>()
        // The request encodes video as sendType 1 and audio as 2.
        params["sendType"] = if (video) 1 else 2
        params["toUserId"] = ImIdentityHelper.stripAliasPrefix(imUserId)
        params["inviteId"] = "-1"
        extra?.let { params.putAll(it) }
        sp.edit().putString(KEY_LAST_CALLEE, imUserId).apply()

        ServiceFactory.getAudioService().sendOneInvite(ServiceFactory.createRequestBody(params))
            .flatMap(ResponseInfoMapper<DirectCallResponse>())
            .subscribe(object : ApiObserver<DirectCallResponse>() {
                override fun onNext(response: DirectCallResponse) {
                    calling = false
                    Logger.i("call invite sent to $imUserId: ${response.callInvite}")
                    // The user places this call, so the caller's call screen opens with the user as caller.
                    val callInfo = DirectCallResponseMapper.toAudioCallInfo(response)
                        .apply { callerUserId = UserSessionStore.getUid2().toString() }
                    if (video) CallNavigator.openVideoCall(callInfo) else CallNavigator.openAudioCall(callInfo, true)
                    _resetGiftPopup.value = true
                }

                override fun onError(e: Throwable) {
                    calling = false
                    super.onError(e)
                }

                override fun onResultError(ex: ApiException?) {
                    calling = false
                    if (ex?.code == CODE_INSUFFICIENT_BALANCE) {
                        status.value = CODE_INSUFFICIENT_BALANCE
                        when {
                            !payDialog -> _insufficientCoin.value = true
                            video -> _showVideoPayDialog.value = imUserId
                            else -> _showPayDialog.value = imUserId
                        }
                    } else {
                        super.onResultError(ex)
                    }
                }
            })
    }

    private companion object {
        /** Server code of a call refused for too few coins. */
        const val CODE_INSUFFICIENT_BALANCE = 100311

        const val KEY_LAST_CALLEE = "last_callee_im_id"
    }
}
