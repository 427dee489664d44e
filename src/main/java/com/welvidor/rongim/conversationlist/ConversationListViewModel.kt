package com.welvidor.rongim.conversationlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.LoadStatus
import com.welvidor.ivp.core.api.model.FemaleTaskResponse
import com.welvidor.ivp.core.api.model.GroupGreetEntryResponse
import com.welvidor.ivp.core.api.model.IMUserListResponse
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.ivp.core.api.model.TaskBean
import com.welvidor.ivp.core.data.RemoteIMUser
import com.welvidor.ivp.core.data.dao.RemoteUserDao
import com.welvidor.ivp.core.data.dao.UnreadConversationHintDao
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.event.UnreadConversationChangeEvent
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import com.welvidor.natives.ivp.profile.remark.RemarkRepository
import com.welvidor.rongim.message.event.ClearUnreadMessageEvent
import com.welvidor.rongim.message.parse.IMMessageParser
import app.chat.message.buildConversationText
import app.conversationlist.ConversationInfo
import app.conversationlist.ConversationItemMapper
import app.conversationlist.createGroupGreetEntry
import app.conversationlist.isSpecialPeer
import app.conversationlist.refreshSystemNotice
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.common2.ConsumableEvent
import org.greenrobot.eventbus.EventBus
import app.im.ImIdentityHelper
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.Logger
import network.ServiceFactory
import network.onSuccessOrError
import observer.ApiObserver
import transformer.SchedulerTransformer
import app.common.IMUserMapper
import java.util.ArrayList
import java.util.HashSet

class ConversationListViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    private val remarkRepository: RemarkRepository,
) : ViewModel() {

    /**
     * OUT_ROOM is the default when no list type is passed in.
     */
    private val conversationListType: Int =
        savedStateHandle[KEY_CONVERSATION_LIST_TYPE] ?: ConversationListType.OUT_ROOM.value

    private var _openedTargetId = MutableLiveData<String>()
    var openedTargetId: LiveData<String> = _openedTargetId

    /**
     * null means the entry flag has not been fetched yet.
     */
    var showGroupGreeting: Boolean? = null

    private var _listComplete = MutableLiveData<Boolean>()
    var listComplete: LiveData<Boolean> = _listComplete

    private var _loadingState = MutableLiveData<Boolean>()
    var loadingState: LiveData<Boolean> = _loadingState

    internal val cachedList = arrayListOf<ConversationInfo>()

    private var _conversationList = MutableLiveData<List<ConversationInfo>>()
    var conversationList: LiveData<List<ConversationInfo>> = _conversationList

    private var _clearListUnreadEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    var clearListUnreadEvent: LiveData<ConsumableEvent<Boolean>> = _clearListUnreadEvent

    private val unreadHintDao = UnreadConversationHintDao()

    private val topConversations = arrayListOf<ConversationInfo>()

    private var pageIndex = 0

    private var pinnedCount = 0

    private var lastSentTime: Long = 0

    private var _loadStatus = MediatorLiveData<LoadStatus>()
    val loadStatus: LiveData<LoadStatus> = _loadStatus

    private val pendingUserIds = arrayListOf<String>()

    val userIdSet = hashSetOf<String>()

    private var _taskList = MutableLiveData<List<TaskBean>>()
    val taskList: LiveData<List<TaskBean>> = _taskList

    private var _obtainState = MutableLiveData<ConsumableEvent<Int>>()
    val obtainState: LiveData<ConsumableEvent<Int>> = _obtainState

    fun cleanRemoteHistory(
        targetId: String,
        conversationType: Conversation.ConversationType,
    ) {
        RongIMClient.getInstance().cleanRemoteHistoryMessages(
            conversationType, targetId, 0,
            object : RongIMClient.OperationCallback() {
                override fun onSuccess() {
                    Logger.d(
                        "clean remote history messages success, targetId: $targetId",
                    )
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    Logger.e(
                        "clean remote history messages failed, " +
                            "targetId: $targetId, errorCode: $errorCode",
                    )
                }
            },
        )
    }

    fun clearAllUnread() {
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(conversations: List<Conversation>?) {
                Logger.i("clear all unread success, conversation size: ${conversations?.size}")
                if (conversations != null) {
                    conversations.forEach { conversation ->
                        val targetId = conversation.targetId
                        clearUnreadStatus(targetId)
                    }
                    // The event fires right after the clears are issued, without waiting for their
                    // callbacks. A null list fires nothing.
                    _clearListUnreadEvent.value = ConsumableEvent(true)
                    EventBus.getDefault().postSticky(ClearUnreadMessageEvent())
                }
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                Logger.e("clear all unread failed, error: $errorCode")
            }
        })
    }

    fun clearUnreadStatus(
        targetId: String,
        conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE,
        isCleanRemote: Boolean = false,
    ) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(
            conversationType,
            targetId,
            object : RongIMClient.OperationCallback() {
                override fun onSuccess() {
                    Logger.i("clear $targetId unread status success, isCleanRemote: $isCleanRemote")
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    Logger.e(
                        "clear $targetId unread status failed, " +
                            "errorCode: $errorCode, errorCode.value: ${errorCode?.value}",
                    )
                }
            },
        )
    }

    fun clearUnreadHints() {
        unreadHintDao.clear()
        EventBus.getDefault().post(UnreadConversationChangeEvent())
    }

    fun deleteMessages2(targetId: String, conversationTypeVal: Int) {
        // The SYSTEM value maps to SYSTEM, and any other value is treated as PRIVATE.
        val conversationType = if (conversationTypeVal == Conversation.ConversationType.SYSTEM.value) {
            Conversation.ConversationType.SYSTEM
        } else {
            Conversation.ConversationType.PRIVATE
        }
        RongIMClient.getInstance().deleteMessages(
            conversationType,
            targetId,
            object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(isSuccess: Boolean?) {
                    if (isSuccess == true) {
                        pendingUserIds.remove(targetId)

                        // All cached entries for the peer are removed, and the list is republished
                        // only if one was found.
                        val iterator = cachedList.iterator()
                        var hasRemovedItem = false
                        while (iterator.hasNext()) {
                            if (iterator.next().peerUser.imUserId == targetId) {
                                hasRemovedItem = true
                                iterator.remove()
                            }
                        }

                        if (hasRemovedItem) {
                            publishConversations()
                        }
                    }
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    Logger.e("deleteMessages_errorCode = $errorCode")
                }
            },
        )
    }

    fun loadFemaleTasks() {
        // Only alias users get tasks. Everyone else, and any failed request, gets an empty list,
        // so observers always receive a value.
        if (ImIdentityHelper.isCurrentUserAlias()) {
            viewModelScope.launch {
                when (val result = requestFemaleTask()) {
                    is HttpResult.Success -> {
                        _taskList.value = result.data.list
                    }

                    else -> {
                        _taskList.value = emptyList()
                    }
                }
            }
        } else {
            _taskList.value = emptyList()
        }
    }

    /**
     * The entry flag is fetched once and then cached. A failed request stores false, so block
     * always runs, either at once or after the request completes.
     */
    private fun ensureGroupGreetEntry(block: () -> Unit) {
        if (showGroupGreeting != null) {
            block()
            return
        } else {
            viewModelScope.launch {
                when (val result = requestGroupGreetingEntry()) {
                    is HttpResult.Success -> {
                        showGroupGreeting = result.data.showGroupMsg == 1
                    }

                    else -> {
                        showGroupGreeting = false
                    }
                }
                block()
            }
        }
    }

    private suspend fun requestFemaleTask(): HttpResult<FemaleTaskResponse> {
        return parseResponseDefault { ServiceFactory.getAudioService().getNewUserTaskInfo(ServiceFactory.createRequestBody()) }
    }

    private suspend fun requestGroupGreetingEntry(): HttpResult<GroupGreetEntryResponse> {
        return parseResponseDefault {
            ServiceFactory.getAudioService().getGroupMsgSwitch(ServiceFactory.createRequestBody())
        }
    }

    /**
     * The cursor for the next page is the sent time of the last parsed item, taken before deleted
     * accounts are filtered out. It falls back to 0 when the page is empty or ends with a special
     * peer, and 0 is also the first-page timestamp.
     */
    private fun computeLastSentTime(currentPageList: List<ConversationInfo>): Long {
        return if (currentPageList.isNotEmpty()) {
            val lastConversationInfo = currentPageList[currentPageList.size - 1]
            if (!isSpecialPeer(lastConversationInfo.peerUser.id)) {
                lastConversationInfo.sentTime
            } else {
                0
            }
        } else {
            0
        }
    }

    private fun fetchUserInfos(userIdList: ArrayList<String>) {
        // Ids are sent comma-separated, so ["a", "b"] becomes "a,b". An empty list joins to "" and
        // no request is made.
        val userIds = userIdList.joinToString(",")
        if (userIds.isEmpty()) {
            return
        }

        val queryMap = hashMapOf<String, Any>("userIds" to userIds)

        ServiceFactory.getAudioService().getUserInfoList(
            ServiceFactory.createRequestBody(queryMap),
        )
            .compose(SchedulerTransformer<IMUserListResponse>())
            .subscribe(object : ApiObserver<IMUserListResponse>() {
                override fun onNext(response: IMUserListResponse) {
                    // Each user is saved before updateUserInfo, so a republish sees the stored
                    // data.
                    response.list?.forEach { remoteUser ->
                        RemoteUserDao.saveUser(remoteUser)
                        onRemoteUserUpdated(remoteUser)
                    }
                }
            })
    }

    fun loadConversation(
        targetId: String,
        needClearUnreadStatus: Boolean = false,
    ) {
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, object : RongIMClient.ResultCallback<Conversation>() {
            override fun onSuccess(it: Conversation?) {
                // A null conversation is ignored. On error the id leaves pendingUserIds so it can
                // be requested again.
                it?.let { viewModelScope.launch { updateConversationInfoOf(it, needClearUnreadStatus) } }
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                pendingUserIds.remove(targetId)
            }
        })
    }

    fun loadConversationList(timeStamp: Long = 0, count: Int = PAGE_SIZE) {
        // false while a page request is pending. The page callback sets it back to true on success
        // only.
        _loadingState.value = false
        RongIMClient.getInstance().getConversationListByPage(
            RongIMClientPageCallback(timeStamp, this, count),
            timeStamp,
            count,
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.SYSTEM,
        )
    }

    fun loadTopConversations() {
        Logger.i("getTopConversation")
        topConversations.clear()
        // Top conversations are added only for the out-of-room list.
        if (isOutRoom()) {
            refreshSystemNotice(topConversations)
        }
    }

    private fun isOutRoom(): Boolean {
        return conversationListType == ConversationListType.OUT_ROOM.value
    }

    private fun handleConversationList(
        timeStamp: Long,
        list: List<Conversation>?,
        count: Int,
    ) {
        val currentPageList = arrayListOf<ConversationInfo>()

        // A timestamp of 0 marks the first page. pinnedCount is reset here and counts the group
        // greet entry, so upsertConversation inserts new items behind it.
        if (timeStamp == 0L) { // 第一页加载内容的时候
            if (isOutRoom()) {
                cachedList.addAll(topConversations)
            }

            pinnedCount = 0

            // Only true adds the entry. refresh sets the flag through ensureGroupGreetEntry before
            // loading, and null counts as not showing.
            if (showGroupGreeting == true) {
                // 添加群打招呼入口
                createGroupGreetEntry(conversationListType)?.let {
                    pinnedCount++
                    currentPageList.add(it)
                }
            }
        }

        viewModelScope.launch {
            val conversationList = parseConversationList(list)

            lastSentTime = computeLastSentTime(conversationList)

            currentPageList += conversationList.filter {
                Logger.d(it.peerUser.nickname)
                // Conversations whose peer carries the deleted-account nickname are dropped, and
                // their unread state is cleared so they stop adding to the unread total.
                val isAccountCancellation = it.peerUser.nickname == "该账号已经注销"
                if (isAccountCancellation) {
                    clearUnreadStatus(it.peerUser.imUserId)
                    Logger.d("filter ${it.peerUser.nickname}'s conversation because account deleted.")
                }
                !isAccountCancellation
            }

            // A page shorter than the requested count, or a null page, is the last one.
            // listComplete then stops loadNextPage from asking for more.
            if (list == null || list.size < count) {
                Logger.d("Conversation list load complete.")
                _listComplete.value = true
                _loadStatus.value = LoadStatus.FINISHED
            }

            Logger.i("page list size: ${currentPageList.size}")

            if (currentPageList.isNotEmpty()) {
                // As the first commit's own syncUserInfo member (which shadowed SyncUserInfo.kt's
                // extension) did: every loaded peer goes into userIdSet, once, and is fetched.
                fetchUserInfosFor(ArrayList(currentPageList.map { it.peerUser.imUserId }))
                cachedList.addAll(currentPageList)
            }

            // pageIndex is raised in the page callback before this runs, so after refresh the
            // first page sees 1 and always loads a second page before publishing, unless the list
            // is already complete. On even pages the list is published once at least 10 items are
            // cached. Otherwise the next page is requested straight away.
            if (listComplete.value == true ||
                (
                    currentPageList.isNotEmpty() &&
                        pageIndex % 2 == 0 &&
                        cachedList.size >= 10
                    )
            ) {
                publishConversations()
            } else {
                loadNextPage()
            }
        }
    }

    private suspend fun parseConversationList(conversationList: List<Conversation>?): ArrayList<ConversationInfo> {
        val privateChatList = arrayListOf<ConversationInfo>()

        // Even a null list posts the unread change event and yields an empty page.
        if (conversationList == null) {
            EventBus.getDefault().post(UnreadConversationChangeEvent())
            return privateChatList
        }

        conversationList.forEach { conversation ->
            when (conversation.conversationType) {
                Conversation.ConversationType.PRIVATE -> {
                    privateConversationToInfo(conversation)?.let { privateChatList.add(it) }
                }
                Conversation.ConversationType.SYSTEM -> {
                    systemConversationToInfo(conversation)?.let { privateChatList.add(it) }
                }
                else -> {}
            }
        }

        EventBus.getDefault().post(UnreadConversationChangeEvent())

        return privateChatList
    }

    fun loadNextPage() {
        if (listComplete.value != true) {
            loadConversationList(lastSentTime)
        }
    }

    /**
     * The cursor and page counter go back to the start. cachedList is not cleared; entries
     * reloaded on the first page are collapsed by the per-user dedupe in publishConversations.
     */
    fun refresh() {
        pageIndex = 0
        lastSentTime = 0
        _loadStatus.value = LoadStatus.LOADING
        _listComplete.value = false

        // ensure curentPageList must contain Group Greet Entry if exists
        ensureGroupGreetEntry {
            loadConversationList()
        }
    }

    private fun systemConversationToInfo(conversation: Conversation): ConversationInfo? {
        val imUserId = conversation.targetId
        val rawMessage = conversation.latestMessage

        val messageContent = IMMessageParser.getContentFromRawMessage(rawMessage)
        val messageExtra = IMMessageParser.getExtraFromRawMessage(rawMessage)
        val targetUserId = IMUserMapper.fromUserId(conversation.targetId)

        // A system conversation is skipped when the raw message, its content or the mapped user is
        // missing. Its unread state is cleared so it doesn't keep counting.
        return if (rawMessage == null || messageContent == null || targetUserId == null) {
            clearUnreadStatus(imUserId)
            null
        } else {
            ConversationInfo(
                type = Conversation.ConversationType.SYSTEM.value,
                peerUser = targetUserId,
                peerIsSender = true,
                content = buildConversationText(
                    senderId = conversation.senderUserId,
                    targetId = conversation.targetId,
                    content = messageContent,
                    extra = messageExtra,
                ),
                sentTime = conversation.sentTime,
                unreadCount = conversation.unreadMessageCount,
            )
        }
    }

    /**
     * The remark is looked up for every conversation. When the peer isn't stored locally,
     * onUserNotFound fetches it, and getUserInformation then upserts the conversation again.
     */
    private suspend fun privateConversationToInfo(conversation: Conversation): ConversationInfo? {
        val targetId = conversation.targetId
        val peerUser = IMUserMapper.fromUserId(targetId)
        if (peerUser == null) {
            // the user is not stored locally yet, so fetch it from the server
            updateRemoteUserInfo(targetId, conversation)
            return null
        }
        // A conversation read elsewhere no longer needs its unread hint.
        if (conversation.unreadMessageCount == 0) {
            unreadHintDao.remove(targetId)
        }
        val remoteUser = RemoteUserDao.getUser(targetId)
        return ConversationItemMapper.toConversationItem(targetId, conversation, peerUser)?.copy(
            remark = remarkRepository.queryRemark(targetId),
            intimate = remoteUser?.closeness == 1,
            operator = remoteUser?.operator == 1,
        )
    }

    private fun deleteConversation(imUserId: String) {
        ServiceFactory.getImService().deleteChat(imUserId)
            .subscribe(object : ApiObserver<SimpleResult>() {
                // _openedTargetId is set only after the server delete succeeds. Local unread state
                // and remote history are then cleared for the peer.
                override fun onNext(t: SimpleResult) {
                    _openedTargetId.value = imUserId
                    clearUnreadStatus(imUserId, Conversation.ConversationType.PRIVATE, true)
                    cleanRemoteHistory(imUserId, Conversation.ConversationType.PRIVATE)
                }
            })
    }

    fun removeConversation(imUserId: String) {
        val iterator = cachedList.listIterator()
        var hasRemovedItem = false
        while (iterator.hasNext()) {
            if (iterator.next().peerUser.imUserId == imUserId) {
                hasRemovedItem = true
                iterator.remove()
            }
        }

        if (hasRemovedItem) {
            publishConversations()
        }
    }

    private fun upsertConversation(conversation: ConversationInfo) {
        var hasExist = false
        // Every cached entry for the peer is replaced, not only the first.
        cachedList.forEachIndexed { index, it ->
            if (it.peerUser.imUserId == conversation.peerUser.imUserId) {
                hasExist = true
                Logger.i("contains ${it.peerUser.imUserId} ${it.peerUser.nickname}'s conversation")
                cachedList[index] = conversation
            }
        }

        if (hasExist) {
            Logger.i("update ${conversation.peerUser.imUserId} ${conversation.peerUser.nickname}'s conversation")
            publishConversations()
        } else {
            // 放在置顶元素的下一个
            Logger.i("add ${conversation.peerUser.imUserId} ${conversation.peerUser.nickname}'s conversation")
            // A new peer goes right after the pinned entries. add throws IndexOutOfBoundsException
            // if pinnedCount exceeds the list size.
            cachedList.add(pinnedCount, conversation)
            publishConversations()
        }
    }

    fun publishConversations() {
        _loadStatus.value = LoadStatus.FINISHED

        // The second sort is stable, so pinned items come first and each group stays newest first.
        // Example: (A pinned, t=5), (B, t=9), (C pinned, t=7) gives C, A, B.
        val resultList = ArrayList(cachedList).sortedByDescending { it.sentTime }
            .sortedByDescending { it.isTop }

        // cachedList can hold the same peer more than once, from repeated pages, top conversations
        // and refreshes. Only the first copy after sorting is kept, which is the pinned or newest
        // one.
        val tempSet = hashSetOf<String>()
        val distinctList = arrayListOf<ConversationInfo>().apply {
            for (conversationInfo in resultList) {
                val isAdded = tempSet.add(conversationInfo.peerUser.imUserId)
                if (isAdded) {
                    add(conversationInfo)
                }
            }
        }

        _conversationList.value = distinctList
    }

    internal suspend fun updateConversationInfoOf(
        conversation: Conversation,
        clearUnreadCount: Boolean,
    ) {
        val conversationInfo = privateConversationToInfo(conversation)
        conversationInfo?.let {
            if (clearUnreadCount) {
                // This only zeroes the local count and doesn't clear anything on the server.
                it.unreadCount = 0
            }
            Logger.i("get ${it.peerUser.imUserId} ${it.peerUser.nickname}'s conversation")
            upsertConversation(it)
        }
    }

    private fun updateRemoteUserInfo(
        targetId: String,
        conversation: Conversation,
    ) {
        // An empty id makes no request. Only the first user in the response is saved, and a null
        // or empty list does nothing.
        if (targetId.isEmpty()) {
            return
        }
        val queryMap: MutableMap<String, Any> = HashMap()
        queryMap["userIds"] = targetId
        val userStatusCall = ServiceFactory.getAudioService().getUserInfoList(
            ServiceFactory.createRequestBody(HashMap(queryMap)),
        )
        userStatusCall
            .compose(SchedulerTransformer<IMUserListResponse>())
            .subscribe(object : ApiObserver<IMUserListResponse>() {
                override fun onNext(response: IMUserListResponse) {
                    val list = response.list
                    if (list != null) {
                        if (list.isEmpty()) {
                            return
                        }
                        val remoteUser = list[0]
                        RemoteUserDao.saveUser(remoteUser)

                        viewModelScope.launch {
                            updateRemoteUserInfo(conversation)
                        }
                    }
                }
            })
    }

    fun obtainTaskPrize(taskId: Int) {
        viewModelScope.launch {
            // obtainState emits the task id on success only.
            onSuccessOrError(requestObtainPrize(taskId), onSuccess = { _ ->
                _obtainState.value = ConsumableEvent(taskId)
            })
        }
    }

    private suspend fun requestObtainPrize(taskId: Int): HttpResult<Any> {
        val queryMap: MutableMap<String, Any> = HashMap(1)
        queryMap["taskId"] = taskId
        return parseResponseDefault {
            ServiceFactory.getAudioService().getNativeTaskAward(ServiceFactory.createRequestBody(HashMap(queryMap)))
        }
    }

    /**
     * Applies a user fetched from the server to the cached conversations with that peer
     * (updateUserInfo), and republishes when one was found. Runs on the main thread, as
     * publishConversations sets LiveData values.
     */
    fun onRemoteUserUpdated(remoteUser: RemoteIMUser) {
        Logger.i(
            "updateUserInfo: " +
                remoteUser.targetId +
                " " +
                remoteUser.nickname,
        )
        publishIfContained(updateUserInfo(remoteUser))
    }

    /** Fetches the users in [userIds] that have not been requested before (see syncUserInfo). */
    internal fun fetchUserInfosFor(userIds: ArrayList<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            val newIds = arrayListOf<String>()
            userIds.forEach {
                // add returns false for ids already requested, so each peer is fetched at most
                // once. Nothing in this class removes ids from userIdSet.
                if (userIdSet.add(it)) {
                    newIds.add(it)
                }
            }
            withContext(Dispatchers.Main) { fetchUserInfos(newIds) }
        }
    }

    @AssistedFactory
    interface ViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): ConversationListViewModel
    }

    companion object {
        const val KEY_CONVERSATION_LIST_TYPE = "conversation_list_type"

        private const val PAGE_SIZE = 10
    }

    /**
     * The callback keeps the request's timestamp and count so handleConversationList can tell the
     * first page and the last page.
     */
    private class RongIMClientPageCallback(val lastSentTime: Long, val model: ConversationListViewModel, val count: Int) :
        RongIMClient.ResultCallback<List<Conversation>>() {
        override fun onSuccess(list: List<Conversation>?) {
            model._loadingState.value = true
            model.pageIndex++
            model.handleConversationList(lastSentTime, list, count)
        }

        /**
         * Errors are only logged. loadingState stays false and loadStatus is left unchanged.
         */
        override fun onError(e: RongIMClient.ErrorCode?) {
            Logger.i("onError :${e?.value} - ${e?.name}")
        }
    }
}
