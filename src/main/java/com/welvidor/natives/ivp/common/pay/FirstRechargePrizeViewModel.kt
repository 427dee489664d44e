/*
 * Fetches the first-recharge prize info and publishes it to observers through LiveData.
 * loadPrizeInfo launches a coroutine in viewModelScope, which is cancelled when the ViewModel is
 * cleared. The request runs on the IO dispatcher, and the result is handled back on the launching
 * dispatcher.
 */
package com.welvidor.natives.ivp.common.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.FirstRechargePrizeResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.handleErrorResult
import com.welvidor.natives.ivp.common.http.parseResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ServiceFactory
import javax.inject.Inject

@HiltViewModel
class FirstRechargePrizeViewModel @Inject constructor() : ViewModel() {

    /**
     * Only this ViewModel writes the value; the UI observes the read-only prizeInfo view of it.
     */
    private val mutablePrizeInfo = MutableLiveData<FirstRechargePrizeResponse>()
    val prizeInfo: LiveData<FirstRechargePrizeResponse> = mutablePrizeInfo

    fun loadPrizeInfo() {
        viewModelScope.launch {
            val result = requestPrizeInfo()
            if (result is HttpResult.Success) {
                // Assigning value directly works because viewModelScope runs on the main
                // dispatcher, and withContext has returned there by this point.
                mutablePrizeInfo.value = result.data
            } else {
                // A failed result leaves prizeInfo unchanged, so observers keep the last
                // successful value.
                handleErrorResult(result)
            }
        }
    }

    private suspend fun requestPrizeInfo(): HttpResult<FirstRechargePrizeResponse> {
        return withContext(Dispatchers.IO) {
            // parseResponse wraps the service call's outcome into an HttpResult.
            parseResponse {
                ServiceFactory.getMobileService().firstRechargePrizeInfo()
            }
        }
    }
}
