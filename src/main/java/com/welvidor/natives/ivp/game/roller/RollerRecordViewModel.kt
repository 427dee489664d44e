/*
 * Loads the user's roller draw records and publishes them as LiveData. getRecord starts a
 * coroutine in viewModelScope that runs requestRecord, which builds a ServiceFactory request body,
 * calls getMySevenDayLog and wraps the outcome in an HttpResult through parseResponseDefault; the
 * list inside a successful result replaces the contents of records.
 */
package com.welvidor.natives.ivp.game.roller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.MyRollerDrawRecord
import com.welvidor.ivp.core.api.model.MyRollerDrawRecordResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import kotlinx.coroutines.launch
import network.ServiceFactory
import network.onSuccessOrError

class RollerRecordViewModel : ViewModel() {
    private val mutableRecords = MutableLiveData<List<MyRollerDrawRecord>>()
    val records: LiveData<List<MyRollerDrawRecord>> = mutableRecords

    fun getRecord() {
        viewModelScope.launch {
            val result = requestRecord()
            onSuccessOrError(result) {
                // Assigning value directly works because viewModelScope runs on the main
                // dispatcher; this is the only place that writes mutableRecords.
                mutableRecords.value = it.data.list
            }
        }
    }

    private suspend fun requestRecord(): HttpResult<MyRollerDrawRecordResponse> {
        return parseResponseDefault {
            val audioService = ServiceFactory.getAudioService()
            val requestBody = ServiceFactory.createRequestBody()
            audioService.getMySevenDayLog(requestBody)
        }
    }
}
