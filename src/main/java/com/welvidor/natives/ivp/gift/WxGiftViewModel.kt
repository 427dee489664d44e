/*
 * Lets the user submit a WeChat ID for a gift and queries the gift status from the audio service,
 * publishing the outcomes through LiveData. The status and ID come from the SavedStateHandle keys
 * "status" and "weixin". Each request switches to the IO dispatcher inside a private suspend
 * helper. Results are then written back on viewModelScope, which runs on the main dispatcher, so
 * assigning `.value` there is allowed.
 */
package com.welvidor.natives.ivp.gift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common2.ConsumableEvent
import app.credits.CreditsViewModel
import app.util.ToastUtils
import com.welvidor.ivp.core.api.model.SubmitWxForGiftResponse
import com.welvidor.ivp.core.api.model.WxGiftStatusResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ServiceFactory

class WxGiftViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle
) : CreditsViewModel() {

    val status = savedStateHandle.getLiveData<Int>("status")
    private val weixin = savedStateHandle.getLiveData<String>("weixin")

    // The WeChat ID is only shown for status 1 and 4
    val wxDisplayText: LiveData<String?> = status.map {
        // The text is only recomputed when status emits, and weixin is read as it stands at that
        // moment. For example, status 4 shows the saved ID, while status 2 yields an empty string.
        if (it == 1 || it == 4) weixin.value else ""
    }

    /**
     * One-shot signals are wrapped in ConsumableEvent so an observer that is re-attached does not
     * handle the same result twice.
     */
    private var _submitWxCompleteEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val submitWxCompleteEvent: LiveData<ConsumableEvent<Boolean>> = _submitWxCompleteEvent

    private var _wxGiftEntryLive = MutableLiveData<Boolean>()
    val wxGiftEntryLive: LiveData<Boolean> = _wxGiftEntryLive

    private var _wxGiftStatusEvent = MutableLiveData<ConsumableEvent<WxGiftStatusResponse>>()
    val wxGiftStatusEvent: LiveData<ConsumableEvent<WxGiftStatusResponse>> = _wxGiftStatusEvent

    private suspend fun requestSubmitWx(weiXin: String): HttpResult<SubmitWxForGiftResponse> {
        val options = hashMapOf<String, Any>(
            "weiXin" to weiXin
        )
        return withContext(Dispatchers.IO) {
            parseResponseDefault {
                ServiceFactory.getAudioService()
                    .bindWeiXin(body = ServiceFactory.createRequestBody(options))
            }
        }
    }

    private suspend fun requestWxGiftStatus(): HttpResult<WxGiftStatusResponse> {
        // The status check sends an empty options map as its request body.
        val options = HashMap<String, Any>()
        return withContext(Dispatchers.IO) {
            parseResponseDefault {
                ServiceFactory.getAudioService()
                    .checkWeiXinStatus(body = ServiceFactory.createRequestBody(options))
            }
        }
    }

    fun submitWx(weiXin: String) {
        // An empty ID is rejected before any request is made, and no completion event is emitted
        // in that case.
        if (weiXin.isEmpty()) {
            ToastUtils.show("微信号不能为空")
            return
        }
        viewModelScope.launch {
            val result = requestSubmitWx(weiXin)
            if (result is HttpResult.Success) {
                ToastUtils.show(result.data.msg)
            }
            // The completion event fires on success and on failure alike; the server message is
            // only toasted on success.
            _submitWxCompleteEvent.value = ConsumableEvent(true)
        }
    }

    fun checkWxGiftEntry(isFuncCodeReady: Boolean) {
        if (!isFuncCodeReady) {
            // If the function code is not ready, the entry is hidden without calling the server.
            _wxGiftEntryLive.value = false
            return
        }
        viewModelScope.launch {
            val result = requestWxGiftStatus()
            // A failed request and a status outside the entry set both hide the entry.
            _wxGiftEntryLive.value = result is HttpResult.Success && isEntryStatus(result.data.status)
        }
    }

    fun loadWxGiftStatus() {
        showLoading()
        viewModelScope.launch {
            val result = requestWxGiftStatus()
            if (result is HttpResult.Success) {
                _wxGiftStatusEvent.value = ConsumableEvent(result.data)
            } else {
                // A failed load also hides the entry. hideLoading runs after either branch, so it
                // pairs with the showLoading call made before the launch.
                _wxGiftEntryLive.value = false
            }
            hideLoading()
        }
    }

    private fun isEntryStatus(status: Int): Boolean {
        // Statuses 1, 3, 4 and 5 show the entry; any other value, such as 2, hides it.
        return status == 1 || status == 3 || status == 4 || status == 5
    }
}
