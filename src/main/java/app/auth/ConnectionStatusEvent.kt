/*
 * Wraps a RongIM connection status in a value object so it can be passed as an event.
 */
package app.auth

import io.rong.imlib.RongIMClient

/**
 * 融云 IM 连接状态
 * @see RongIMClient.ConnectionStatusListener.ConnectionStatus
 */
data class ConnectionStatusEvent(
    val status: RongIMClient.ConnectionStatusListener.ConnectionStatus,
) {
    override fun toString(): String = "RongIMConnectionStatusEvent(status=$status)"
}
