/*
 * Holds an amount as a Long and a weiXin string, both required constructor arguments.
 */
package com.welvidor.ivp.core.api.model

data class AudioSendGiftResponse(
    var amount: Long,
    var weiXin: String
)
