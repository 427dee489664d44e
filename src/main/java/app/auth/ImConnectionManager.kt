/*
 * Records RongIM connection state in the shared AppSettings.isConnected flag and tears the session
 * down. isNetworkUnstable checks that flag. When the flag is false, it shows a toast and starts a
 * reconnect. The reconnect logs out, then posts a ReconnectEvent on the default EventBus.
 */
package app.auth

import androidx.annotation.MainThread
import app.im.UserSessionStore
import app.util.Logger
import app.util.ToastUtils
import io.rong.imlib.RongIMClient
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ImConnectionManager @Inject constructor() {

    fun isNetworkUnstable(): Boolean {
        val unstable = !AppSettings.isConnected
        if (unstable) {
            ToastUtils.show("当前网络不稳定，请稍后重试")
            requestReconnect()
        }
        return unstable
    }

    @MainThread
    fun requestReconnect() {
        logout()
        EventBus.getDefault().post(ReconnectEvent())
    }

    fun disconnect() {
        RongIMClient.getInstance().disconnect()
        AppSettings.isConnected = false
    }

    fun logout() {
        val uid = UserSessionStore.getUid2()
        Logger.i("$uid logout!")
        // Logout and token clearing happen only while the flag is true, so a repeated call only
        // logs.
        if (AppSettings.isConnected) {
            RongIMClient.getInstance().logout()
            AppSettings.isConnected = false
            UserSessionStore.updateRongIMToken("")
        }
    }
}
