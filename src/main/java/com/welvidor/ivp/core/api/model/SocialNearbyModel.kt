package com.welvidor.ivp.core.api.model

/**
 * A row of the social (nearby) list: the server's dating item, and the row's voice-signature
 * playback state (playing, and the position reached in milliseconds).
 */
data class SocialNearbyModel(
    val item: DatingItem,
    var playing: Boolean = false,
    var audioPlayingDuration: Int = 0,
)
