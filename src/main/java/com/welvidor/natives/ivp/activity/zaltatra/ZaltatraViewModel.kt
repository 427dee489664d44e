/*
 * Fetches task info and claims task rewards and roller draw counts through the audio service,
 * publishing outcomes as LiveData for a screen to observe. Each public method launches a coroutine
 * in viewModelScope and awaits a private suspend request. That request builds a request body and
 * wraps the service call in parseResponseDefault, yielding an HttpResult. The task list is
 * published as a ZaltatraModel built from the response data. Each of the two claim actions
 * publishes a Boolean wrapped in ConsumableEvent. The code enforces no order between the calls,
 * and concurrent calls run independently.
 */
package com.welvidor.natives.ivp.activity.zaltatra

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.ZaltatraTaskResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.handleErrorResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import app.common2.ConsumableEvent
import kotlinx.coroutines.launch
import network.ServiceFactory
import zaltatra.ZaltatraModel
import zaltatra.buildModel

class ZaltatraViewModel : ViewModel() {

    /*****************************    事件区   ****************************/
    private val taskListMutable = MutableLiveData<ZaltatraModel>()
    /**
     * Keeps the last successfully built model, because a non-success result does not overwrite it.
     */
    val taskListLiveData: LiveData<ZaltatraModel> = taskListMutable

    /**
     * Receives one event per claim attempt: true for HttpResult.Success, false for any other
     * result.
     */
    private val obtainPrizeResultMutable = MutableLiveData<ConsumableEvent<Boolean>>()
    val obtainPrizeResultEvent: LiveData<ConsumableEvent<Boolean>> = obtainPrizeResultMutable

    private val obtainRollerResultMutable = MutableLiveData<ConsumableEvent<Boolean>>()
    val obtainRollerResultEvent: LiveData<ConsumableEvent<Boolean>> = obtainRollerResultMutable

    /*****************************    网路请求方法    ****************************/
    private suspend fun requestTaskList(): HttpResult<ZaltatraTaskResponse> {
        return parseResponseDefault {
            ServiceFactory.getAudioService().getSevenDayTaskInfo(
                ServiceFactory.createRequestBody()
            )
        }
    }

    fun getTaskList() {
        // Setting value directly works because viewModelScope uses the main dispatcher by default,
        // and the coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val result = requestTaskList()
            // Only success updates the list; for other results nothing is published and
            // handleErrorResult is not called.
            if (result is HttpResult.Success) {
                taskListMutable.value = buildModel(result.data)
            }

        }
    }

    private suspend fun requestObtainPrize(taskId: String): HttpResult<Any> {
        val params = hashMapOf<String, Any>()
        // The id travels under the "taskId" key of the body built by createRequestBody.
        params["taskId"] = taskId
        return parseResponseDefault {
            ServiceFactory.getAudioService().receiveTaskAward(
                ServiceFactory.createRequestBody(params)
            )
        }
    }

    fun obtainPrize(taskId: String) {
        viewModelScope.launch {
            val result = requestObtainPrize(taskId)
            if (result is HttpResult.Success) {
                obtainPrizeResultMutable.value = ConsumableEvent(true)
            } else {
                obtainPrizeResultMutable.value = ConsumableEvent(false)
                handleErrorResult(result)
            }
        }
    }

    private suspend fun requestObtainRollerDrawCount(dayNum: Int): HttpResult<Any> {
        val params = hashMapOf<String, Any>()
        // The Int is boxed into the Any map and sent under the "dayNum" key.
        params["dayNum"] = dayNum
        return parseResponseDefault {
            ServiceFactory.getAudioService().receiveTaskDrawNum(
                ServiceFactory.createRequestBody(params)
            )
        }
    }

    fun obtainRollerDrawCount(dayNum: Int) {
        viewModelScope.launch {
            val result = requestObtainRollerDrawCount(dayNum)
            if (result is HttpResult.Success) {
                obtainRollerResultMutable.value = ConsumableEvent(true)
            } else {
                // The false event is set before handleErrorResult runs, mirroring obtainPrize.
                obtainRollerResultMutable.value = ConsumableEvent(false)
                handleErrorResult(result)
            }
        }
    }
}
