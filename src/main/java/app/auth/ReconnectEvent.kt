/*
 * Carries no data; only its type signals a reconnect request.
 */
package app.auth

/**
 * 融云IM，重连
 */
class ReconnectEvent {
    override fun toString(): String = "RongIMReconnectEvent()"
}
