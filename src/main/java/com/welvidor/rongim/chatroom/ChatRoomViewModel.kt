/*
 * Backs a chat-room screen: it loads the room's message history, sends chat-room messages through
 * the app's IM service and turns accepted text and voice sends into local Rong Message objects.
 * History is read first from local storage via LocalHistoryCallback, and only when that comes back
 * empty is it fetched from the server via ChatRoomHistoryCallback; both hand their results to the
 * shared datasource. The datasource is flagged as in-room from construction until onCleared. Send
 * outcomes reach the UI through the forbidden and tip LiveData, toasts, updateMediaState and
 * publishMessage.
 */
package com.welvidor.rongim.chatroom

import androidx.lifecycle.LiveData
import app.chat.message.MessageUiModel
import app.chat.message.buildVersionJson
import app.chat.ui2.ChatViewModel
import app.injection.ChatRoomManager
import app.im.UserSessionStore
import app.base.AppLiveData
import app.util.Logger
import app.util.ToastUtils
import app.util.hasMembership
import com.welvidor.ivp.core.api.model.ChatRoomMessageResponse
import com.welvidor.ivp.core.api.model.MessagePrefix
import com.welvidor.ivp.core.data.MyInfo
import com.welvidor.rongim.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import network.ServiceFactory
import org.json.JSONObject
import observer.ApiObserver
import javax.inject.Inject

