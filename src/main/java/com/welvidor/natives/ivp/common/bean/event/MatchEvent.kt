package com.welvidor.natives.ivp.common.bean.event

/**
 * The field is var, so equals and hashCode follow later changes to video.
 */
data class MatchEvent(
    /**
     * true  视频匹配
     * false 语音匹配
     */
    var video: Boolean,
)
