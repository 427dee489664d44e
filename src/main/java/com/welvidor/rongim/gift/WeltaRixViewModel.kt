/*
 * Runs a gift-sending screen for one chat partner, read from the saved state when the view model
 * is built. A send click routes the selected gift either to the paid-gift API, observed through an
 * Rx observer, or to the store-gift request, run in viewModelScope. On success both paths send a
 * chat text message with the returned content and publish a gift message string built from the
 * gift and a returned sequence number. The paid path also refreshes the balance, its text and the
 * title, and turns failure codes into LiveData for an insufficient-balance prompt or an error
 * string. The companion builds instances through an assisted factory so each screen supplies its
 * own SavedStateHandle.
 */
package com.welvidor.rongim.gift

import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import com.welvidor.ivp.core.api.model.IMSendGiftResponse
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import com.welvidor.rongim.R
import com.welvidor.rongim.message.initialGiftExpansion
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessagePushConfig
import io.rong.message.TextMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.onSuccessOrError
import network.ServiceFactory
import observer.ApiObserver
import weltarix.GiftMessageUtils

class WeltaRixViewModel @AssistedInject constructor(
    appScope: CoroutineScope,
    myDatasource: UserInMemoryDatasource,
    sp: SharedPreferences,
    giftRepo: WeltaRixRepository,
    @Assisted private val savedStateHandle: SavedStateHandle,
) : BaseWeltaRixViewModel(appScope, myDatasource, sp, giftRepo) {

    /**
     * Used for every message sent by sendMessage2; only onSuccess acts, replacing the sent
     * message's expansion with initialGiftExpansion(), while attach and error events are ignored.
     */
    class SendMessageCallback : IRongCallback.ISendMessageCallback {
        override fun onAttached(message: Message?) {

        }

        override fun onSuccess(message: Message?) {
            message?.expansion = initialGiftExpansion()
        }

        override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
        }
    }

    /**
     * The !! makes construction throw if the saved state has no "target_user" entry, so callers
     * must put the user in the default arguments.
     */
    private val targetUser: IMUser = savedStateHandle["target_user"]!!

    /**
     * Backed by the SavedStateHandle, so the value survives recreation; it stays null until set
     * under "light_mode".
     */
    val lightMode = savedStateHandle.getLiveData<Boolean>("light_mode")

    private val insufficientMutable = MutableLiveData<Boolean>()
    val insufficient: LiveData<Boolean> = insufficientMutable

    private val giftMessageMutable = MutableLiveData<String>()
    val giftMessage: LiveData<String> = giftMessageMutable

    private val errorResIdMutable = MutableLiveData<Int>()
    val errorResId: LiveData<Int> = errorResIdMutable

    /**
     * Sends one request per call and branches on response.result: 0 is success, 1 sets
     * insufficient to true, 3 posts a string resource id. Any other code changes no LiveData.
     */
    fun sendGift(giftId: Int, giftName: String = "") {
        ServiceFactory.getImService().sendGift(targetUser.id.toString(), giftId.toString(), 1, 1)
            .subscribe(object : ApiObserver<IMSendGiftResponse>() {
                override fun onNext(response: IMSendGiftResponse) {
                    when (response.result) {
                        0 -> {
                            // A null content skips the chat message, but the balance and gift
                            // message below are still updated.
                            response.content?.let {
                                sendMessage2(it, targetId = targetUser.imUserId, pushName = giftName)
                            }
                            val currency = response.currency

                            // The plain amount and its text form are both set from the same
                            // currency value so they stay in step.
                            amount = currency

                            mutableAmountText.value = currency.toString()

                            giftMessageMutable.value = GiftMessageUtils.buildGiftMessage(
                                giftId,
                                giftName,
                                response.usn
                            )

                            // An empty weiXin leaves the current title unchanged rather than
                            // clearing it.
                            if (response.weiXin.isNotEmpty()) {
                                mutableTitle.value = response.weiXin
                            }
                        }

                        1 -> {
                            insufficientMutable.value = true
                        }

                        3 -> {
                            errorResIdMutable.value = R.string.im_chat_can_not_reach_shield_by_other_gift
                        }
                    }
                }
            })
    }

    /**
     * Wraps the text in a message for the given conversation, private by default, and sends it
     * through the RongIM client without waiting for a result.
     */
    fun sendMessage2(
        message: String,
        conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE,
        targetId: String,
        pushName: String,
    ) {
        val textMessage = Message.obtain(
            targetId,
            conversationType,
            TextMessage.obtain(message)
        )

        // Allowing expansion is what lets SendMessageCallback attach its expansion once the send
        // succeeds.
        textMessage.isCanIncludeExpansion = true

        val pushConfig = MessagePushConfig()
        // The push text shown for this message is built from pushName; for a paid gift sent
        // without a name it ends in empty brackets.
        pushConfig.pushContent = "礼物消息[$pushName]"
        textMessage.messagePushConfig = pushConfig

        RongIMClient.getInstance().sendMessage(
            textMessage,
            "",
            null,
            SendMessageCallback()
        )
    }

    private val clickSendGift = MutableLiveData<Boolean>()
    val clickSendGiftEvent: LiveData<Boolean> = clickSendGift

    /**
     * The click event fires even when no gift is selected; the gift's store flag then decides
     * between the store path and the paid path.
     */
    fun onSendClick() {
        clickSendGift.value = true

        selectedGift?.let {
            if (it.store) {
                sendStoreGift(it)
            } else {
                sendGift(it.sn, it.name)
            }
        }
    }

    private val clickRecharge = MutableLiveData<Boolean>()
    val clickRechargeEvent: LiveData<Boolean> = clickRecharge

    fun onRechargeClick() {
        clickRecharge.value = true
    }

    /**
     * On success stuffNum is the count left: 0 or less emits the gift through the gift event,
     * otherwise the selection is replaced by a copy with that count, for example stuffNum 2 gives
     * storeNum 2. Errors only reach onSuccessOrError's own handling.
     */
    fun sendStoreGift(gift: WeltaRix) {
        viewModelScope.launch {
            val result = requestSendStoreGift(
                toUserId = targetUser.id.toString(),
                giftId = gift.sn
            )
            onSuccessOrError(result) {
                sendMessage2(it.data.content, targetId = targetUser.imUserId, pushName = gift.name)

                if (it.data.stuffNum <= 0) {
                    mutableGiftEvent.value = gift
                } else {
                    mutableSelectedGift.value = gift.copy(storeNum = it.data.stuffNum)
                }

                giftMessageMutable.value = GiftMessageUtils.buildGiftMessage(
                    gift.sn,
                    gift.name,
                    it.data.seqId
                )
            }
        }
    }

    fun sendLightModeGift() {
        // Sends nothing; it reloads the gift list for the target user, treating an unset lightMode
        // as false. toInt() throws if the id is not numeric.
        loadWeltaRixList(targetUser.id.toInt(), lightMode.value ?: false)
    }

    /**
     * Resets the flag after the prompt is handled so an observer that attaches again does not show
     * it twice.
     */
    fun onInsufficientComplete() {
        insufficientMutable.value = false
    }

    @AssistedFactory
    interface WeltaRixViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): WeltaRixViewModel
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun create(
            assistedFactory: WeltaRixViewModelFactory,
            owner: SavedStateRegistryOwner,
            defaultArgs: Bundle? = null
        ): AbstractSavedStateViewModelFactory {
            // The returned factory calls the assisted factory for each request, passing the handle
            // made from owner and defaultArgs.
            return AssistedSavedStateFactory(
                assistedFactory,
                owner,
                defaultArgs
            )
        }

        /**
         * An [AbstractSavedStateViewModelFactory] that creates the view model through
         * Hilt's [AssistedInject] factory, passing the [SavedStateHandle].
         */
        private class AssistedSavedStateFactory(
            private val assistedFactory: WeltaRixViewModelFactory,
            owner: SavedStateRegistryOwner,
            defaultArgs: Bundle?
        ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The cast is unchecked and holds only when the requested class is
                // WeltaRixViewModel. Any other class fails later, at the call site.
                return assistedFactory.create(handle) as T
            }
        }
    }
}
