/*
 * Holds the recharge screen's shared state as LiveData: gold balance, WeChat and Alipay
 * availability, recharge item list and the extra-give flag. The balance and charge types load
 * through ApiClient with ApiObserver callbacks. Recharge info loads in a coroutine on appScope,
 * with the request moved to Dispatchers.IO. As a singleton, every consumer sees the same LiveData
 * instances and the same infoLoaded flag.
 */
package com.welvidor.natives.ivp.common.pay

import androidx.lifecycle.MutableLiveData
import app.api.MainApi
import app.auth.NetworkState
import com.welvidor.ivp.core.api.model.SocialRechargeInfoResponse
import com.welvidor.ivp.core.api.model.SocialRechargeItem
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.response.ChargeItem
import com.welvidor.natives.ivp.common.bean.response.ChargeTypeResponseBean
import com.welvidor.natives.ivp.common.bean.response.QueryCurrencyResponse
import com.welvidor.natives.ivp.common.http.parseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiClient
import network.ServiceFactory
import observer.ApiObserver
import app.request.ApiRequests
import app.im.UserSessionStore
import app.util.Logger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SocialRechargeRepository @Inject constructor(
    private val appScope: CoroutineScope,
    private val authController: NetworkState,
) {

    /**
     * Set true only after a non-empty charge-type list arrives, so an empty or failed response
     * leaves it false and the next loadChargeTypesOnce retries.
     */
    private var infoLoaded = false

    /**
     * The private setter fixes the reference, but callers holding it can still set values on it.
     */
    var additionalGiveEntry = MutableLiveData<Boolean>()
        private set

    var rechargeList = MutableLiveData<List<SocialRechargeItem>>()
        private set

    var goldAmount = MutableLiveData<Long>()
        private set

    /**
     * Both payment flags start false and are only ever set to true here, so once a method is
     * available it stays available for the life of this instance.
     */
    var wxPayAvailable = MutableLiveData(false)
        private set

    var zfbPayAvailable = MutableLiveData(false)
        private set

    fun loadChargeTypesOnce() {
        if (!infoLoaded) {
            loadChargeTypes()
        }
    }

    fun queryGoldAmount() {
        // The request is keyed by UserSessionStore.getUid2(). Only onNext is handled, so a failed
        // query leaves the previous balance in place.
        val paramMap = ApiRequests.buildUserPlainRequest(UserSessionStore.getUid2())
        ApiClient.mainClient()
            .request(MainApi.queryCurrency(paramMap, 2377))
            .subscribe(object : ApiObserver<QueryCurrencyResponse>() {
                override fun onNext(response: QueryCurrencyResponse) {
                    goldAmount.value = response.amount
                }
            })
    }

    fun loadChargeTypes() {
        ApiClient.mainClient()
            .request(MainApi.requestChargeTypes(ApiRequests.buildVersionIdRequest(), 2313))
            .subscribe(object : ApiObserver<ChargeTypeResponseBean>() {
                override fun onNext(responseBean: ChargeTypeResponseBean) {
                    val data = responseBean.isDisplay
                    if (!data.isNullOrEmpty()) {
                        for (item: ChargeItem in data) {
                            Logger.i(item.toString())
                            // WeChat Pay needs both the "1" flag and authController.isOffline();
                            // Alipay needs only its flag.
                            if (hasPayFlag(item.wxPay) && authController.isOffline()) {
                                wxPayAvailable.value = true
                            }
                            if (hasPayFlag(item.zfbPay)) {
                                zfbPayAvailable.value = true
                            }
                        }

                        infoLoaded = true
                    }
                }
            })
    }

    /**
     * Only the exact string "1" counts; null, "", "0" or "true" all give false.
     */
    private fun hasPayFlag(tag: String?): Boolean = !tag.isNullOrEmpty() && tag == "1"

    fun loadRechargeInfo() {
        // Runs on the app-wide scope, so the load continues after the calling screen goes away. A
        // result other than Success is ignored and the previous values are kept.
        appScope.launch {
            val result = requestRechargeInfo()
            if (result is HttpResult.Success) {
                // True only when the field equals 1; any other value gives false.
                additionalGiveEntry.value = result.data.additionalGiveEntry == 1
                // 所有充值表项
                rechargeList.value = result.data.list
            }
        }
    }

    private suspend fun requestRechargeInfo(): HttpResult<SocialRechargeInfoResponse> {
        return withContext(Dispatchers.IO) {
            // parseResponse wraps the service call into an HttpResult, which loadRechargeInfo
            // checks for Success.
            parseResponse { ServiceFactory.getMobileService().socialRechargeInfo() }
        }
    }
}
