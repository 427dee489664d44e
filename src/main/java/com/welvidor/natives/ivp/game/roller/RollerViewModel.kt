/*
 * Loads a roller's draw info, runs draws and fetches draw history through the audio service, and
 * publishes each outcome into LiveData for the UI to observe. Each public trigger starts a
 * coroutine in viewModelScope and calls a private suspend request wrapped by parseResponseDefault.
 * On success it writes to its own mutable holder, while the getters expose read-only views of
 * those holders. The three flows share no state, so they can be called in any order.
 */
package com.welvidor.natives.ivp.game.roller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.roller.RollerModel
import app.roller.buildRollerSlots
import com.welvidor.ivp.core.api.model.RollerDrawRecord
import com.welvidor.ivp.core.api.model.RollerDrawRecordResponse
import com.welvidor.ivp.core.api.model.RollerInfoResponse
import com.welvidor.ivp.core.api.model.RollerPrizeResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.handleErrorResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import network.ServiceFactory
import network.onSuccessOrError
import kotlinx.coroutines.launch

class RollerViewModel : ViewModel() {

    /**
     * Set only by getRollerInfo, holding the remaining draw count together with the slots built
     * from the award list.
     */
    private val mutableRollerInfo = MutableLiveData<RollerModel>()
    private val rollerInfo: LiveData<RollerModel> = mutableRollerInfo

    /**
     * Holds the award key of the latest draw, or an empty string after a failed one.
     */
    private val mutableDrawResult = MutableLiveData<String>()
    private val drawResult: LiveData<String> = mutableDrawResult

    /**
     * Replaced as a whole list on each successful getRecord.
     */
    private val mutableDrawRecords = MutableLiveData<List<RollerDrawRecord>>()
    private val drawRecords: LiveData<List<RollerDrawRecord>> = mutableDrawRecords



    private suspend fun requestDraw(): HttpResult<RollerPrizeResponse> {
        return parseResponseDefault {
            ServiceFactory.getAudioService().drawSevenDayAward(ServiceFactory.createRequestBody())
        }
    }

    fun draw() {
        // viewModelScope is cancelled when the ViewModel is cleared, so no result is posted after
        // its owner is gone.
        viewModelScope.launch {
            when (val result = requestDraw()) {
                is HttpResult.Success -> {
                    // Setting value directly is allowed because viewModelScope runs on the main
                    // dispatcher.
                    mutableDrawResult.value = result.data.awardInfo.awardKey
                }
                else -> {
                    // An empty key tells observers that the draw failed
                    mutableDrawResult.value = ""
                    // Observers receive the empty key before the error handling runs.
                    handleErrorResult(result)
                }
            }
        }
    }

    fun getDrawResult(): LiveData<String> {
        return drawResult
    }

    private suspend fun requestRecord(): HttpResult<RollerDrawRecordResponse> {
        return parseResponseDefault {
            ServiceFactory.getAudioService().getSevenDayDrawLog(ServiceFactory.createRequestBody())
        }
    }


    fun getRecord() {
        viewModelScope.launch {
            onSuccessOrError(requestRecord()) {
                mutableDrawRecords.value = it.data.list
            }
        }
    }

    fun getDrawRecords(): LiveData<List<RollerDrawRecord>> {
        return drawRecords
    }

    fun getRollerModel(): LiveData<RollerModel> {
        return rollerInfo
    }

    private suspend fun requestRollerInfo(): HttpResult<RollerInfoResponse> {
        return parseResponseDefault {
            ServiceFactory.getAudioService().getSevenDayDrawInfo(ServiceFactory.createRequestBody())
        }
    }

    fun getRollerInfo() {
        viewModelScope.launch {
            onSuccessOrError(requestRollerInfo()) {
                // Both values go into one model, so observers get the count and the slots in a
                // single update.
                mutableRollerInfo.value = RollerModel(
                    it.data.remainDrawNum,
                    buildRollerSlots(it.data.awardList)
                )
            }
        }
    }
}
