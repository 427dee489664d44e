/*
 * Loads the user's recharge task progress, exposes it to observers through LiveData, and claims
 * daily recharge rewards. Both public calls launch on viewModelScope, so the work is cancelled
 * when the ViewModel is cleared. A successful claim shows a toast and reloads the progress through
 * getRechargeTaskInfo. If the claim includes a gift award, it also posts an UpdateGiftPackEvent.
 */
package com.welvidor.natives.ivp.task.recharge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.ToastUtils
import com.welvidor.ivp.core.api.model.RechargeTaskResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.event.UpdateGiftPackEvent
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import network.ServiceFactory
import network.onSuccess
import network.onSuccessOrError

class RechargeTaskViewModel : ViewModel() {

    /**
     * Only this class writes to the backing field; observers get the read-only taskInfo.
     */
    private val mutableTaskInfo: MutableLiveData<RechargeTaskResponse> = MutableLiveData()
    val taskInfo: LiveData<RechargeTaskResponse> = mutableTaskInfo

    fun getRechargeTaskInfo() {
        viewModelScope.launch {
            val response = requestRechargeTaskInfo()
            // Only a successful result updates taskInfo, so a failure leaves the last progress in
            // place. Setting value directly works because viewModelScope runs on the main
            // dispatcher.
            onSuccess(response) { data ->
                mutableTaskInfo.value = data.data!!
            }
        }
    }

    fun obtainRechargePrize(dayNum: Int, roundId: String, containsGiftAward: Boolean) {

        viewModelScope.launch {
            val response = requestObtainRechargePrize(dayNum = dayNum, roundId = roundId)
            onSuccessOrError(response) {
                ToastUtils.showToast("领取成功")
                // Reloads the progress so observers see the newly claimed day.
                getRechargeTaskInfo()
                // Gift awards change the gift pack, so notify listeners to refresh it
                if (containsGiftAward) {
                    EventBus.getDefault().post(UpdateGiftPackEvent())
                }
            }
        }
    }

    private suspend fun requestRechargeTaskInfo(): HttpResult<RechargeTaskResponse> = parseResponseDefault {
        ServiceFactory.getAudioService().getRechargeProgress(ServiceFactory.createRequestBody())
    }

    private suspend fun requestObtainRechargePrize(dayNum: Int, roundId: String): HttpResult<Any> {
        // Builds the body sent to the server; for example, dayNum 3 becomes receiveDayNum=3.
        val map = hashMapOf<String, Any>(
            "receiveDayNum" to dayNum,
            "roundId" to roundId,
        )

        return parseResponseDefault {
            ServiceFactory.getAudioService().receiveRechargeReward(ServiceFactory.createRequestBody(map))
        }
    }
}
