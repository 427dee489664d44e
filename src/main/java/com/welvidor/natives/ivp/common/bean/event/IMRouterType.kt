package com.welvidor.natives.ivp.common.bean.event

/**
 * What an [IMRouterEvent] asks the open conversation to do.
 */
enum class IMRouterType {
    /** Send the greeting to the event's target. */
    ROUTER_SEND_GREET,
}
