/*
 * Loads a regular gift list, a store list and a WeChat gift check at the same time, maps them into
 * WeltaRix items and publishes both lists together as one page model through giftList.
 * loadWeltaRixList must run first, because it stores the filtered regular list, the two paths read
 * from SharedPreferences and the light mode flag. refreshStorage and removeGift later reuse those
 * values and rebuild only the store side. The account balance is fetched separately and shown as
 * text through amountText, and store gifts are sent through a suspend request that returns its raw
 * result.
 */
package com.welvidor.rongim.gift

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.MainApi
import com.welvidor.ivp.core.api.model.GiftStoreBean
import com.welvidor.ivp.core.api.model.SendStoreGiftResponse
import com.welvidor.ivp.core.api.model.WxGiftResponse
import com.welvidor.ivp.core.data.MyInfo
import com.welvidor.ivp.core.data.RemoteWeltaRix
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.response.QueryCurrencyResponse
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import app.im.UserSessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiClient
import network.ServiceFactory
import network.onSuccess
import observer.ApiObserver
import app.request.ApiRequests
import weltarix.WeltaRixPageModel
import app.util.Logger

abstract class BaseWeltaRixViewModel(
    private val appScope: CoroutineScope,
    private val myDatasource: UserInMemoryDatasource,
    private val sp: SharedPreferences,
    private val giftRepo: WeltaRixRepository,
) : ViewModel() {

    private var mutableGiftList = MutableLiveData<WeltaRixPageModel>()
    val giftList: LiveData<WeltaRixPageModel> = mutableGiftList

    private var mutableSelectedGiftSn = MutableLiveData<Int?>()
    val selectedGiftSn: LiveData<Int?> = mutableSelectedGiftSn

    val mutableSelectedGift = MutableLiveData<WeltaRix>()
    val selectedGiftLive: LiveData<WeltaRix> = mutableSelectedGift

    var selectedGift: WeltaRix? = null

    var mutableTitle: MutableLiveData<String> = MutableLiveData()
    val title: LiveData<String> = mutableTitle

    val mutableAmountText = MutableLiveData<String>()
    val amountText: LiveData<String> get() = mutableAmountText
    /**
     * Holds the latest balance from queryCurrency. amountText changes only when publishAmount
     * copies this value, so any code that sets amount directly must call publishAmount afterwards.
     */
    var amount: Long = 0

    val mutableVisible = MutableLiveData<Boolean>()
    val visible: LiveData<Boolean> = mutableVisible

    val mutableGiftEvent = MutableLiveData<WeltaRix>()
    val giftEvent: LiveData<WeltaRix> = mutableGiftEvent

    /**
     * Stays null until loadWeltaRixList has mapped the regular list, and refreshStorage does
     * nothing while it is null.
     */
    private var gifts: List<WeltaRix>? = null
    private var pngPath: String = ""
    private var animationPath: String = ""
    private var lightMode: Boolean = false

    fun publishAmount() {
        mutableAmountText.value = amount.toString()
    }

    /**
     * 网络请求背包礼物信息
     */
    fun refreshStorage() {
        // Only runs after loadWeltaRixList has built the regular list. The regular list is
        // reused and only the store list is rebuilt.
        if (gifts == null) return
        viewModelScope.launch {
            onSuccess(giftRepo.requestGiftStore()) {
                val storeGifts = arrayListOf<WeltaRix>()

                storeGifts.addAll(
                    mapStoreGifts(
                        it.data.stuffList,
                        pngPath,
                        animationPath,
                        lightMode
                    )
                )

                // gifts was checked for null on entry, so the regular list is reused as it is and
                // paired with the freshly mapped store list.
                mutableGiftList.value = WeltaRixPageModel(gifts!!, storeGifts)
            }
        }
    }


    /**
     * Keeps items whose weiXinType is 0, plus the item whose giftSn equals sn, and marks the first
     * kept item as selected. If the matched item is not already at index 1, it is moved there. For
     * example, kept items [A, B, C] with C matching give weixinSn 2, and the result becomes [A, C,
     * B]. A null sn matches no item, so nothing is moved.
     */
    private fun mapRemoteGifts(
        list: List<RemoteWeltaRix>,
        pngPath: String,
        animationPath: String,
        sn: Int?,
        lightMode: Boolean
    ): List<WeltaRix> {
        val coreGifts = arrayListOf<WeltaRix>()
        var weixinSn: Int = -1
        list.forEachIndexed { index, data ->
            val isWeChatCurrentGift: Boolean = data.giftSn == sn
            if ((isWeChatCurrentGift) || data.weiXinType == 0) {
                coreGifts.add(
                    WeltaRix(
                        sn = data.giftSn,
                        name = data.giftName,
                        price = data.giftSendCur,
                        selected = false,
                        lightMode,
                        pngPath = pngPath,
                        animationPath = animationPath,
                        store = false
                    )
                )
            }
            if (isWeChatCurrentGift) {
                // position of the WeChat gift inside the filtered result list
                weixinSn = coreGifts.size - 1
            }
        }

        if (coreGifts.isNotEmpty()) {
            coreGifts[0].selected = true
        }

        if (weixinSn >= 0 && weixinSn != 1) {
            val weGift = coreGifts[weixinSn]
            coreGifts.remove(coreGifts[weixinSn])
            coreGifts.add(1, weGift)
        }

        return coreGifts
    }

    /**
     * Rebuilds only the store list. It copies it, drops the first item with the same sn and
     * republishes it with the regular list unchanged. When nothing matches, the same content is
     * published again.
     */
    fun removeGift(gift: WeltaRix?) {
        if (gift == null) return
        if (giftList.value == null) return
        val storeGifts = giftList.value!!.storeList

        val coreGifts = arrayListOf<WeltaRix>()
        coreGifts.addAll(storeGifts)
        var selectIndex = -1
        coreGifts.forEachIndexed { index, weltaRix ->
            if (selectIndex < 0 && weltaRix.sn == gift.sn) {
                selectIndex = index
                return@forEachIndexed
            }
        }
        if (selectIndex >= 0) {
            coreGifts.removeAt(selectIndex)
        }

        val giftList = giftList.value!!.infoList
        val pageModel = WeltaRixPageModel(giftList, coreGifts)
        mutableGiftList.value = pageModel
    }


    /**
     * 网络请求账号当前余额
     */
    fun queryCurrency() {
        // Builds the request for the current uid. Each onNext response overwrites amount and
        // pushes it to amountText.
        val requestInfo: ImiRequestMap =
            ApiRequests.buildUserPlainRequest(UserSessionStore.getUid2())
        ApiClient.getInstance()
            .request(MainApi.queryCurrency(requestInfo, 2377))
            .subscribe(object : ApiObserver<QueryCurrencyResponse>() {
                override fun onNext(response: QueryCurrencyResponse) {
                    amount = response.amount
                    publishAmount()
                }
            })
    }


    /**
     * 发送背包礼物通用请求
     */
    suspend fun requestSendStoreGift(
        toUserId: String,
        giftId: Int,
        inviteId: String = "",
    ): HttpResult<SendStoreGiftResponse> {
        // Exactly one item is sent per call. stuffSn is sent as a string while sendNum stays an
        // Int, and inviteId defaults to an empty string.
        val params = hashMapOf<String, Any>()
        params["toUserId"] = toUserId
        params["stuffSn"] = giftId.toString()
        params["sendNum"] = 1
        params["inviteId"] = inviteId
        return parseResponseDefault {
            ServiceFactory.getAudioService()
                .sendStorageGift(ServiceFactory.createRequestBody(params))
        }
    }


    private suspend fun requestWxGift(
        targetId: Int,
    ): HttpResult<WxGiftResponse>? {
        // When my info is loaded and auth is true, no request is made and null is returned. If my
        // info is still null, the request goes ahead.
        val value: MyInfo? = myDatasource.myInfo.value
        if (value != null && value.auth) {
            return null
        }
        val params = hashMapOf<String, Any>()
        params["userId"] = targetId
        return withContext(Dispatchers.IO) {
            parseResponseDefault {
                ServiceFactory.getAudioService()
                    .hasWeiXinGift(ServiceFactory.createRequestBody(params))
            }
        }
    }

    /**
     * lightMode is saved so that refreshStorage can map store gifts the same way later.
     */
    fun loadWeltaRixList(targetId: Int, lightMode: Boolean) {
        this.lightMode = lightMode
        // Runs in appScope rather than viewModelScope, which refreshStorage uses. The three
        // requests are started with async before any await, so they run at the same time.
        appScope.launch {
            Logger.i(this.coroutineContext.toString())
            val allGiftInfo = async {
                giftRepo.getWeltaRixList()
            }
            val allStoreGift = async {
                giftRepo.requestGiftStore()
            }
            val wxGiftInfo = async {
                requestWxGift(targetId)
            }

            // Hidden items are dropped before the WeChat matching, so a hidden gift can never be
            // moved to index 1.
            val remoteAllGiftList: List<RemoteWeltaRix> = allGiftInfo.await().filter {
                !it.hide
            }
            val giftStoreResponse = allStoreGift.await()

            val storage: HttpResult<WxGiftResponse>? = wxGiftInfo.await()
            var weSn: Int? = null
            if (storage is HttpResult.Success) {
                // Only status 1 sets weSn and selectedGiftSn. Any other status, a failed result or
                // a null result leaves weSn null, so the regular list keeps its plain order.
                when (storage.data.status) {
                    1 -> {
                        weSn = storage.data.giftSn
                        mutableSelectedGiftSn.value = weSn
                    }
                }
            }

            // Both paths must be read before mapping, because every WeltaRix copies them.
            // refreshStorage later reuses the stored values.
            withContext(Dispatchers.IO) {
                pngPath = sp.getString("svga_png", "").orEmpty()
                animationPath =
                    sp.getString("svga_ani", "").orEmpty()
            }

            // Stored so that refreshStorage and removeGift can reuse the regular list without
            // refetching it.
            gifts = mapRemoteGifts(remoteAllGiftList, pngPath, animationPath, weSn, lightMode)

            val storeGifts = arrayListOf<WeltaRix>()
            // If the store request fails, storeGifts stays empty and the page is still published
            // with the regular list only.
            onSuccess(giftStoreResponse) {
                storeGifts.addAll(
                    mapStoreGifts(
                        it.data.stuffList,
                        pngPath,
                        animationPath,
                        lightMode
                    )
                )
            }

            mutableGiftList.value = WeltaRixPageModel(gifts!!, storeGifts)
        }
    }

    /**
     * Keeps only entries whose stuffType is 2, in input order, and marks each one with store =
     * true and its stuffNum. No price is passed, so the WeltaRix default applies.
     */
    private fun mapStoreGifts(
        storeGifts: List<GiftStoreBean>,
        pngPath: String,
        animationPath: String,
        lightMode: Boolean
    ): ArrayList<WeltaRix> {
        val coreGifts = arrayListOf<WeltaRix>()

        val specialGifts = arrayListOf<GiftStoreBean>()

        for (element in storeGifts) {
            if (element.stuffType == 2) {
                specialGifts.add(element)
            }
        }

        for (special in specialGifts) {
            coreGifts.add(
                WeltaRix(
                    sn = special.stuffSn,
                    name = special.stuffTips,
                    selected = false,
                    lightMode = lightMode,
                    pngPath = pngPath,
                    animationPath = animationPath,
                    store = true,
                    storeNum = special.stuffNum,
                )
            )
        }

        return coreGifts
    }

}
