/*
 * Holds one user's id, avatar and nickname, where only userId can be reassigned.
 */
package com.welvidor.rongim.message.parse

data class IMMessageUser(
    var userId: String,
    val avatar: String,
    val nickname: String,
)
