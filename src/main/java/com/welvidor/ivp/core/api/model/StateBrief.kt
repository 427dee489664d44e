package com.welvidor.ivp.core.api.model

/**
 * A short form of one of a user's states (posts), as the profile lists them: its type (0 text,
 * 1 voice, 3 video, other values pictures), its text and the small cover of its media. content
 * and minUrl may be null.
 */
data class StateBrief(
    val type: Int,
    val content: String?,
    val minUrl: String?,
)
