/*
 * Sends gifts from an audio call to the call's peer and reports the outcome through LiveData, most
 * of it held by the base view model. The call info is read from the SavedStateHandle when the
 * object is built, so the handle must already hold it. Plain gifts go through an Rx service call
 * and stored gifts through a coroutine request. On success, both routes update the displayed state
 * and emit the gift's sn on playGiftEvent, and error code 100401 raises the balance prompt.
 * Instances come from a Dagger assisted factory wrapped in a saved-state factory, which supplies
 * the handle.
 */
package com.welvidor.natives.ivp.audio.gift

import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import com.welvidor.ivp.core.api.model.AudioSendGiftResponse
import com.welvidor.ivp.core.data.AudioCallInfo
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.ApiException
import com.welvidor.natives.ivp.common.http.handleErrorResult
import com.welvidor.rongim.gift.BaseWeltaRixViewModel
import com.welvidor.rongim.gift.WeltaRix
import com.welvidor.rongim.gift.WeltaRixRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.ServiceFactory
import observer.ApiObserver
import org.greenrobot.eventbus.EventBus
import app.response.ResponseInfoMapper
import weltarix.RemoveGiftStoreEvent
import weltarix.UpdateGiftStoreEvent
import util.AppLog

class CallGiftViewModel @AssistedInject constructor(
    appScope: CoroutineScope,
    myDatasource: UserInMemoryDatasource,
    sp: SharedPreferences,
    giftRepo: WeltaRixRepository,
    @Assisted private val savedStateHandle: SavedStateHandle,
) : BaseWeltaRixViewModel(appScope, myDatasource, sp, giftRepo) {

    /**
     * Throws a NullPointerException if "CALL_INFO" is absent, so it must come from defaultArgs or
     * from restored state.
     */
    private val callInfo: AudioCallInfo = savedStateHandle.get<AudioCallInfo>("CALL_INFO")!!
    /**
     * Backed by the handle, so the value survives process recreation; it stays null until set, and
     * resendGift reads null as false.
     */
    val lightMode: MutableLiveData<Boolean> = savedStateHandle.getLiveData("light_mode")
    /**
     * The peer must be non-null or construction fails.
     */
    private val peerUserId: Int = callInfo.peer!!.userId
    private val insufficientBalance = MutableLiveData<Boolean>()
    /**
     * Written only after a successful send and carries the sn of the gift to animate; it is
     * exposed read-only through playGiftEvent.
     */
    private val playGiftEventSource = MutableLiveData<Int>()
    val playGiftEvent: LiveData<Int> = playGiftEventSource

    /**
     * Sets the base class's visibility flag; both send paths call this on error code 100401.
     */
    fun showInsufficientBalance() {
        mutableVisible.value = true
    }

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): CallGiftViewModel
    }

    /**
     * Sends exactly one unit of the gift, tied to the current call through inviteId.
     */
    fun sendGift(giftSn: Int) {
        val map = hashMapOf<String, Any>(
            "recvUserId" to peerUserId,
            "giftSn" to giftSn,
            "giftNum" to 1,
            "inviteId" to callInfo.inviteId
        )
        ServiceFactory.getAudioService()
            .sendGift(ServiceFactory.createRequestBody(map))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<AudioSendGiftResponse>() {
                // The returned amount is kept both as the base numeric field and as display text,
                // and weiXin becomes the title.
                override fun onNext(data: AudioSendGiftResponse) {
                    val amount = data.amount
                    this@CallGiftViewModel.amount = data.amount
                    mutableAmountText.value = amount.toString()
                    playGiftEventSource.value = giftSn
                    mutableTitle.value = data.weiXin
                }

                // The parent handles the error first; code 100401 additionally sets the
                // insufficient-balance flag and shows the prompt.
                override fun onResultError(e: ApiException?) {
                    super.onResultError(e)
                    if (e?.code == 100401) {
                        insufficientBalance.value = true
                        showInsufficientBalance()
                        AppLog.e("Send Gift Insufficient")
                    }
                }
            })
    }

    /**
     * Does nothing when no gift is selected; the store flag picks the route.
     */
    fun sendSelectedGift() {
        selectedGift?.let {
            if (it.store) {
                sendStoreGift(it)
            } else {
                sendGift(it.sn)
            }
        }
    }

    fun sendStoreGift(gift: WeltaRix) {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch {
            when (val result = requestSendStoreGift(peerUserId.toString(), gift.sn, callInfo.inviteId)) {
                is HttpResult.Success -> {
                    // A remaining count of zero or less means the stock is used up; the sticky
                    // post lets subscribers that register later still get the removal.
                    if (result.data.stuffNum <= 0) {
                        mutableGiftEvent.value = gift
                        EventBus.getDefault().postSticky(RemoveGiftStoreEvent(gift))
                    } else {
                        // Otherwise the selection is replaced by a copy with the new count, e.g.
                        // stuffNum 3 gives storeNum 3, and the other screens receive that copy.
                        gift.copy(storeNum = result.data.stuffNum).also {
                            mutableSelectedGift.value = it
                            EventBus.getDefault().post(UpdateGiftStoreEvent(it))
                        }
                    }
                    // The animation plays whether or not stock remains.
                    playGiftEventSource.value = gift.sn
                }
                is HttpResult.Failure -> {
                    if (result.code == 100401) {
                        insufficientBalance.value = true
                        showInsufficientBalance()
                    } else {
                        handleErrorResult(result)
                    }
                }
                else -> {
                    handleErrorResult(result)
                }
            }
        }
    }

    fun resendGift() {
        // Reloads the gift list for the peer and falls back to the non-light style when no mode is
        // stored.
        loadWeltaRixList(peerUserId, lightMode.value ?: false)
    }

    companion object {
        fun createFactory(
            assistedFactory: Factory,
            owner: SavedStateRegistryOwner,
            defaultArgs: Bundle? = null
        ): AbstractSavedStateViewModelFactory {
            // Callers pass this to ViewModelProvider so that the handle comes from the owner's
            // saved state.
            return AssistedViewModelFactory(assistedFactory, owner, defaultArgs)
        }

        private class AssistedViewModelFactory(
            private val assistedFactory: Factory,
            owner: SavedStateRegistryOwner,
            defaultArgs: Bundle?
        ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // Returns a CallGiftViewModel whatever modelClass is requested, so the factory
                // should be used only for this class.
                return assistedFactory.create(handle) as T
            }
        }
    }
}
