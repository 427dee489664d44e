package com.welvidor.ivp.core.im

/**
 * A user's presence as the server reports it (the `onlineStatus` of profiles and lists); value
 * is the integer code sent.
 */
enum class IMConnectStatus(val value: Int) {
    OFFLINE(0),
    ONLINE(1),
    BUSY(2),
}
