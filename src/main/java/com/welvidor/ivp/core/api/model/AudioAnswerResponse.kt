/*
 * Holds the audioUrl, otherAudioUrl and cdnAudioUrl strings for one answer.
 */
package com.welvidor.ivp.core.api.model

data class AudioAnswerResponse(
    var audioUrl: String,
    var otherAudioUrl: String,
    var cdnAudioUrl: String = ""
)
