/*
 * Loads a user's call prices and the video free-minute allowance, then turns them into LiveData
 * values and display texts. combinePriceAndFreeMinute starts both HTTP requests at once in
 * viewModelScope and waits for both. It substitutes fixed fallback values for any failed result,
 * then publishes the prices and texts. applyCallPriceTexts reads the video price already stored in
 * _videoPrice, so it relies on that value being set first, or it falls back to 5000.
 */
package com.welvidor.natives.ivp.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.CallPriceResponse
import com.welvidor.ivp.core.api.model.VideoFreeMinuteResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import network.ServiceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CallPriceViewModel : ViewModel() {
    private val _voicePrice = MutableLiveData<Int>()
    val voicePrice: LiveData<Int> = _voicePrice
    private val _videoPrice = MutableLiveData<Int>()
    val videoPrice: LiveData<Int> = _videoPrice
    private val _videoFreeEnabled = MutableLiveData<Boolean>()
    val videoFreeEnabled: LiveData<Boolean> = _videoFreeEnabled

    private val _freeMinuteTip = MutableLiveData<String>()
    val freeMinuteTip: LiveData<String> = _freeMinuteTip
    private val _voiceCallTip = MutableLiveData<String>()
    val voiceCallTip: LiveData<String> = _voiceCallTip
    private val _freeMinuteText = MutableLiveData<String>()
    val freeMinuteText: LiveData<String> = _freeMinuteText
    private val _voicePriceText = MutableLiveData<String>()
    val voicePriceText: LiveData<String> = _voicePriceText
    private val _callDurationText = MutableLiveData<String>()
    val callDurationText: LiveData<String> = _callDurationText

    /**
     * Runs the network call on Dispatchers.IO, so it can be called from the main thread;
     * parseResponseDefault hands back an HttpResult that callers branch on as Success or anything
     * else.
     */
    suspend fun requestCallPrice(userId: Int): HttpResult<CallPriceResponse> {
        val map = HashMap<String, Any>()
        map["userId"] = userId
        return withContext(Dispatchers.IO) {
            parseResponseDefault {
                ServiceFactory.getAudioService().getChatPrice(body = ServiceFactory.createRequestBody(map))
            }
        }
    }

    /**
     * Sends an empty request body; the response's status and minutes decide whether the video call
     * starts free.
     */
    suspend fun requestVideoCallFreeMinute(): HttpResult<VideoFreeMinuteResponse> {
        val map = HashMap<String, Any>()
        return withContext(Dispatchers.IO) {
            parseResponseDefault {
                ServiceFactory.getAudioService().getCallFreeMinute(body = ServiceFactory.createRequestBody(map))
            }
        }
    }

    // Fills the video call price texts from the current video price and free minutes
    fun applyCallPriceTexts(isVideoFree: Boolean, freeMinute: Int) {
        // Falls back to 5000 when no video price has been published yet, so calling this early
        // still yields text.
        val price = _videoPrice.value ?: 5000
        // The free branch sets three texts; the paid branch leaves freeMinuteTip at whatever value
        // it held before.
        if (isVideoFree) {
            val tip = "本次视频前${freeMinute}分钟免费\n下一分钟${price}金豆/分钟"
            _freeMinuteTip.value = tip
            val freeTip = "本次视频前${freeMinute}分钟免费"
            _freeMinuteText.value = freeTip
            // Converts minutes to seconds, e.g. 3 free minutes gives 180.
            _callDurationText.value = " （免费通话${freeMinute * 60}秒）"
        } else {
            val callTip = "视频通话由男方支付${price}金豆/分钟"
            _freeMinuteText.value = callTip
            _callDurationText.value = "（${price}金豆/分钟）"
        }
    }

    fun combinePriceAndFreeMinute(userId: Int) {
        viewModelScope.launch {
            // Both requests start before either await, so they run in parallel and the wait is
            // only as long as the slower one.
            val freeMinuteTask = async { requestVideoCallFreeMinute() }
            val priceTask = async { requestCallPrice(userId) }

            val freeMinuteBody = freeMinuteTask.await()
            val priceBody = priceTask.await()

            // Any non-Success result uses 3000 for voice and 5000 for video.
            val (voicePrice, videoPrice) = when (priceBody) {
                is HttpResult.Success -> Pair(
                    priceBody.data.voiceChatPrice,
                    priceBody.data.videoChatPrice
                )

                else -> Pair(3000, 5000)
            }

            // Video counts as free only when status equals 1; on failure there are zero free
            // minutes.
            val (isVideoFree, freeMinute) = when (freeMinuteBody) {
                is HttpResult.Success -> Pair(
                    freeMinuteBody.data.status == 1,
                    freeMinuteBody.data.minutes
                )

                else -> Pair(false, 0)
            }

            // Setting .value directly works here because viewModelScope runs on the main
            // dispatcher, and withContext has switched back to it.
            _voicePrice.value = voicePrice
            _videoPrice.value = videoPrice
            _videoFreeEnabled.value = isVideoFree
            val priceText = "（${voicePrice}金豆/分钟）"
            _voicePriceText.value = priceText
            // 文本内容，提示由男方支付
            _voiceCallTip.value = "音频通话由男方支付${voicePrice}金豆/分钟"

            // Called last so it reads the video price written just above.
            applyCallPriceTexts(isVideoFree, freeMinute)

        }
    }
}
