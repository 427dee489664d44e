/*
 * Holds an integer result, a message string and a times count.
 */
package com.welvidor.ivp.core.api.model

data class ChatRoomMessageResponse(
    var result: Int,
    var msg: String,
    var times: Int
)
