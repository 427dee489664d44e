package com.welvidor.natives.ivp.common.bean.response

/**
 * A nickname the server makes up for a new user.
 */
data class RandomNickResponse(
    val nickname: String
)
