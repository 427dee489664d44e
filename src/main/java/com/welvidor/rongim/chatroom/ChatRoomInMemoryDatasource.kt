package com.welvidor.rongim.chatroom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chat.message.MessageUiModel
import app.chat.message.createModel
import app.im.UserSessionStore
import app.injection.ChatRoomManager
import app.util.Logger
import com.welvidor.ivp.core.api.model.ChatRoomMessageCountResponse
import com.welvidor.ivp.core.api.model.OnlineDurationResponse
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import io.rong.imlib.model.Message
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ServiceFactory
import observer.ApiObserver

/**
 * Process-wide, in-memory state of the chat room: its messages (newest first, as the chat room list
 * shows them), the messages still to be shown, red-packet and room-closed signals, how many
 * messages the user may still send, and how many arrived while the room screen was closed. Every
 * change is applied on the main thread, in arrival order, and handed to the screens as LiveData.
 */
@Singleton
class ChatRoomInMemoryDatasource @Inject constructor(
    private val coroutineScope: CoroutineScope,
    private val chatRoomManager: ChatRoomManager,
) {

    /** Messages of the room, index 0 is the newest. Only touched on the main thread. */
    private val models = ArrayList<MessageUiModel>()

    /** True once a history query has filled [models]; the screen then reuses them. */
    var isHistoryLoaded = false
        private set

    /** Members send without a limit, so they get no "messages left" hint. */
    var isMember = false
        set(value) {
            field = value
            publishAvailableCount()
        }

    private var availableCount = -1
    private var unreadCount = 0

    private val mutableUiModels = MutableLiveData<List<MessageUiModel>>()
    val uiModels: LiveData<List<MessageUiModel>> = mutableUiModels

    private val mutableNewMessage = MutableLiveData<MessageUiModel?>()
    /** The latest message received while the room screen is open; null once the screen took it. */
    val newMessage: LiveData<MessageUiModel?> = mutableNewMessage

    private val mutableRedPacketUpdate = MutableLiveData<MessageUiModel.RedPacketMessage?>()
    /** A red packet of the list that somebody grabbed; null once the screen applied it. */
    val redPacketUpdate: LiveData<MessageUiModel.RedPacketMessage?> = mutableRedPacketUpdate

    private val mutableRedPacket = MutableLiveData<MessageUiModel.RedPacketMessage?>()
    /** The latest red packet sent in the room, for the banners outside the room. */
    val redPacket: LiveData<MessageUiModel.RedPacketMessage?> = mutableRedPacket

    private val mutableAvailableCountText = MutableLiveData<String?>()
    /** Input hint telling how many messages the user may still send. */
    val availableMessageCountText: LiveData<String?> = mutableAvailableCountText

    private val mutableChatRoomStatus = MutableLiveData(0)
    /** Id of a room the server destroyed (the screen closes), 0 otherwise. */
    val chatRoomStatus: LiveData<Int> = mutableChatRoomStatus

    private val mutableShowRedPacketTip = MutableLiveData(false)
    /** True while a message mentioning the current user waits to be pointed out. */
    val showRedPacketTip: LiveData<Boolean> = mutableShowRedPacketTip

    private val mutableInChatRoom = MutableLiveData(false)
    /** Whether the chat room screen is open. */
    val inChatRoom: LiveData<Boolean> = mutableInChatRoom

    private val mutableUnreadCountText = MutableLiveData("")
    /** Messages received while the room screen was closed: "" for none, "99+" above 99. */
    @get:JvmName("unreadCountTextLiveData")
    val unreadCountText: LiveData<String> = mutableUnreadCountText

    fun getUnreadCountText(): LiveData<String> = unreadCountText

    /** Opening the room screen (true) also marks every message as read. */
    fun setInChatRoom(inChatRoom: Boolean) = onMain {
        mutableInChatRoom.value = inChatRoom
        if (inChatRoom) {
            unreadCount = 0
            mutableUnreadCountText.value = ""
        }
    }

    /** Posts the messages held so far again, without a new query. */
    fun postUiModels() = onMain {
        mutableUiModels.value = ArrayList(models)
    }

    /**
     * Replaces the held messages with a history query's result ([messages] newest first, as the
     * history queries return them). Messages that cannot be shown are dropped.
     */
    fun onGetHistoryMessages(messages: List<Message>) = onMain {
        val history = ArrayList<MessageUiModel>()
        var lastSentTime = 0L
        // Built from the oldest so each time label compares with the message before it.
        for (message in messages.asReversed()) {
            createModel(message, lastSentTime)?.let {
                history.add(0, it)
                lastSentTime = it.sentTime
            }
        }
        models.clear()
        models.addAll(history)
        isHistoryLoaded = true
        mutableUiModels.value = ArrayList(models)
    }

    /** Keeps a message the room screen already shows (for example one the user just sent). */
    fun addUiModel(uiModel: MessageUiModel) = onMain {
        models.add(0, uiModel)
    }

    fun removeImageUiModel(imageUiModel: MessageUiModel.ImageMessage) = onMain {
        models.removeAll { it === imageUiModel }
    }

    fun removeVideoUiModel(videoUiModel: MessageUiModel.VideoMessage) = onMain {
        models.removeAll { it === videoUiModel }
    }

    /**
     * A chat room message from the IM connection (any thread). A grab notice updates its red
     * packet, a destroyed room is reported through [chatRoomStatus], anything else joins the list:
     * shown at once when the room screen is open, counted as unread otherwise.
     */
    fun onMessageReceived(message: Message) = onMain {
        val lastSentTime = models.firstOrNull()?.sentTime ?: 0L
        val model = createModel(message, lastSentTime) ?: return@onMain
        when {
            model is MessageUiModel.RedPacketMessage && model.grabUser != null -> onRedPacketGrabbed(model)
            model is MessageUiModel.DestroyChatRoom -> {
                models.clear()
                isHistoryLoaded = false
                mutableChatRoomStatus.value = model.chatRoomId
            }
            else -> {
                models.add(0, model)
                if (model is MessageUiModel.RedPacketMessage) {
                    mutableRedPacket.value = model
                }
                if (model is MessageUiModel.AtMessage2 &&
                    model.atId == UserSessionStore.getUid2().toString()
                ) {
                    mutableShowRedPacketTip.value = true
                }
                if (mutableInChatRoom.value == true) {
                    mutableNewMessage.value = model
                } else {
                    unreadCount++
                    mutableUnreadCountText.value = if (unreadCount > 99) "99+" else unreadCount.toString()
                }
            }
        }
    }

    private fun onRedPacketGrabbed(grab: MessageUiModel.RedPacketMessage) {
        val packet = models.filterIsInstance<MessageUiModel.RedPacketMessage>()
            .firstOrNull { it.id == grab.id } ?: return
        val grabUser = grab.grabUser ?: return
        if (packet.grabbedList.none { it.userId == grabUser.userId }) {
            packet.grabbedList.add(grabUser)
        }
        packet.grabUser = grabUser
        mutableRedPacketUpdate.value = packet
    }

    fun completeAddNewMessage() = onMain {
        mutableNewMessage.value = null
    }

    fun clearRedPacketUpdate() = onMain {
        mutableRedPacketUpdate.value = null
    }

    fun resetChatRoomStatus() = onMain {
        mutableChatRoomStatus.value = 0
    }

    fun hideRedPacketTip() = onMain {
        mutableShowRedPacketTip.value = false
    }

    /** How many messages the user may still send in the room (negative: unknown). */
    fun setUnreadMessageCount(count: Int) = onMain {
        availableCount = count
        publishAvailableCount()
    }

    private fun publishAvailableCount() = onMain {
        mutableAvailableCountText.value = when {
            isMember || availableCount < 0 -> "说点什么吧"
            else -> "今日剩余${availableCount}条消息"
        }
    }

    /** Asks the server how many messages the user may still send. */
    fun fetchUnreadMessageCount() {
        ServiceFactory.getImService().getChatRoomMessageCount()
            .subscribe(object : ApiObserver<ChatRoomMessageCountResponse>() {
                override fun onNext(response: ChatRoomMessageCountResponse) {
                    if (response.result == 0) {
                        setUnreadMessageCount(response.times)
                    }
                }
            })
    }

    /** Reports the host's online time (called every few minutes while a host is logged in). */
    fun reportOnlineTime() {
        val params = hashMapOf<String, Any>("userId" to UserSessionStore.getUid2())
        ServiceFactory.getAudioService()
            .checkOnlineDuration(ServiceFactory.createRequestBody(params))
            .subscribe(object : ApiObserver<ResponseInfo<OnlineDurationResponse>>() {
                override fun onNext(response: ResponseInfo<OnlineDurationResponse>) {
                    Logger.i("report online time: ${response.code}, duration ${response.data?.duration}")
                }
            })
    }

    /** Forgets everything held for the current user (account switch). */
    fun clear() = onMain {
        models.clear()
        isHistoryLoaded = false
        isMember = false
        availableCount = -1
        unreadCount = 0
        mutableUiModels.value = emptyList()
        mutableNewMessage.value = null
        mutableRedPacketUpdate.value = null
        mutableRedPacket.value = null
        mutableAvailableCountText.value = null
        mutableChatRoomStatus.value = 0
        mutableShowRedPacketTip.value = false
        mutableUnreadCountText.value = ""
    }

    /** Logout: like [clear], and the room joined last is forgotten too. */
    fun clear2() {
        clear()
        chatRoomManager.currentRoomId = ""
    }

    /** Runs [block] on the main thread: inline when already there, queued in order otherwise. */
    private fun onMain(block: () -> Unit) {
        coroutineScope.launch(Dispatchers.Main.immediate) { block() }
    }
}
