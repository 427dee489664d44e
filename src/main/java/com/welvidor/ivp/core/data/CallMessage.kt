/*
 * Gift message for a call; its public name getters return the private usernames cut to eight
 * characters.
 */
package com.welvidor.ivp.core.data

data class CallGift(
    private val senderUsername: String,
    private val receiverUsername: String,
    val giftSn: Int,
    val giftName: String,
) : CallMessageModel() {
    val receiver: String
        get() = getShortName(receiverUsername, 8)

    val sender: String
        get() = getShortName(senderUsername, 8)
}

// Truncates names longer than length and appends ".."
private fun getShortName(
    nickname: String,
    length: Int,
): String {
    // For example, "abcdefghij" becomes "abcdefgh.."; a name of exactly eight characters stays
    // whole.
    return if (nickname.length > length) {
        nickname.substring(0, length) + ".."
    } else {
        nickname
    }
}
