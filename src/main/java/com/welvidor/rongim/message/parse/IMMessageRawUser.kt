/*
 * Immutable holder of six strings: ti and fi, each with an avatar and a name.
 */
package com.welvidor.rongim.message.parse

data class IMMessageRawUser(
    val ti: String,
    val tiAvatar: String,
    val tiName: String,
    val fi: String,
    val fiAvatar: String,
    val fiName: String,
)