@HiltViewModel
class ChatRoomViewModel @Inject constructor(
    private val datasource: ChatRoomInMemoryDatasource
) : ChatViewModel() {
    /**
     * Read once at construction and stamped as sender on every message built by buildTextMessage,
     * so a later session change is not picked up here.
     */
    private val userId: String = UserSessionStore.getUid2().toString()
    private var myInfo: MyInfo? = null

    /**
     * Read by default arguments of fetchHistory, fetchChatroomHistory and sendMessage, so those
     * calls rely on injection having finished before they run.
     */
    @Inject
    lateinit var chatRoomManager: ChatRoomManager

    private var messagesState = AppLiveData<List<MessageUiModel>>()
    var messages2: LiveData<List<MessageUiModel>> = messagesState

    /**
     * Starts empty; sendMessage sets it to a label for the blocked message type when the server
     * answers result 7.
     */
    private var tipState = AppLiveData("")
    var tip: LiveData<String> = tipState

    /**
     * Set to true on result 2; nothing in this class sets it back to false.
     */
    private var forbiddenState = AppLiveData<Boolean>()
    var forbidden: LiveData<Boolean> = forbiddenState

    /**
     * Paired with onCleared, which clears the flag, so the datasource knows a chat room is open
     * for as long as this ViewModel lives.
     */
    init {
        datasource.setInChatRoom(true)
    }

    /**
     * Re-posts history the datasource already holds instead of querying again; otherwise starts
     * the local-then-server lookup.
     */
    fun reloadHistory() {
        if (datasource.isHistoryLoaded) {
            datasource.postUiModels()
        } else {
            fetchHistory()
        }
    }

    /**
     * Asks Rong for up to count locally stored chat-room messages of the room, with -1 passed as
     * the starting message id; LocalHistoryCallback decides whether the server must be asked.
     */
    private fun fetchHistory(
        targetId: String = chatRoomManager.currentRoomId,
        count: Int = 50
    ) {
        RongIMClient.getInstance().getHistoryMessages(
            Conversation.ConversationType.CHATROOM,
            targetId,
            -1,
            count,
            LocalHistoryCallback(targetId, this)
        )
    }

    /**
     * Server-side chat-room history query; by default it asks for 50 messages of the current room
     * from timestamp 0 in descending time order.
     */
    private fun fetchChatroomHistory(
        targetId: String = chatRoomManager.currentRoomId,
        timestamp: Long = 0,
        count: Int = 50,
        order: RongIMClient.TimestampOrder = RongIMClient.TimestampOrder.RC_TIMESTAMP_DESC
    ) {
        RongIMClient.getInstance().getChatroomHistoryMessages(
            targetId,
            timestamp,
            count,
            order,
            ChatRoomHistoryCallback(targetId, this)
        )
    }

    /**
     * Sends through the app's IM service rather than Rong directly; type selects the kind (0 text,
     * 1 voice, 2 and 3 media as the branches below treat them), and duration and srcPath only
     * matter for voice and media. An empty msg is rejected with a toast and no request.
     */
    fun sendMessage(
        targetId: String = "0",
        targetNick: String = "",
        chatId: String = chatRoomManager.currentRoomId,
        msg: String,
        type: Int = 0,
        duration: Int = 0,
        srcPath: String = ""
    ) {
        if (msg.isNotEmpty()) {
            ServiceFactory.getImService().sendChatRoomMessage(
                targetId,
                chatId,
                msg,
                type,
                duration,
            ).subscribe(object : ApiObserver<ChatRoomMessageResponse>() {
                override fun onNext(response: ChatRoomMessageResponse) {
                    // The server's times value is stored as the unread count on every response,
                    // whatever the result code.
                    datasource.setUnreadMessageCount(response.times)
                    // 0 means accepted, 2 marks the sender forbidden, 7 sets a tip, and any other
                    // code shows the server's msg as a toast.
                    when (response.result) {
                        0 -> {
                            when (type) {
                                0 -> {
                                    buildTextMessage(targetId, targetNick, msg)
                                }

                                // For voice, msg is the uploaded path, so it lands under both msg
                                // and url in the JSON, and the @ fields are left out.
                                1 -> {
                                    buildTextMessage(
                                        targetId,
                                        message = msg,
                                        prefix = MessagePrefix.VOICE,
                                        duration = duration
                                    )
                                }

                                2,
                                3 -> {
                                    // Accepted images and videos build no Message here; the
                                    // inherited updateMediaState gets srcPath and type with its
                                    // default loading value.
                                    updateMediaState(srcPath, type)
                                }
                            }
                        }

                        2 -> {
                            forbiddenState.update(true)
                        }

                        7 -> {
                            tipState.update(
                                when (type) {
                                    0 -> "发言"
                                    1 -> "发语音"
                                    2 -> "发图片"
                                    3 -> "发视频"
                                    else -> ""
                                }
                            )
                        }

                        else -> {
                            ToastUtils.show(response.msg)
                        }
                    }
                    // Every refused send, including codes 2 and 7, also calls updateMediaState
                    // with loading = true, as onError does; for text this happens with an empty
                    // srcPath.
                    if (response.result != 0) {
                        updateMediaState(srcPath, type, loading = true)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    updateMediaState(srcPath, type, loading = true)
                }
            })
        } else {
            ToastUtils.showRes(R.string.imi_const_tip_talk_msg_notempty)
        }
    }

    /**
     * Builds a TextMessage whose content is prefix.value followed by a JSON object, e.g. CHAT with
     * targetId "42", nick "Ann" and message "hi" gives prefix.value plus an object holding msg
     * "hi", atUserId "42" and atNickname "Ann"; with targetId "0" the @ fields are omitted. The
     * Message is stamped locally with the current time and userId and passed to publishMessage
     * rather than sent through Rong.
     */
    fun buildTextMessage(
        targetId: String = "0",
        targetNick: String = "",
        message: String,
        prefix: MessagePrefix = MessagePrefix.CHAT,
        duration: Int = 0
    ) {
        val json = JSONObject().apply {
            put("msg", message)
            if (prefix == MessagePrefix.CHAT && targetId != "0") {
                put("atUserId", targetId)
                put("atNickname", targetNick)
            }
            // VOICE and VIDEO carry duration, IMAGE and VIDEO set loading true, and for every
            // media prefix the message text doubles as the url.
            if (prefix == MessagePrefix.VOICE) {
                put("url", message)
                put("duration", duration)
            }
            if (prefix == MessagePrefix.IMAGE) {
                put("url", message)
                put("loading", true)
            }
            if (prefix == MessagePrefix.VIDEO) {
                put("url", message)
                put("duration", duration)
                put("loading", true)
            }
        }
        val content = prefix.value + json
        val messageContent = TextMessage.obtain(content).apply {
            // extra carries the buildVersionJson() output alongside the content.
            extra = buildVersionJson()
        }
        val msg = Message.obtain(
            targetId,
            Conversation.ConversationType.CHATROOM,
            messageContent
        )
        msg.sentTime = System.currentTimeMillis()
        msg.senderUserId = userId
        publishMessage(msg)
    }

    /**
     * Membership is derived from memberType via hasMembership and pushed into the datasource;
     * myInfo itself is only stored.
     */
    fun updateMyInfo(info: MyInfo) {
        this.myInfo = info
        datasource.isMember = info.memberType.hasMembership()
    }

    override fun onCleared() {
        super.onCleared()
        datasource.setInChatRoom(false)
    }

    /**
     * Hands the message to the inherited mutableMessage state, which is how built messages reach
     * observers.
     */
    fun publishMessage(message: Message) {
        mutableMessage.update(message)
    }

    /**
     * Nested rather than inner, so it holds the ViewModel explicitly and can still reach its
     * private datasource and fetchChatroomHistory.
     */
    class LocalHistoryCallback(
        private val targetId: String,
        private val model: ChatRoomViewModel
    ) : RongIMClient.ResultCallback<List<Message>>() {
        override fun onSuccess(messages: List<Message>?) {
            Logger.i("query chat room $targetId's local history message ${messages?.size} items")
            // A null list is ignored, as is onError, so neither path retries or reaches the
            // server; the fallback query uses the room id current at callback time, not targetId.
            if (messages != null) {
                if (messages.isEmpty()) {
                    // nothing stored locally, query the server's history
                    model.fetchChatroomHistory()
                } else {
                    // hand the locally stored messages to the datasource
                    model.datasource.onGetHistoryMessages(messages)
                }
            }
        }

        override fun onError(errorCode: RongIMClient.ErrorCode?) {
            Logger.i("query chat room $targetId's local history message error $errorCode")
        }
    }

    class ChatRoomHistoryCallback(
        private val targetId: String,
        private val model: ChatRoomViewModel
    ) : IRongCallback.IChatRoomHistoryMessageCallback {
        override fun onSuccess(messages: List<Message>?, syncTime: Long) {
            Logger.i("query chat room $targetId's history message ${messages?.size} items, syncTime: $syncTime")
            // Null results are dropped; a non-null list, even an empty one, goes to the
            // datasource.
            if (messages != null) model.datasource.onGetHistoryMessages(messages)
        }

        override fun onError(errorCode: RongIMClient.ErrorCode?) {
            Logger.e("query chat room $targetId's history messages error $errorCode")
        }
    }
}
