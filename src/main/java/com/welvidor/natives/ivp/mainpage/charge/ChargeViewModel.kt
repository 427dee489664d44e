/*
 * Keeps the current message, audio and video charge prices, fetches the price options for each
 * type from the audio service, and drives a picker for choosing one. getChargeSetting fills the
 * three current-price LiveData. showPickerView then emits a picker event from a cached option
 * list, or first fetches the list through getPriceListThenShowPickerView and updatePriceList.
 * modifyChargePrice sends the chosen option and stores the new price locally only once the server
 * accepts it, while loadStatus reports LOADING, then FINISHED or ERROR for fetches and changes.
 */
package com.welvidor.natives.ivp.mainpage.charge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charm.PriceModel
import app.charm.ShowPickerViewModel
import app.common2.ConsumableEvent
import com.welvidor.ivp.core.LoadStatus
import com.welvidor.ivp.core.api.model.ChargePriceResponse
import com.welvidor.ivp.core.api.model.ChargeSettingResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import network.ServiceFactory
import network.onSuccessOrError
import javax.inject.Inject

@HiltViewModel
class ChargeViewModel @Inject constructor() : ViewModel() {

    /**
     * Cached option lists, one per type; null means not fetched yet, which makes showPickerView
     * request the list, and only updatePriceList assigns them here.
     */
    var messageChargeList: ArrayList<PriceModel>? = null
    var audioChargeList: ArrayList<PriceModel>? = null
    var videoChargeList: ArrayList<PriceModel>? = null

    private val messagePriceData = MutableLiveData<Int>()
    val messagePrice: LiveData<Int>
        get() = messagePriceData
    private val audioPriceData = MutableLiveData<Int>()
    val audioPrice: LiveData<Int>
        get() = audioPriceData
    private val videoPriceData = MutableLiveData<Int>()
    val videoPrice: LiveData<Int>
        get() = videoPriceData

    private val loadStatusData = MutableLiveData<LoadStatus>()
    val loadStatus: LiveData<LoadStatus>
        get() = loadStatusData

    /**
     * Each emission carries the type, the current price and the option list for one picker
     * request.
     */
    private val showPickerViewData = MutableLiveData<ConsumableEvent<ShowPickerViewModel>>()
    val showPickerViewEvent: LiveData<ConsumableEvent<ShowPickerViewModel>>
        get() = showPickerViewData

    /**
     * On success FINISHED is set before updatePriceList caches the list and emits the picker
     * event; any non-Success result only sets ERROR and leaves the cache null, so the next
     * showPickerView call fetches again.
     */
    private fun getPriceListThenShowPickerView(type: ChargeType) {
        loadStatusData.value = LoadStatus.LOADING
        viewModelScope.launch {
            val result = requestChargePrice(type.value)
            if (result is HttpResult.Success) {
                loadStatusData.value = LoadStatus.FINISHED

                updatePriceList(type, result.data)
            } else {
                loadStatusData.value = LoadStatus.ERROR
            }
        }
    }

    /**
     * The server receives the option id, not the price; the price is written to the matching
     * LiveData only after a Success, so a failed request leaves the shown price unchanged.
     */
    fun modifyChargePrice(type: ChargeType, id: Int, price: Int) {
        loadStatusData.value = LoadStatus.LOADING
        viewModelScope.launch {
            val result = requestModifyChargePrice(type.value, id)
            if (result is HttpResult.Success) {
                when (type) {
                    ChargeType.MESSAGE -> messagePriceData.value = price
                    ChargeType.AUDIO -> audioPriceData.value = price
                    ChargeType.VIDEO -> videoPriceData.value = price
                }

                loadStatusData.value = LoadStatus.FINISHED
            } else {
                loadStatusData.value = LoadStatus.ERROR
            }
        }
    }

