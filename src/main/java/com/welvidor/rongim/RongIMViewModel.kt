package com.welvidor.rongim

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.AppSettings
import app.im.UserSessionStore
import app.injection.ChatRoomManager
import app.util.Logger
import com.welvidor.ivp.core.api.model.IMTokenResponse
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource
import io.rong.imlib.RongIMClient
import network.ServiceFactory
import observer.ApiObserver

/**
 * The IM connection of the main screens: fetches the user's IM token, connects the IM client with
 * it, reports connection errors and keeps the total unread message count.
 * [chatRoomManager] and [chatRoomInMemoryDatasource] are set by field injection after construction.
 */
class RongIMViewModel : ViewModel() {

    lateinit var chatRoomManager: ChatRoomManager

    lateinit var chatRoomInMemoryDatasource: ChatRoomInMemoryDatasource

    private val _connectError = MutableLiveData<String?>()

    /** The reason of the last failed connect; observers reconnect on a non-null value. */
    val connectError: LiveData<String?> = _connectError

    private val _unreadCount = MutableLiveData<Int>()

    /** Total unread private messages, refreshed by [refreshUnreadCount] and after each connect. */
    val unreadCount: LiveData<Int> = _unreadCount

    /** Whether the token was asked for the alias (host) side; kept for the next reconnect. */
    private var authMode = false

    /**
     * Asks the server for a fresh IM token for the current user ([authMode] true for the alias
     * side), stores it, connects with it and joins the chat room the answer names.
     */
    fun requestToken(authMode: Boolean) {
        this.authMode = authMode
        ServiceFactory.getImService().getImToken()
            .subscribe(object : ApiObserver<IMTokenResponse>() {
                override fun onNext(response: IMTokenResponse) {
                    // A refused answer carries no token at all, which is "no token" as an empty one is.
                    if ((response.rongToken as String?).isNullOrEmpty()) {
                        _connectError.value = "empty im token"
                        return
                    }
                    UserSessionStore.updateRongIMToken(response.rongToken)
                    // The answer's chat room is joined once IM is connected.
                    connect { response.chatRoomId?.let { chatRoomManager.joinRoom(it) } }
                }
            })
    }

    /**
     * Connects the IM client with the stored token and then runs [onConnected]. Without a stored
     * token a new one is requested first. When already connected, [onConnected] runs at once.
     */
    @JvmOverloads
    fun connect(onConnected: (() -> Unit)? = null) {
        if (AppSettings.isConnected) {
            onConnected?.invoke()
            return
        }
        val token = UserSessionStore.getRongIMToken2()
        if (token.isNullOrEmpty()) {
            Logger.i("no im token stored, requesting one")
            requestToken(authMode)
            return
        }
        RongIMClient.connect(token, object : RongIMClient.ConnectCallback() {
            override fun onSuccess(userId: String?) {
                Logger.i("im connected: $userId")
                AppSettings.isConnected = true
                AppSettings.needsRefresh = true
                _connectError.value = null
                refreshUnreadCount()
                onConnected?.invoke()
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                Logger.e("im connect failed: $errorCode")
                AppSettings.isConnected = false
                _connectError.value = errorCode?.message ?: "connect failed"
            }
        })
    }

    /** Reads the total unread count from the IM client into [unreadCount]. */
    fun refreshUnreadCount() {
        RongIMClient.getInstance().getTotalUnreadCount(object : RongIMClient.ResultCallback<Int>() {
            override fun onSuccess(count: Int?) {
                val total = count ?: 0
                AppSettings.unreadCount = total
                _unreadCount.value = total
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                Logger.e("get total unread count failed: $errorCode")
            }
        })
    }
}
