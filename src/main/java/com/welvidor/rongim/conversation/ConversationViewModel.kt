/*
 * Runs one chat screen with a single peer, which may be a system conversation, on top of the
 * RongIM client and the app's HTTP services. It reads the peer and the screen's options from the
 * SavedStateHandle and loads the peer's profile, the conversation config and the history. Results
 * reach the screen through pairs of a private MutableLiveData and a public read-only LiveData.
 * Calls must run in order: loadConversationConfig fills realAuthInfo and historyStartTime and only
 * then calls loadHistoryMessages, whose filter reads both. Outgoing messages go to the server
 * first, and the nested observers show them through sendLocalMessage once the server answers.
 * Those observers also write targetUser, isRelated, coupleLevel and messageSent, which the history
 * filter, the card loading and onCleared read later.
 */
package com.welvidor.rongim.conversation

import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import app.chat.ui2.ChatViewModel
import app.chat.message.MessageUiModel
import app.chat.message.buildShareFeeJson
import app.chat.message.buildVersionJson
import com.welvidor.ivp.core.api.model.CardProfileResponse
import com.welvidor.ivp.core.api.model.IMConversationConfig
import com.welvidor.ivp.core.api.model.IMConversationConfigResponse
import com.welvidor.ivp.core.api.model.IMSendMessageResponse
import com.welvidor.ivp.core.api.model.IMUserListResponse
import com.welvidor.ivp.core.api.model.LimitedTaskBean
import com.welvidor.ivp.core.api.model.LimitedTaskResponse
import com.welvidor.ivp.core.api.model.MessagePrefix
import com.welvidor.ivp.core.api.model.ReceiveGiftResponse
import com.welvidor.ivp.core.api.model.ReceiveStoreGiftResponse
import com.welvidor.ivp.core.api.model.SendUserDisturbMsgResponse
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.UserCard
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import com.welvidor.ivp.core.data.dao.RemoteUserDao
import com.welvidor.ivp.core.data.dao.UnreadConversationHintDao
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.event.RefreshConversationEvent
import com.welvidor.natives.ivp.common.bean.event.UnreadConversationChangeEvent
import com.welvidor.natives.ivp.common.bean.event.UpdateConversationEvent
import com.welvidor.natives.ivp.common.http.handleErrorResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import com.welvidor.ivp.core.util.SpanUtils
import com.welvidor.natives.ivp.profile.remark.RemarkRepository
import com.welvidor.natives.ivp.user.ReportUseCase
import com.welvidor.rongim.R
import com.welvidor.rongim.greeting.AliasSendGreetUseCase
import com.welvidor.rongim.message.LocalSystemMessage
import com.welvidor.rongim.message.convertToUserCard
import com.welvidor.rongim.message.initialGiftExpansion
import com.welvidor.rongim.message.parse.IMMessageParser
import app.common.AppConstants
import app.auth.ImConnectionManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.common2.ConsumableEvent
import weltarix.GiftMessageUtils
import app.im.ImIdentityHelper
import app.im.UserCardRepository
import app.im.UserSessionStore
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.RecallNotificationMessage
import io.rong.message.TextMessage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ServiceFactory
import network.onSuccess
import network.onSuccessOrError
import observer.ApiObserver
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import app.response.ResponseInfoMapper
import app.shield.ShieldRepository
import app.util.Logger
import app.util.PreferenceStore
import app.util.ToastUtils

/**
 * Gets the SavedStateHandle and Resources from the assisted factory, and everything else by
 * injection. The handle must hold "target_user", or building the view model throws.
 */
class ConversationViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    @Assisted private val resources: Resources,
    private val remarkRepository: RemarkRepository,
    private val reportUseCase: ReportUseCase,
    private val aliasSendGreetUseCase: AliasSendGreetUseCase,
    private val userInMemoryDatasource: UserInMemoryDatasource,
    private val sp: SharedPreferences,
) : ChatViewModel() {

    @AssistedFactory
    interface ConversationViewModelFactory {
        fun create(
            savedStateHandle: SavedStateHandle,
            resources: Resources,
        ): ConversationViewModel
    }

    @Inject
    lateinit var imConnectManager: ImConnectionManager

    @Inject
    lateinit var systemMessage: LocalSystemMessage

    companion object {
        const val USER_DISTURB_COUNT_KEY = "user_disturb_count"
        const val USER_DISTURB_TIME_KEY = "user_disturb_time"
        const val IM_CIVILIZED_KEY = "im_civilized"

        /**
         * Wraps the assisted factory so that Android's saved-state machinery can build the view
         * model. Every request gets a ConversationViewModel built from the handle that
         * AbstractSavedStateViewModelFactory made and the given Resources, whatever key or model
         * class was asked for.
         */
        fun create(
            assistedFactory: ConversationViewModelFactory,
            owner: SavedStateRegistryOwner,
            defaultArgs: Bundle? = null,
            resources: Resources,
        ): AbstractSavedStateViewModelFactory =
            object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The cast is unchecked. Asking this factory for any class other than
                    // ConversationViewModel fails where the caller uses the result, not here.
                    @Suppress("UNCHECKED_CAST")
                    return assistedFactory.create(handle, resources) as T
                }
            }
    }

    /**
     * Counter behind the "localId" of each locally built message. It is incremented before use, so
     * the first local message gets 1.
     */
    private var localMessageId = 0
    /**
     * Set by handleFilterMessages when a page is short or reaches historyStartTime. Once set,
     * loadMoreMessages does nothing.
     */
    private var noMoreHistory = false
    private var isNewUser = false

    /**
     * The `!!` throws when the handle has no "target_user". RemoteUserSyncObserver later replaces
     * this with an updated copy.
     */
    var targetUser: IMUser = savedStateHandle["target_user"]!!
    /**
     * Written by updateCoupleLevel. While below 1, checkContactRisk may warn.
     */
    private var coupleLevel = 0

    /**
     * SYSTEM only when the stored int equals SYSTEM's value. A missing or different value gives
     * PRIVATE.
     */
    val conversationType =
        if (savedStateHandle.get<Int>("conversation_type") == Conversation.ConversationType.SYSTEM.value) {
            Conversation.ConversationType.SYSTEM
        } else {
            Conversation.ConversationType.PRIVATE
        }

    private val fromNearby = savedStateHandle.get<Boolean>("from_nearby") ?: false
    private val isGreeting = savedStateHandle.get<Boolean>("greeting") ?: false
    /**
     * An empty roomId means no room. onCleared posts its refresh event only for a non-empty
     * roomId.
     */
    val roomId = savedStateHandle.get<String>("roomId") ?: ""

    private var mutableInputEnabled = MutableLiveData<Boolean>()
    /**
     * False when the civilized flag was stored or the peer is blocked (see initInputState).
     */
    var inputEnabled: LiveData<Boolean> = mutableInputEnabled

    private var mutableUnreadCount = MutableLiveData<Int>()
    var unreadCount: LiveData<Int> = mutableUnreadCount

    private var mutableUserCard = MutableLiveData<UserCard>()
    var userCard: LiveData<UserCard> = mutableUserCard

    private var mutableDisturbAlert = MutableLiveData<Boolean>()
    var disturbAlert: LiveData<Boolean> = mutableDisturbAlert

    private var mutableRefreshCard = MutableLiveData<Boolean>()
    var refreshCard: LiveData<Boolean> = mutableRefreshCard

    /**
     * Carries the gift id to play. clearPlayGiftCount resets it to 0.
     */
    private var mutablePlayGiftEvent = MutableLiveData<Int>()
    var playGiftEvent: LiveData<Int> = mutablePlayGiftEvent

    private var mutableReceiveGiftSuccess = MutableLiveData<MessageUiModel.GiftMessage>()
    var updateReceiveGiftSuccessMessageEvent: LiveData<MessageUiModel.GiftMessage> = mutableReceiveGiftSuccess

    private var mutableReceiveGiftTimeout = MutableLiveData<MessageUiModel.GiftMessage>()
    var updateReceiveGiftTimeoutMessageEvent: LiveData<MessageUiModel.GiftMessage> = mutableReceiveGiftTimeout

    /**
     * Default extra of local messages. sendLocalMessage swaps it for a share-fee JSON when an
     * earning is given.
     */
    private var extraTag = buildVersionJson()

    /**
     * Computed once from the peer given at construction. Later updates to targetUser do not change
     * it.
     */
    val isBlocked = ImIdentityHelper.isSystemUserId(targetUser.id.toInt())

    val isSpecialUser = ImIdentityHelper.isServiceId(targetUser.imUserId)

    private var mutableClickSendEvent = MutableLiveData<Boolean>()
    var clickSendMessageButtonEvent: LiveData<Boolean> = mutableClickSendEvent

    private var mutableShareEnabled = MutableLiveData<Boolean>()
    var shareEnabled: LiveData<Boolean> = mutableShareEnabled

    private var mutableLimitReached = MutableLiveData<Boolean>()
    var limitReached: LiveData<Boolean> = mutableLimitReached

    private var mutableConversationConfig = MutableLiveData<IMConversationConfig>()
    var conversationConfig: LiveData<IMConversationConfig> = mutableConversationConfig

    private var mutableConfigLoadFailed = MutableLiveData<Boolean>()
    var configLoadFailed: LiveData<Boolean> = mutableConfigLoadFailed

    private var mutableAllowSend = MutableLiveData<Boolean>()
    var allowSend: LiveData<Boolean> = mutableAllowSend

    private var mutableFeeEnabled = MutableLiveData<Boolean>()
    var feeEnabled: LiveData<Boolean> = mutableFeeEnabled

    private var mutableImShare = MutableLiveData<Boolean>()
    var imShare: LiveData<Boolean> = mutableImShare

    private var mutableRealAuthInfo = MutableLiveData<String>()
    var realAuthInfoLive: LiveData<String> = mutableRealAuthInfo

    private var mutableUploadGreeting = MutableLiveData<ConsumableEvent<Boolean>>()
    var uploadGreeting: LiveData<ConsumableEvent<Boolean>> = mutableUploadGreeting

    private var mutableShowUserDisturb = MutableLiveData<Boolean>()
    var showUserDisturb: LiveData<Boolean> = mutableShowUserDisturb

    private var mutableImUser = MutableLiveData<IMUser>()
    var imUser: LiveData<IMUser> = mutableImUser

    private var mutableDisplayName = MutableLiveData<String>()
    var displayName: LiveData<String> = mutableDisplayName

    /**
     * The current user's own id and alias flag. They are used only when useImUserId is false, that
     * is, after toggleCardSource, to load the user's own card.
     */
    private val cachedUserId = UserSessionStore.getUid2()
    private val isAliasUser = UserSessionStore.getCurrentUser().isAlias
    /**
     * Recomputed by RemoteUserSyncObserver. When false, a fully loaded history triggers
     * refreshCardProfile.
     */
    private var isRelated = ImIdentityHelper.isAuthenticatedUser(targetUser)
    /**
     * Filled by loadConversationConfig. A non-empty value is shown as a system message on the
     * first history page.
     */
    private var realAuthInfo = ""
    /**
     * True loads the peer's card. toggleCardSource flips it to load the current user's card.
     */
    private var useImUserId = true

    private var cardCache = UserCardRepository()

    private val mutableUploadGreetingEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    var uploadGreetingEvent: LiveData<ConsumableEvent<Boolean>> =
        mutableUploadGreetingEvent

    private var mutableLimitedTaskBean = MutableLiveData<LimitedTaskBean?>()
    val limitedTaskBean: LiveData<LimitedTaskBean?> = mutableLimitedTaskBean
    private var mutableObtainSuccess = MutableLiveData<ConsumableEvent<Boolean>>()
    val obtainLimitedTaskSuccessEvent: LiveData<ConsumableEvent<Boolean>> =
        mutableObtainSuccess

    /*
     * Screen events the conversation fragment observes; nothing in this view model posts them yet.
     */
    private val mutableClearMessageEvent = MutableLiveData<Boolean>()
    val clearMessageEvent: LiveData<Boolean> = mutableClearMessageEvent
    val showCoupleGuide: LiveData<Boolean> = MutableLiveData()
    val showCallGuide: LiveData<Boolean> = MutableLiveData()
    val showFocusHint: LiveData<Boolean> = MutableLiveData()
    val hideEarningHintEvent: LiveData<ConsumableEvent<Boolean>> = MutableLiveData()
    val focusSuccess: LiveData<Boolean> = MutableLiveData()
    val insufficientBalance: LiveData<Boolean> = MutableLiveData()
    val civilizedCloseVisibility: LiveData<Int> = MutableLiveData()

    /** The list has been cleared after [clearMessageEvent]; the event is reset. */
    fun onMessagesCleared() {
        mutableClearMessageEvent.value = false
    }

    /** Deletes [message] from the local IM store. */
    fun deleteMessage(message: Message) {
        RongIMClient.getInstance().deleteMessages(intArrayOf(message.messageId), null)
    }

    /**
     * 0 until the config arrives. History messages sent at or before this time are cut off.
     */
    private var historyStartTime: Long = 0

    /**
     * Runs after the properties declared above it and before those declared below it, such as
     * messageSent. The steps here must not depend on those later fields.
     */
    init {
        initInputState()
        loadTargetUserInfo(targetUser.imUserId)
        initKeyboardHeight()
        initDelayed()
    }

    /**
     * Set by the send observers once the server accepts a message. onCleared reads it.
     */
    private var messageSent = false

    /**
     * On leaving the screen: clears the unread state in RongIM, tells listeners to update this
     * conversation, and drops the unread hint. A refresh event is posted only for a room
     * conversation in which this session sent something. For example, roomId "" never posts it,
     * even after sending.
     */
    override fun onCleared() {
        super.onCleared()
        clearUnreadStatus()
        EventBus.getDefault().post(
            UpdateConversationEvent(
                targetUser.imUserId, true
            )
        )
        removeUnreadHint()
        SpanUtils()
        Logger.i("roomId: $roomId, sent message: $messageSent")
        if (roomId.isNotEmpty() && messageSent) {
            EventBus.getDefault().post(RefreshConversationEvent(targetUser.imUserId))
        }
    }

    private fun clearUnreadStatus() {
        val imUserId = targetUser.imUserId
        RongIMClient.getInstance().clearMessagesUnreadStatus(
            conversationType,
            imUserId,
            ClearUnreadCallback(imUserId)
        )
    }

    /**
     * Waits one second inside viewModelScope before the disturb check. Clearing the view model
     * within that second cancels the check.
     */
    fun initDelayed() {
        viewModelScope.launch {
            delay(1000)
            checkSendUserDisturbMessage()
        }
    }

    /**
     * Example: the civilized flag is stored as true, so input stays disabled even for an unblocked
     * peer. Only a flag that is not set and an unblocked peer enable it.
     */
    fun initInputState() {
        val isCivilizedSent =
            PreferenceStore.getDefault().getBoolean(IM_CIVILIZED_KEY)
        mutableInputEnabled.value = !isCivilizedSent && !isBlocked
    }

    /**
     * Seeds a keyboard height of 700 when the stored value reads 0. An existing non-zero height is
     * kept.
     */
    fun initKeyboardHeight() {
        if (PreferenceStore.getInstance("keyboard.common").getInt("sp.key.keyboard.height") == 0) {
            PreferenceStore.getInstance("keyboard.common").putInt("sp.key.keyboard.height", 700)
        }
    }

    fun getBlockedViewVisibility(): Int {
        return if (isBlocked) View.GONE else View.VISIBLE
    }

    fun resetUnreadCount() {
        mutableUnreadCount.value = 0
    }

    private fun removeUnreadHint() {
        UnreadConversationHintDao().remove(targetUser.imUserId)
        EventBus.getDefault().post(UnreadConversationChangeEvent())
    }

    /**
     * The click event is posted before validation, so observers see it even for an empty message.
     * Greeting conversations send through sendMessageToServer, all others through
     * sendMessageRequest.
     */
    fun sendInputMessage(message: String) {
        mutableClickSendEvent.value = true
        if (message.isEmpty()) {
            ToastUtils.show(R.string.imi_const_tip_talk_msg_notempty)
            return
        }
        if (isGreeting) {
            sendMessageToServer(message)
        } else {
            sendMessageRequest(message)
        }
    }

    /**
     * Uses the id of the last loaded message as the anchor for the next, older page.
     */
    fun loadMoreMessages() {
        if (noMoreHistory) {
            return
        }
        val msgList = messages.value
        if (msgList != null) {
            val lastContentMessage = msgList[msgList.size - 1]
            val lastMessageId = lastContentMessage.messageId
            Logger.i("messageId: $lastMessageId")
            loadHistoryMessages(lastMessageId)
        }
    }

    fun recallMessage(message: Message) {
        RongIMClient.getInstance().recallMessage(message, "", RecallMessageCallback())
    }

    /**
     * Asks the server for this one peer. RemoteUserSyncObserver picks the entry whose targetId
     * matches and updates the screen. An empty id sends nothing.
     */
    fun loadTargetUserInfo(imUserId: String) {
        if (imUserId.isEmpty()) {
            return
        }

        val params = hashMapOf<String, Any>(
            "userIds" to imUserId
        )
        Logger.i("targetId: $imUserId")
        ServiceFactory.getAudioService().getUserInfoList(
            ServiceFactory.createRequestBody(params)
        ).flatMap(ResponseInfoMapper()).subscribe(
            RemoteUserSyncObserver(
                imUserId,
                this
            )
        )
    }

    /**
     * The level is always kept in memory, but persisted to RemoteUserDao only for alias ids.
     */
    fun updateCoupleLevel(level: Int) {
        coupleLevel = level
        if (ImIdentityHelper.isAliasId(targetUser.imUserId)) {
            RemoteUserDao.updateCoupleLevel(targetUser.imUserId, level)
        }
    }

    /**
     * Pages of 20 older than messageId. The default -1 marks the first page, which
     * handleFilterMessages treats specially. Each successful page is filtered and posted to
     * messages, and a null list is ignored.
     */
    fun loadHistoryMessages(messageId: Int = -1) {
        val imUserId = targetUser.imUserId
        RongIMClient.getInstance().getHistoryMessages(
            conversationType,
            imUserId,
            messageId,
            20,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(messages: List<Message>?) {
                    Logger.i("RongIM " + conversationType + " history messages success: " + messages?.size)
                    if (messages == null) {
                        return
                    }
                    val filteredMessage = handleFilterMessages(messageId, messages)
                    mutableMessages.value = filteredMessage
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    Logger.i("RongIM history messages error: $errorCode")
                }
            })
    }

    /**
     * Trims a page and decides whether more history exists. The length check runs before any
     * removal, so a full page of 20 keeps paging even if entries are dropped afterwards.
     */
    private fun handleFilterMessages(
        lastMessageId: Int = -1,
        messages: List<Message>
    ): ArrayList<Message> {
        Logger.i("handle history start time: " + System.currentTimeMillis())
        var list = ArrayList<Message>(messages)
        if (list.size < 20) {
            noMoreHistory = true
        }
        val iterator = list.listIterator()
        while (iterator.hasNext()) {
            val message = iterator.next()
            Logger.i("origin message: $message")
            // The first message at or before historyStartTime ends the scan. The list is cut at
            // iterator.nextIndex(), which is one past this message, and no older page is requested
            // after that.
            if (message.sentTime <= historyStartTime) {
                noMoreHistory = true
                list = ArrayList<Message>(
                    list.subList(
                        0,
                        iterator.nextIndex()
                    )
                )
                Logger.i("delete messages from timestamp: $historyStartTime")
                break
            }

            // Removes system-prefixed messages that the current user sent. These are local notes
            // that sendLocalMessage shows again, so they are not kept in the stored history.
            val content = IMMessageParser.getContentFromRawMessage(message)
            val isLocalInfo = content?.prefix == MessagePrefix.SYSTEM.value &&
                    ImIdentityHelper.isSelfSender(message.senderUserId)
            if (isLocalInfo) {
                Logger.i("remove local history message: $content")
                iterator.remove()
            }
        }

        // Only on the first page and for an unblocked peer: appends the nearby note when the
        // screen was opened from nearby, and the real-auth text with template 2001. These go
        // through addNewMessage, apart from the returned list.
        if (lastMessageId == -1 && !isBlocked) {
            if (fromNearby) {
                sendLocalMessage(
                    systemMessage.nearbySystemMessage(),
                    MessagePrefix.SYSTEM
                )
            }

            if (realAuthInfo.isNotEmpty()) {
                sendLocalMessage(
                    realAuthInfo,
                    MessagePrefix.SYSTEM,
                    buttonTemplate = 2001
                )
            }
        }

        Logger.i("handle history end time: " + System.currentTimeMillis())

        // A fully loaded history with an unblocked peer who is not authenticated shows the card.
        if (!isBlocked && noMoreHistory && !isRelated) {
            refreshCardProfile()
        }

        return list
    }

    /**
     * True only for a text (AtMessage2) or voice message with a positive earning. For example,
     * earning 0 gives false.
     */
    fun hasEarning(uiModel: MessageUiModel): Boolean {
        if (uiModel is MessageUiModel.AtMessage2 && uiModel.earning > 0) {
            return true
        }
        return uiModel is MessageUiModel.VoiceMessage && uiModel.earning > 0
    }

    /**
     * All four conditions are required: level below 1, a text message, a contact hint in its text,
     * and appId 1182. The warning is added as a system message with template 2001.
     */
    fun checkContactRisk(uiModel: MessageUiModel) {
        // Warns about sharing contact details before the couple level reaches 1
        if (coupleLevel < 1 && uiModel is MessageUiModel.AtMessage2 &&
            containsContactHint(uiModel.message) && AppConstants.appId == 1182
        ) {
            sendLocalMessage(
                "\u4f60\u548c\u5bf9\u65b9\u4e0d\u591f\u719f\u6089\uff08\u5fc3\u52a8\u503c\u4f4e\u4e8e1\u7ea7\uff09\u8d38\u7136\u7559\u5176\u8054\u7cfb\u65b9\u5f0f\u53ef\u80fd\u6709\u5b89\u5168\u98ce\u9669\u3002",
                MessagePrefix.SYSTEM,
                buttonTemplate = 2001
            )
        }
    }

    /**
     * The request body depends on useImUserId: the peer's numeric id, or the current user's own
     * id. userType is 2 for an alias and 1 otherwise.
     */
    private fun loadCardProfile(showCard: Boolean) {
        val params = if (useImUserId) {
            hashMapOf<String, Any>(
                "userId" to targetUser.id.toInt(),
                "userType" to if (targetUser.alias) 2 else 1
            )
        } else {
            hashMapOf<String, Any>(
                "userId" to cachedUserId,
                "userType" to if (isAliasUser) 2 else 1
            )
        }
        ServiceFactory.getAudioService().getCardProfile(ServiceFactory.createRequestBody(params))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<CardProfileResponse>() {
                // The card is keyed by getCardUserId as read when the answer arrives, not when the
                // request was sent. It is cached either way and posted only when showCard is set.
                override fun onNext(response: CardProfileResponse) {
                    val userCard = convertToUserCard(getCardUserId(), response)
                    if (userCard != null) {
                        cardCache.saveUserCard(userCard)
                        if (showCard) {
                            mutableUserCard.value = userCard
                        }
                    }
                }

                // With showCard set, a failed load posts disturbAlert instead of a card.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (showCard) {
                        mutableDisturbAlert.value = true
                    }
                }
            })
    }

    /**
     * Only result 0 applies the config. Either way, history is loaded afterwards, so realAuthInfo
     * and historyStartTime are set before the filter runs. A network error sets configLoadFailed
     * and loads no history.
     */
    fun loadConversationConfig() {
        ServiceFactory.getImService().checkChatLock(targetUser.imUserId)
            .subscribe(object : ApiObserver<IMConversationConfigResponse>() {
                override fun onNext(response: IMConversationConfigResponse) {
                    if (response.result == 0) {
                        val data = response.data
                        // A blocked peer gets no config, share, fee or earning tip, but
                        // historyStartTime is still applied.
                        if (!isBlocked) {
                            mutableConversationConfig.value = data
                            realAuthInfo = data.realAuthInfo ?: ""
                            // An authenticated user gets the share flag and anyone else the fee
                            // flag. In both cases a server value of 0 posts true.
                            if (ImIdentityHelper.isCurrentUserAuthenticated()) {
                                mutableImShare.value = data.hasIMShare == 0
                            } else {
                                mutableFeeEnabled.value = data.hasIMFee == 0
                            }
                            showEarningTip(data.expiryChatNum, data.validChatNum)
                        }
                        historyStartTime = data.timestamp
                    } else {
                        mutableConfigLoadFailed.value = true
                    }
                    loadHistoryMessages()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mutableConfigLoadFailed.value = true
                }
            })
    }

    /**
     * The peer's IM id, or the current user's id formatted by ImIdentityHelper.formatImId with the
     * alias flag. It must agree with the body that loadCardProfile sends.
     */
    private fun getCardUserId(): String {
        return if (useImUserId) {
            targetUser.imUserId
        } else {
            ImIdentityHelper.formatImId(cachedUserId, isAliasUser)
        }
    }

    /**
     * Sends a read receipt to the peer and syncs the read state to the user's other devices, both
     * with the same messageId.
     */
    fun sendReadReceipt(messageId: Long) {
        val imUserId = targetUser.imUserId
        RongIMClient.getInstance().sendReadReceiptMessage(
            conversationType,
            imUserId,
            messageId,
            SendReceiptCallback()
        )
        RongIMClient.getInstance().syncConversationReadStatus(
            conversationType,
            imUserId,
            messageId,
            SyncReadStatusCallback()
        )
    }

    /**
     * Calls the server's receiveGift with the peer's identity flag as 1 or 0. GiftReceiveObserver
     * handles the answer.
     */
    fun cancelStoreGift(usn: String, giftId: Int) {
        ServiceFactory.getImService().receiveGift(
            usn,
            if (ImIdentityHelper.getIdentityFlag(targetUser.imUserId)) 1 else 0
        ).subscribe(GiftReceiveObserver(giftId, usn, this))
    }

    /**
     * A cached card is shown at once, and in both cases a fresh card is then loaded and posted.
     */
    fun refreshCardProfile() {
        Logger.i("getCardProfile")
        val localCard =
            cardCache.findUserCard(getCardUserId())
        Logger.i(localCard.toString())
        if (localCard == null) {
            loadCardProfile(true)
        } else {
            mutableUserCard.value = localCard
            loadCardProfile(true)
        }
    }

    /**
     * The message is not shown here. ChatMessageSendObserver adds it, or updates the media row,
     * once the server answers. type 0 is text, 1 a voice link, 2 an image and 3 a video.
     */
    fun sendMessageRequest(
        message: String,
        type: Int = 0,
        duration: Int = 0,
        srcPath: String = ""
    ) {
        val reqId = targetUser.id.toString()
        Logger.i("RongIM, send message: target: $reqId, content: $message")
        val identityFlag = ImIdentityHelper.getIdentityFlag(targetUser.imUserId)
        ServiceFactory.getImService().sendMessage(
            reqId, message, roomId, type, duration, if (identityFlag) 1 else 0
        ).subscribe(
            ChatMessageSendObserver(
                message,
                type,
                this,
                duration,
                srcPath
            )
        )
    }

    /**
     * Greeting path: toUserId is the peer only for text (type 0), and "-1" for any other type.
     * isNew is 0 when isNewUser is set and 1 otherwise.
     */
    fun sendMessageToServer(content: String, type: Int = 0, duration: Int = 0) {
        val request: HashMap<String, Any> = HashMap()
        request["toUserId"] = if (type == 0) targetUser.id.toString() else "-1"
        request["msg"] = content
        request["type"] = type
        request["duration"] = duration
        request["isNew"] = if (isNewUser) 0 else 1
        ServiceFactory.getAudioService().sendMessage(
            ServiceFactory.createRequestBody(request)
        ).flatMap(ResponseInfoMapper())
            .subscribe(PrefixedMessageObserver(type, this, content, duration))
    }

    /**
     * Shows the gift locally, then plays it by the id parsed from the message. The send-back hint
     * is shown once per install to users who are not authenticated: the "im_gift_msg" flag is
     * stored before the hint is added.
     */
    fun sendGiftMessage(message: String) {
        resetUnreadCount()
        sendLocalMessage(message, MessagePrefix.GIFT)
        if (!PreferenceStore.getDefault().getBoolean("im_gift_msg") &&
            !ImIdentityHelper.isCurrentUserAuthenticated()
        ) {
            PreferenceStore.getDefault().putBoolean("im_gift_msg", true)
            sendLocalMessage(
                systemMessage.giftSendBackSystemMessage(),
                MessagePrefix.SYSTEM
            )
        }
        mutablePlayGiftEvent.value = GiftMessageUtils.parseGiftId(message)
    }

    /**
     * Messages arriving from the peer (isRelated true) are dropped while the peer is shielded.
     * Local messages pass false and skip this check. Posting happens inside viewModelScope, so
     * nothing is posted after the view model is cleared.
     */
    fun addNewMessage(message: Message, isRelated: Boolean = true) {
        if (isRelated && ShieldRepository.isShielded(targetUser.imUserId)) {
            return
        }

        viewModelScope.launch {
            mutableMessage.value = message
        }
    }

    /**
     * The two Latin hints are matched ignoring case, so "WX" and "Vx" count.
     */
    private fun containsContactHint(text: String): Boolean {
        return text.contains("微信") || text.contains("wx", true) || text.contains("vx", true)
    }

    fun resetDisturbFlag() {
        mutableRefreshCard.value = false
    }

    /**
     * Builds a message that exists only on this device. Its content is the prefix's value followed
     * by a JSON object, and which keys the object carries depends on the prefix. For example, a
     * VOICE call with duration 12 gives "msg", "localId", "url" and "duration".
     */
    fun sendLocalMessage(
        message: String,
        prefix: MessagePrefix = MessagePrefix.CHAT,
        duration: Int = 0,
        buttonTemplate: Int = 0,
        earningValue: Int = 0,
        retryMessage: String = ""
    ) {
        // A blocked peer never gets the block notes.
        if (isBlocked && systemMessage.isBlockMessage(message)) {
            return
        }

        val params = JSONObject()
        params.put("msg", message)
        params.put("localId", ++localMessageId)
        if (prefix == MessagePrefix.CHAT && retryMessage.isNotEmpty()) {
            params.put("retryMessage", retryMessage)
        }
        if (prefix == MessagePrefix.SYSTEM && buttonTemplate > 0) {
            params.put("templateId", buttonTemplate)
        }
        // A system row shows its "description" (MessageAdapter2.bindSystemMessage, empty hides the
        // row): a local system message carries its text there too, as the server's do.
        if (prefix == MessagePrefix.SYSTEM) {
            params.put("description", message)
        }
        if (prefix == MessagePrefix.VOICE) {
            params.put("url", message)
            params.put("duration", duration)
        }
        if (prefix == MessagePrefix.IMAGE) {
            params.put("url", message)
            params.put("loading", true)
        }
        if (prefix == MessagePrefix.VIDEO) {
            params.put("url", message)
            params.put("duration", duration)
            params.put("loading", true)
        }
        // Example: earningValue 5 attaches buildShareFeeJson("+5"). 0 or less keeps the version
        // extra.
        val extra = if (earningValue > 0) {
            buildShareFeeJson("+$earningValue")
        } else {
            extraTag
        }
        val textMessage = TextMessage.obtain(prefix.value + params)
        textMessage.extra = extra
        // The target is the peer's numeric id as a string, and the sender is the current user. The
        // send time is the device clock.
        val msg =
            Message.obtain(targetUser.id.toString(), conversationType, textMessage)
        // Only gift messages carry an expansion, seeded by initialGiftExpansion.
        if (prefix == MessagePrefix.GIFT) {
            msg.setCanIncludeExpansion(true)
            msg.setExpansion(initialGiftExpansion())
        }
        msg.sentTime = System.currentTimeMillis()
        msg.senderUserId = UserSessionStore.getUid2().toString()
        addNewMessage(msg, false)
    }

    /**
     * Skipped for authenticated users and when the user's info has the disturb option switched
     * off. Info that is not loaded yet (null) does not skip.
     */
    private fun checkSendUserDisturbMessage() {
        if (ImIdentityHelper.isCurrentUserAuthenticated()) {
            return
        }
        val myInfo = userInMemoryDatasource.myInfo.value
        if (myInfo?.userDisturbOpen == false) {
            return
        }

        viewModelScope.launch {
            val (lastDisturbTime, disturbCount) = withContext(Dispatchers.IO) {
                sp.getLong(USER_DISTURB_TIME_KEY, 0) to sp.getInt(USER_DISTURB_COUNT_KEY, 0)
            }
            // The stored count applies only on the day of the stored time. For example, a count of
            // 3 stored yesterday restarts at 0.
            val isToday = DateUtils.isToday(lastDisturbTime)
            var count = if (isToday) disturbCount else 0
            // At most three such messages per day
            if (isToday && count >= 3) {
                return@launch
            }

            // Only a successful request counts. It stores count+1 and the current time, so the
            // third success of a day blocks further checks that day.
            onSuccess(requestShouldSendUserDisturbMessage()) {
                count++
                sp.edit()
                    .putLong(USER_DISTURB_TIME_KEY, System.currentTimeMillis())
                    .putInt(USER_DISTURB_COUNT_KEY, count)
                    .apply()
            }
        }
    }

    /**
     * Sends the peer's numeric id under "peiPeiId" and returns the parsed HttpResult.
     */
    private suspend fun requestShouldSendUserDisturbMessage(): HttpResult<SendUserDisturbMsgResponse> {
        val map = hashMapOf("peiPeiId" to targetUser.id)
        return parseResponseDefault {
            ServiceFactory.getAudioService().sendHarassMsg(ServiceFactory.createRequestBody(HashMap<String, Any>(map)))
        }
    }

    fun markCivilizedTip() {
        PreferenceStore.getDefault().putBoolean(IM_CIVILIZED_KEY, true)
    }

    /**
     * Success shows nothing. Failure code 100809 posts uploadGreetingEvent, and any other failure
     * goes to handleErrorResult.
     */
    fun aliasSendGreeting(targetId: String) {
        viewModelScope.launch {
            val result = aliasSendGreetUseCase.sendGreeting(targetId)
            if (result !is HttpResult.Success) {
                if (result is HttpResult.Failure && result.code == 100809) {
                    mutableUploadGreetingEvent.value = ConsumableEvent(true)
                } else {
                    handleErrorResult(result)
                }
            }
        }
    }

    /**
     * Authenticated users get one of three texts, chosen by which counts are positive. For
     * example, expire 2 and valid 3 uses the combined string, and expire 0 with valid 3 the
     * valid-only string. Others see a text only when expireCount is positive. With no matching
     * case, nothing is posted.
     */
    private fun showEarningTip(expireCount: Int, validCount: Int) {
        if (ImIdentityHelper.isCurrentUserAuthenticated()) {
            if (expireCount > 0 && validCount > 0) {
                mutableRealAuthInfo.value =
                    resources.getString(R.string.reply_earning_expire_valid, expireCount, validCount)
            } else if (expireCount > 0) {
                mutableRealAuthInfo.value =
                    resources.getString(R.string.reply_earning_expire, expireCount)
            } else if (validCount > 0) {
                mutableRealAuthInfo.value =
                    resources.getString(R.string.reply_earning_valid, validCount)
            }
        } else {
            if (expireCount > 0) {
                mutableRealAuthInfo.value =
                    resources.getString(R.string.no_reply_return_gold, expireCount)
            }
        }
    }

    /**
     * Sends the link as type 1 with its duration, on the same path choice as sendInputMessage.
     */
    fun sendLinkMessage(url: String, duration: Int) {
        if (isGreeting) {
            sendMessageToServer(url, 1, duration)
        } else {
            sendMessageRequest(url, 1, duration)
        }
    }

    /**
     * Switches between the peer's card and the current user's card and reloads at once.
     */
    fun toggleCardSource() {
        useImUserId = !useImUserId
        refreshCardProfile()
    }

    fun clearPlayGiftCount() {
        mutablePlayGiftEvent.value = 0
    }

    /**
     * Dispatches to the coroutine-based store path or the observer-based path. Both post the same
     * play, success and timeout events.
     */
    fun receiveGift(giftId: Int, usn: String, isStoreGift: Boolean) {
        if (isStoreGift) {
            receiveStoreGift(usn, giftId)
        } else {
            cancelStoreGift(usn, giftId)
        }
    }

    /**
     * On success the gift carries recvAmount as its earning and store = true. Failure code 101002
     * toasts and posts a timeout update, and other failures go to handleErrorResult.
     */
    private fun receiveStoreGift(usn: String, giftId: Int) {
        viewModelScope.launch {
            val result = requestReceiveStoreGift(usn)
            if (result is HttpResult.Success) {
                val receivedGiftMessage = MessageUiModel.GiftMessage(
                    giftId = giftId,
                    giftUsn = usn,
                    earning = result.data.recvAmount,
                    store = true,
                )
                mutablePlayGiftEvent.value = giftId
                mutableReceiveGiftSuccess.value = receivedGiftMessage
            } else if (result is HttpResult.Failure) {
                if (result.code == 101002) {
                    val receivedGiftMessage = MessageUiModel.GiftMessage(
                        giftId = giftId,
                        giftUsn = usn,
                        store = true,
                    )
                    ToastUtils.show(R.string.imi_im_gift_outofdata_or_received)
                    mutableReceiveGiftTimeout.value = receivedGiftMessage

                } else {
                    handleErrorResult(result)
                }
            }
        }
    }

    private suspend fun requestReceiveStoreGift(usn: String): HttpResult<ReceiveStoreGiftResponse> {
        val map = hashMapOf("seqId" to usn)
        return parseResponseDefault {
            ServiceFactory.getAudioService().receiveStorageLetter(ServiceFactory.createRequestBody(HashMap<String, Any>(map)))
        }
    }

    /**
     * The callback that reportUser is given posts uploadGreeting, not uploadGreetingEvent.
     */
    fun report(position: Int) {
        viewModelScope.launch {
            reportUseCase.reportUser(targetUser.id.toString(), position) {
                mutableUploadGreeting.value = ConsumableEvent(true)
            }
        }
    }

    fun sendShieldMessage() {
        sendLocalMessage(systemMessage.shieldSystemMessage(), MessagePrefix.SYSTEM)
    }

    fun sendUnshieldedMessage() {
        sendLocalMessage(systemMessage.unshieldedSystemMessage(), MessagePrefix.SYSTEM)
    }

    /**
     * A non-empty remark wins over the nickname. For example, a remark of "" shows the nickname.
     */
    fun loadDisplayName() {
        viewModelScope.launch {
            val remark = remarkRepository.queryRemark(targetUser.imUserId)
            mutableDisplayName.value = if (remark.isNullOrEmpty()) {
                targetUser.nickname
            } else {
                remark
            }
        }
    }

    /**
     * The peer must be neither blocked nor a service id, and either the current user or the peer
     * must be an alias. For example, two non-alias users give false.
     */
    fun canSendToTarget(): Boolean {
        return !isBlocked && !isSpecialUser &&
                (ImIdentityHelper.isCurrentUserAlias() || ImIdentityHelper.isAliasId(targetUser.imUserId))
    }

    /**
     * Any result other than Success posts null, which clears an earlier task.
     */
    fun loadLimitedTaskInfo() {
        viewModelScope.launch {
            val result = requestLimitedTaskInfo()
            if (result is HttpResult.Success) {
                mutableLimitedTaskBean.value = result.data.taskInfo
            } else {
                mutableLimitedTaskBean.value = null
            }
        }
    }

    fun obtainLimitedTaskAward(type: Int, hasGift: Boolean) {
        viewModelScope.launch {
            // A failure is reported by onSuccessOrError; the event follows either way.
            onSuccessOrError(requestObtainLimitedTaskAward(type))
            mutableObtainSuccess.value = ConsumableEvent(hasGift)
        }
    }

    private suspend fun requestLimitedTaskInfo(): HttpResult<LimitedTaskResponse> {
        return parseResponseDefault { ServiceFactory.getAudioService().getTimingTask(ServiceFactory.createRequestBody()) }
    }

    private suspend fun requestObtainLimitedTaskAward(type: Int): HttpResult<Any> {
        val map = hashMapOf("type" to type)
        return parseResponseDefault { ServiceFactory.getAudioService().receiveTimingAward(ServiceFactory.createRequestBody(HashMap<String, Any>(map))) }
    }

    /**
     * Claimable when receiveState is 1, or when type is above 1 with finishState 0 and expireTime
     * 0. For example, type 2, finishState 0, expireTime 0 gives true even with receiveState 0.
     */
    fun isTaskClaimable(task: LimitedTaskBean): Boolean {
        return task.receiveState == 1 || (task.type > 1 && task.finishState == 0 && task.expireTime == 0)
    }

    /**
     * Strictly more than 5000 ms. Exactly 5000 gives false.
     */
    fun isStayLongEnough(stayDuration: Long): Boolean {
        return stayDuration > 5 * 1000
    }

    /**
     * An id of -1 or a blocked peer gives false.
     */
    fun isValidTarget(): Boolean {
        return targetUser.id != -1L && !isBlocked
    }

    /** Answer of clearing the unread state of the conversation with [targetId] when the screen closes. */
    class ClearUnreadCallback(private val targetId: String) : RongIMClient.ResultCallback<Boolean>() {
        override fun onSuccess(cleared: Boolean?) {
            Logger.i("RongIM clear unread status of $targetId: $cleared")
        }

        override fun onError(errorCode: RongIMClient.ErrorCode?) {
            Logger.e("RongIM clear unread status of $targetId error: $errorCode")
        }
    }

    /**
     * Answer of recalling a message: the message now carries the recall notice; a failed recall is
     * told to the user.
     */
    class RecallMessageCallback : RongIMClient.ResultCallback<RecallNotificationMessage>() {
        override fun onSuccess(notice: RecallNotificationMessage?) {
            Logger.i("RongIM recall message success: $notice")
        }

        override fun onError(errorCode: RongIMClient.ErrorCode?) {
            Logger.e("RongIM recall message error: $errorCode")
            ToastUtils.show(R.string.im_recall_message_failed)
        }
    }

    /**
     * Takes the server's data of the peer [imUserId]: caches it, updates [targetUser] (keeping its
     * numeric id, age and distance), whether the peer is authenticated and the couple level, and
     * posts the updated peer to [imUser].
     */
    class RemoteUserSyncObserver(
        private val imUserId: String,
        private val model: ConversationViewModel,
    ) : ApiObserver<IMUserListResponse>() {
        override fun onNext(response: IMUserListResponse) {
            // No entry with the matching targetId: nothing is cached, updated or posted.
            val remoteUser = response.list?.firstOrNull { it.targetId == imUserId } ?: return
            RemoteUserDao.saveUser(remoteUser)
            val user = model.targetUser.copy(
                nickname = remoteUser.nickname,
                avatar = remoteUser.avatar,
                bgAvatar = remoteUser.bgAvatar,
                level = remoteUser.level,
                vip = remoteUser.vip,
                goodnum = remoteUser.goodnum,
                richlevel = remoteUser.richLevel,
                authentication = remoteUser.authentication,
                alias = remoteUser.alias == 1,
                operator = remoteUser.operator == 1,
                weiXinUser = remoteUser.weiXinUser == 1,
                vipType = remoteUser.vipType,
            )
            model.targetUser = user
            // isBlocked and isSpecialUser stay as they were computed at construction. Only the
            // authentication state and the couple level follow the new data.
            model.isRelated = ImIdentityHelper.isAuthenticatedUser(user)
            model.updateCoupleLevel(remoteUser.cpLevel)
            model.mutableImUser.value = user
        }
    }

    /**
     * Answer of taking a (non-store) gift [giftId] with serial [usn]: taken (result 0) plays the
     * gift and posts the received update; otherwise the gift had run out or was taken already,
     * which is toasted and posted as a timeout update.
     */
    class GiftReceiveObserver(
        private val giftId: Int,
        private val usn: String,
        private val model: ConversationViewModel,
    ) : ApiObserver<ReceiveGiftResponse>() {
        override fun onNext(response: ReceiveGiftResponse) {
            val gift = MessageUiModel.GiftMessage(giftId = giftId, giftUsn = usn)
            if (response.result == 0) {
                model.mutablePlayGiftEvent.value = giftId
                model.mutableReceiveGiftSuccess.value = gift
            } else {
                ToastUtils.show(R.string.imi_im_gift_outofdata_or_received)
                model.mutableReceiveGiftTimeout.value = gift
            }
        }
    }

    /**
     * Answer of sending [message] of [type] (0 text, 1 voice link, 2 image, 3 video) through the
     * server. Accepted (result 0): text and voice are shown as sent messages carrying the share
     * fee earned, images and videos finish loading, and a server note (chatMsg) is shown as a
     * system message. Refused: a text the server offers to retry (repeatMsg) is shown with a retry
     * link, anything else toasts the server's message; a media upload stays marked as loading.
     */
    class ChatMessageSendObserver(
        private val message: String,
        private val type: Int,
        private val model: ConversationViewModel,
        private val duration: Int,
        private val srcPath: String,
    ) : ApiObserver<IMSendMessageResponse>() {
        override fun onNext(response: IMSendMessageResponse) {
            if (response.result == 0) {
                // Marks the session as having sent something, so onCleared may post the room
                // refresh.
                model.messageSent = true
                when (type) {
                    0 -> model.sendLocalMessage(message, MessagePrefix.CHAT, earningValue = response.shareFee)
                    1 -> model.sendLocalMessage(
                        message,
                        MessagePrefix.VOICE,
                        duration = duration,
                        earningValue = response.shareFee
                    )
                    2, 3 -> model.updateMediaState(srcPath, type)
                }
                val note = response.chatMsg
                if (!note.isNullOrEmpty()) {
                    model.sendLocalMessage(note, MessagePrefix.SYSTEM)
                }
            } else {
                val retry = response.repeatMsg
                if (type == 0 && !retry.isNullOrEmpty()) {
                    model.sendLocalMessage(message, MessagePrefix.CHAT, retryMessage = retry)
                } else {
                    ToastUtils.show(response.msg)
                }
                // This runs for every refused type, text included.
                model.updateMediaState(srcPath, type, loading = true)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // A network error shows nothing in the chat. Only the media state is kept as loading.
            model.updateMediaState(srcPath, type, loading = true)
        }
    }

    /**
     * Answer of sending [content] of [type] in a greeting conversation: once the server took it,
     * it is shown as a sent message with the prefix of its type (text, or a voice link of
     * [duration]).
     */
    class PrefixedMessageObserver(
        private val type: Int,
        private val model: ConversationViewModel,
        private val content: String,
        private val duration: Int,
    ) : ApiObserver<Any>() {
        override fun onNext(response: Any) {
            // Any answer that reaches onNext counts as sent. Type 1 is shown as voice with its
            // duration, and every other type as plain text.
            model.messageSent = true
            if (type == 1) {
                model.sendLocalMessage(content, MessagePrefix.VOICE, duration = duration)
            } else {
                model.sendLocalMessage(content, MessagePrefix.CHAT)
            }
        }
    }

    /** Answer of telling the peer that its messages have been read. */
    class SendReceiptCallback : IRongCallback.ISendMessageCallback {
        override fun onAttached(message: Message?) {
            // A receipt is not shown in the conversation, so there is nothing to add.
        }

        override fun onSuccess(message: Message?) {
            Logger.i("RongIM read receipt sent: $message")
        }

        override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
            Logger.e("RongIM read receipt error: $errorCode, $message")
        }
    }

    /** Answer of syncing the read state of the conversation to the user's other devices. */
    class SyncReadStatusCallback : RongIMClient.OperationCallback() {
        override fun onSuccess() {
            Logger.i("RongIM sync conversation read status success")
        }

        override fun onError(errorCode: RongIMClient.ErrorCode?) {
            Logger.e("RongIM sync conversation read status error: $errorCode")
        }
    }
}
