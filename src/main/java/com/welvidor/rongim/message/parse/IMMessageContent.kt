package com.welvidor.rongim.message.parse

import com.welvidor.ivp.core.api.model.MessagePrefix

/**
 * 结合 IMMessageParser.getContentFromRawMessage 使用
 */
data class IMMessageContent(
    var prefix: String = MessagePrefix.CHAT.value,
    val message: String = "",
)
