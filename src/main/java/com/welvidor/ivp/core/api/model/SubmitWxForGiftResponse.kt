/*
 * Mutable result holding an integer status code and a message string.
 */
package com.welvidor.ivp.core.api.model

data class SubmitWxForGiftResponse(
    var status: Int,
    var msg: String,
)