    /**
     * The current price for the type must already be set, normally by getChargeSetting, because
     * both this path and updatePriceList read it with !!.
     */
    fun showPickerView(type: ChargeType) {
        when (type) {
            ChargeType.MESSAGE -> {
                messageChargeList?.let {
                    showPickerViewData.value = ConsumableEvent(
                        ShowPickerViewModel(type, messagePrice.value!!, it)
                    )
                } ?: getPriceListThenShowPickerView(type)
            }

            ChargeType.AUDIO -> {
                audioChargeList?.let {
                    showPickerViewData.value = ConsumableEvent(
                        ShowPickerViewModel(type, audioPrice.value!!, it)
                    )
                } ?: getPriceListThenShowPickerView(type)
            }

            ChargeType.VIDEO -> {
                videoChargeList?.let {
                    showPickerViewData.value = ConsumableEvent(
                        ShowPickerViewModel(type, videoPrice.value!!, it)
                    )
                } ?: getPriceListThenShowPickerView(type)
            }
        }
    }

    /**
     * An option is selectable when the user's charm level is at least the option's required level,
     * e.g. user level 3 allows options needing 0 to 3 but not 4; options keep the response order.
     */
    private fun updatePriceList(type: ChargeType, response: ChargePriceResponse) {
        val charmLevel = response.charmLevel
        val priceList = ArrayList<PriceModel>()
        response.list.onEach {
            val canSelect = charmLevel >= it.charmLevel
            priceList.add(PriceModel(it.id, type, it.price, it.charmLevel, canSelect))
        }
        // Caches the built list for its type, so later showPickerView calls for that type skip the
        // request, then emits the picker event.
        when (type) {
            ChargeType.MESSAGE -> {
                messageChargeList = priceList
                showPickerViewData.value = ConsumableEvent(
                    ShowPickerViewModel(
                        type, messagePrice.value!!,
                        messageChargeList!!
                    )
                )
            }

            ChargeType.AUDIO -> {
                audioChargeList = priceList
                showPickerViewData.value = ConsumableEvent(
                    ShowPickerViewModel(
                        type, audioPrice.value!!,
                        audioChargeList!!
                    )
                )
            }

            ChargeType.VIDEO -> {
                videoChargeList = priceList
                showPickerViewData.value = ConsumableEvent(
                    ShowPickerViewModel(
                        type, videoPrice.value!!,
                        videoChargeList!!
                    )
                )
            }
        }
    }

    /**
     * Sends priceType as the ChargeType value in the request body; parseResponseDefault wraps the
     * call's outcome in an HttpResult.
     */
    private suspend fun requestChargePrice(type: Int): HttpResult<ChargePriceResponse> {
        val params = hashMapOf<String, Any>("priceType" to type)
        return parseResponseDefault {
            ServiceFactory.getAudioService().getCharmPriceList(
                body = ServiceFactory.createRequestBody(
                    params
                )
            )
        }
    }

    /**
     * Same body as requestChargePrice plus the selected option id.
     */
    private suspend fun requestModifyChargePrice(type: Int, id: Int): HttpResult<Any> {
        val params = hashMapOf<String, Any>("priceType" to type, "id" to id)
        return parseResponseDefault {
            ServiceFactory.getAudioService().updateCharmPrice(
                body = ServiceFactory.createRequestBody(
                    params
                )
            )
        }
    }

    /**
     * Handles success only: on failure the prices stay as they were, unset on first load, and
     * loadStatus is not changed.
     */
    fun getChargeSetting() {
        viewModelScope.launch {
            onSuccessOrError(
                requestChargeSetting(),
                onSuccess = {
                    messagePriceData.value = it.data.imChatPrice
                    audioPriceData.value = it.data.voiceChatPrice
                    videoPriceData.value = it.data.videoChatPrice
                }
            )
        }
    }

    /**
     * The settings request takes no parameters, so it sends a body built from an empty map.
     */
    private suspend fun requestChargeSetting(): HttpResult<ChargeSettingResponse> {
        return parseResponseDefault {
            ServiceFactory.getAudioService()
                .getCharmPriceSetting(ServiceFactory.createRequestBody(hashMapOf<String, Any>()))
        }
    }
}
