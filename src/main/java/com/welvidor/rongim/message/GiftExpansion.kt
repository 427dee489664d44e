/*
 * Builds and reads the string map that stores a gift's status and earning. The readers parse each
 * value as an Int and fall back to 0 when the map or key is missing or the text is not a number.
 * For example, an earning of "abc" reads as 0.
 */
package com.welvidor.rongim.message

fun giftStatusExpansion(status: GiftExpansionStatus, earning: Int = 0): HashMap<String, String> {
    return hashMapOf(
        GIFT_EXPANSION_KEY_STATUS to status.value.toString(),
        GIFT_EXPANSION_KEY_EARNING to earning.toString()
    )
}

fun giftEarning(expansion: Map<String, String>?): Int {
    return try {
        expansion?.get(GIFT_EXPANSION_KEY_EARNING)?.toInt() ?: 0
    } catch (e: Exception) {
        0
    }
}

fun giftStatus(expansion: Map<String, String>?): Int {
    return try {
        expansion?.get(GIFT_EXPANSION_KEY_STATUS)?.toInt() ?: 0
    } catch (e: Exception) {
        0
    }
}

/**
 * A new gift starts with the INITIAL status and an earning of 0.
 */
fun initialGiftExpansion(): HashMap<String, String> {
    return giftStatusExpansion(GiftExpansionStatus.INITIAL)
}

const val GIFT_EXPANSION_KEY_STATUS = "status"

const val GIFT_EXPANSION_KEY_EARNING = "earning"
