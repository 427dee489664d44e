package com.welvidor.ivp.core.api.model

/**
 * Whether video matching is free (status 1).
 */
data class VideoMatchFreeResponse(
    var status: Int = 0,
)
