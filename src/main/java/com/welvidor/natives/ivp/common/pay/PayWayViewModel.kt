/*
 * Fetches the available charge types and turns their per-entry flags into two observable booleans,
 * one per pay channel, that a screen can watch. Both flags start false and this class only ever
 * posts true, so once a channel is shown, a later load will not hide it. Values arrive through
 * postValue, so the response callback does not need to run on the main thread.
 */
package com.welvidor.natives.ivp.common.pay

import androidx.lifecycle.LiveData
import app.api.MainApi
import app.auth.NetworkState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvidor.natives.ivp.common.bean.response.ChargeTypeResponseBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import network.ApiClient
import observer.ApiObserver
import app.request.ApiRequests
import app.util.Logger

@HiltViewModel
class PayWayViewModel @Inject constructor(
    private val authController: NetworkState,
) : ViewModel() {

    private var wxPayFlag = MutableLiveData(false)
    val wxPayVisible: LiveData<Boolean> = wxPayFlag

    private var zfbPayFlag = MutableLiveData(false)
    val zfbPayVisible: LiveData<Boolean> = zfbPayFlag

    /**
     * Each call starts a new request. Any single entry in isDisplay that enables a channel is
     * enough to turn that channel on. A null or empty list leaves both flags unchanged.
     */
    fun loadPayChannels() {
        ApiClient.getInstance().request(MainApi.requestChargeTypes(ApiRequests.buildVersionIdRequest(), 2313)).subscribe(object : ApiObserver<ChargeTypeResponseBean>() {
            override fun onNext(data: ChargeTypeResponseBean) {
                val display = data.isDisplay
                if (!display.isNullOrEmpty()) {
                    for (chargeEntity in display) {
                        Logger.i(chargeEntity.toString())
                        // The WeChat-named flag also needs authController.isOffline() to return
                        // true, while the other channel needs only its own flag.
                        if (isChannelEnabled(chargeEntity.wxPay) &&
                            authController.isOffline()
                        ) {
                            wxPayFlag.postValue(true)
                        }
                        if (isChannelEnabled(chargeEntity.zfbPay)) {
                            zfbPayFlag.postValue(true)
                        }
                    }
                }
            }
        })
    }

    /**
     * Only the exact string "1" counts as enabled, so null, "", "0" and " 1" all give false.
     */
    private fun isChannelEnabled(chargeFlag: String?): Boolean {
        return !chargeFlag.isNullOrEmpty() && chargeFlag == "1"
    }
}
