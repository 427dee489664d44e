/*
 * Fetches today's reward info from the audio service and publishes it through read-only LiveData
 * for RewardActivity to observe.
 */
package com.welvidor.natives.ivp.reward

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.RewardInfo
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import javax.inject.Inject
import kotlinx.coroutines.launch
import network.ServiceFactory
import network.onSuccess

class RewardViewModel @Inject constructor(
) : ViewModel() {

    private val _rewardInfo = MutableLiveData<RewardInfo>()
    val rewardInfo: LiveData<RewardInfo> = _rewardInfo

    fun loadTodayReward() {
        viewModelScope.launch {
            // Only a successful parsed result updates the LiveData. The non-null assertion means a
            // success without data throws inside the coroutine instead of publishing.
            onSuccess(requestTodayReward()) {
                _rewardInfo.value = it.data!!
            }
        }
    }

    private suspend fun requestTodayReward(): HttpResult<RewardInfo> {
        // parseResponseDefault wraps the suspending service call, which is given a request body
        // from ServiceFactory.createRequestBody.
        return parseResponseDefault { ServiceFactory.getAudioService().getTodayIncome(ServiceFactory.createRequestBody()) }
    }
}
