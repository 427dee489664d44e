package com.welvidor.rongim.message

/**
 * State of a gift message, kept in the message's expansion under GIFT_EXPANSION_KEY_STATUS as
 * [value]: INITIAL (0, also what an absent status reads as) until the receiver takes the gift,
 * then RECEIVE_SUCCESS, or RECEIVE_FAIL when it was not taken in time and went back.
 */
enum class GiftExpansionStatus(val value: Int) {
    INITIAL(0),
    RECEIVE_SUCCESS(1),
    RECEIVE_FAIL(2),
}
