package com.welvidor.ivp.core.api.model

/**
 * 接口返回
 */
data class HeartbeatResponse(
    val status: Int?,
)
