/*
 * Holds a unisn string and chatNum count; both fields can be reassigned.
 */
package com.welvidor.ivp.core.api.model

data class SendRedPacketResponse(
    var unisn: String,
    var chatNum: Int,
)
