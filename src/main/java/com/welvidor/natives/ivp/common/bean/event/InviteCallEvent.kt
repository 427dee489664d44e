/*
 * Same shape as DirectCallEvent: a mutable target id and a video flag.
 */
package com.welvidor.natives.ivp.common.bean.event

data class InviteCallEvent(
    var targetId: String,
    var video: Boolean
)
