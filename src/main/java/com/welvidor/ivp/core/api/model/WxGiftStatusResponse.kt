/*
 * Holds a status code, a message and a weiXin string that may be null.
 */
package com.welvidor.ivp.core.api.model

data class WxGiftStatusResponse(
    var status: Int,
    var weiXin: String?,
    var msg: String,
)
