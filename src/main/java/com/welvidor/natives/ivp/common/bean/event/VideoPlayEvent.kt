/*
 * Data class with mutable playing flag and Long duration defaulting to zero.
 */
package com.welvidor.natives.ivp.common.bean.event

data class VideoPlayEvent(
    var playing: Boolean,
    var playDuration: Long = 0,
)
