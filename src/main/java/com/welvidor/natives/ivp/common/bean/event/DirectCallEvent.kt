/*
 * Mutable pair of a target id and a video flag.
 */
package com.welvidor.natives.ivp.common.bean.event

data class DirectCallEvent(
    var targetId: String,
    var video: Boolean
)
