/*
 * Reports a sent gift's outcome; only content may be null, and content and weiXin can be
 * reassigned.
 */
package com.welvidor.ivp.core.api.model

data class IMSendGiftResponse(
    val result: Int,
    val currency: Long,
    val usn: String,
    var content: String?,
    var weiXin: String,
)
