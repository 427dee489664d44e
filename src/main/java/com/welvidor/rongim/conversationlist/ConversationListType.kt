package com.welvidor.rongim.conversationlist

/**
 * Which conversation list a screen shows: the main (out-of-room) list or the list inside a room.
 * [value] is what travels in arguments and saved state.
 */
enum class ConversationListType(val value: Int) {
    OUT_ROOM(0),
    ROOM(1),
}
