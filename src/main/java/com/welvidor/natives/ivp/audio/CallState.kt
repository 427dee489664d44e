package com.welvidor.natives.ivp.audio

/**
 * Plain states with no values; CALLING and INVITING share one note.
 */
enum class CallState {
    CALLING, // 主动呼叫
    ANSWERING, // 被叫状态
    CHATTING, // 对方接听
    INVITING, // 主动呼叫
}
