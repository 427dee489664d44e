/*
 * Reports a sent message's outcome; chatMsg and repeatMsg may be null, and every property is
 * read-only.
 */
package com.welvidor.ivp.core.api.model

data class IMSendMessageResponse(
    val result: Int,
    val msg: String,
    val fee: Int,
    val shareFee: Int,
    val chatMsg: String?,
    val repeatMsg: String?,
)
