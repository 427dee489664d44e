package com.welvidor.ivp.core.api.model

/**
 * The kind of an IM chat message, written as the first six characters of its text (brackets
 * included; shorter tags are padded with trailing spaces), followed by the body. The chat-side
 * counterpart of [SignalPrefix]; IMMessageParser splits the prefix off again.
 */
enum class MessagePrefix(val value: String) {
    CHAT("[chat]"),
    SYSTEM("[sys ]"),
    IMAGE("[img ]"),
    GIFT("[gift]"),
    VIDEO("[vdo ]"),
    VOICE("[voc ]"),
    WEB("[web ]"),
    ROOM("[room]"),
    RED_PACKET("[hb  ]"),
    RECOMMEND("[rec ]"),
    DESTROY_CHAT_ROOM("[dcr ]"),
    STATE("[dt  ]"),
}
