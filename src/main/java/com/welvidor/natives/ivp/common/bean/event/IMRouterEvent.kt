/*
 * Pairs an IMRouterType with a target id that may be null.
 */
package com.welvidor.natives.ivp.common.bean.event

data class IMRouterEvent(
    val type: IMRouterType,
    val targetId: String?,
)
