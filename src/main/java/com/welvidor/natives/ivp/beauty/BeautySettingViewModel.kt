/*
 * Loads and saves face/skin-care settings through the audio service on the IO dispatcher, and
 * publishes the results as LiveData for a screen. getFaceUConfig raises the inherited loading
 * flag, fetches the parameters, stores them on success and then clears the flag. saveConfig sends
 * the caller's map and emits an event with a true or false outcome. Both run in viewModelScope,
 * and LiveData is written with value only after withContext has returned from IO.
 */
package com.welvidor.natives.ivp.beauty

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common2.ConsumableEvent
import app.credits.CreditsViewModel
import com.welvidor.ivp.core.api.model.FaceUParamsResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ServiceFactory
import app.util.ToastUtils

class BeautySettingViewModel(
) : CreditsViewModel() {

    /**
     * Written only on a successful fetch, so observers keep the earlier parameters after a
     * failure.
     */
    private val mutableFaceUParams = MutableLiveData<FaceUParamsResponse>()
    var faceUParams: LiveData<FaceUParamsResponse> = mutableFaceUParams

    /**
     * Carries true when the save returned HttpResult.Success and false for any other result.
     */
    private val mutableSaveCompletedEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    var saveCompletedEvent: LiveData<ConsumableEvent<Boolean>> = mutableSaveCompletedEvent

    fun getFaceUConfig() {
        viewModelScope.launch {
            val response = requestFaceUConfig()
            if (response is HttpResult.Success) {
                mutableFaceUParams.value = response.data
                loading.value = false
            } else {
                // Loading is reset on failure as well as on success.
                loading.value = false
            }
        }
    }

    private suspend fun requestFaceUConfig(): HttpResult<FaceUParamsResponse> {
        // Raised before the switch to IO, and getFaceUConfig clears it on both branches.
        loading.postValue(true)
        // Left empty, so the fetch request body carries no parameters.
        val map = HashMap<String, Any>()
        return withContext(Dispatchers.IO) {
            parseResponseDefault {
                ServiceFactory.getAudioService()
                    .getSkinCare(ServiceFactory.createRequestBody(map))
            }
        }
    }

    private suspend fun requestSaveConfig(map: HashMap<String, Any>): HttpResult<Any> {
        return withContext(Dispatchers.IO) {
            parseResponseDefault {
                ServiceFactory.getAudioService()
                    .saveSkinCare(ServiceFactory.createRequestBody(map))
            }
        }
    }

    /**
     * The map is sent unchanged as the request body, and no loading flag is set for saves.
     */
    fun saveConfig(map: HashMap<String, Any>) {
        viewModelScope.launch {
            val result = requestSaveConfig(map)
            if (result is HttpResult.Success) {
                // The toast appears only on success, so a failed save shows nothing here.
                ToastUtils.show("保存成功")
            }
            // Fires whether or not the save succeeded, carrying the outcome, so the screen can
            // react either way.
            mutableSaveCompletedEvent.value = ConsumableEvent(result is HttpResult.Success)
        }
    }
}
