package com.welvidor.ivp.core.api.model

/**
 * Result code plus how many chat-room messages the user may still send (chatroom/times).
 */
data class ChatRoomMessageCountResponse(
    val result: Int,
    val times: Int,
)
