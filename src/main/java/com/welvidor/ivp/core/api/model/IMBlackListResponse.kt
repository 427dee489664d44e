package com.welvidor.ivp.core.api.model

/**
 * Result code plus the ids of the users on the blacklist (result 1 means the list is empty).
 */
data class IMBlackListResponse(
    val result: Int,
    val data: List<String>,
)
