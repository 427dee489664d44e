/*
 * Holds a conversation configuration as a data class whose properties are all mutable, so a holder
 * can change fields after it is built.
 */
package com.welvidor.ivp.core.api.model

/**
 * Only realAuthInfo may be null; quickOpen is still a required field but is marked deprecated, so
 * uses of it are flagged.
 */
data class IMConversationConfig(
    var userId: Int,
    var freeNum: Int,
    @Deprecated("二期废弃送礼解锁聊天")
    var quickOpen: Int,
    var giftSn: String,
    var lockChat: Int,
    var timestamp: Long,
    var realAuthInfo: String?,
    var hasIMFee: Int,
    var hasIMShare: Int,
    var expiryChatNum: Int,
    var validChatNum: Int,
    var cpLevel: Int,
    var cpNum: Double,
    var cpTopLevel: Int,
)
