package com.welvidor.ivp.core.api.model

/**
 * Whether there are task rewards not yet received (hasNoReceive 1).
 */
data class TaskPointResponse(
    var hasNoReceive: Int = 0,
)
