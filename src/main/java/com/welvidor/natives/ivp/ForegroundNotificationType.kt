package com.welvidor.natives.ivp

/**
 * What the foreground notification service keeps alive: a call in progress, or a host waiting
 * for calls. The value travels in the service's start intent.
 */
enum class ForegroundNotificationType(val value: Int) {
    CALLING(1),
    HOST_KEEP_ALIVE(2),
}
