package com.welvidor.rongim.message.parse

/**
 * 结合 IMMessageParser#getExtraFromRawMessage 使用
 */
data class IMMessageExtra(
    var section: String = "",
    var senderInfo: ExtraUserInfo? = null,
    var recverInfo: ExtraUserInfo? = null,
    var version: String? = "", // 版本
    var greeting: Int = 0, // 打招呼
    var msgType: Int = 0, // 消息类型
    var limit: IMMessageLimit?,
    @Deprecated("use 'shareFeeNew' instead")
    var shareFee: Int,
    var shareFeeNew: Int,
    val filterMySelfMsg: Int?,
    val unreadMsg: String?
)
