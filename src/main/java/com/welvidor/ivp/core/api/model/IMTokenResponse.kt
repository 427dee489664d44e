/*
 * Carries a token reply; only chatRoomId may be null, defaulting to empty.
 */
package com.welvidor.ivp.core.api.model

data class IMTokenResponse(
    val result: Int,
    val rongToken: String,
    val payType: Int,
    val noRecord: Int,
    val chatRoomId: String? = "",
)
