package com.welvidor.ivp.core.api.model

/**
 * Answer to the follow/fan state queries (user/hf, user/if); the state is the result code.
 */
data class IMQueryFocusResponse(
    val result: Int,
)
