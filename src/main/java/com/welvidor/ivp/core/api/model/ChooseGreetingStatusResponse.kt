package com.welvidor.ivp.core.api.model

/**
 * Whether the greeting dialog is to be shown (status 1).
 */
data class ChooseGreetingStatusResponse(
    var status: Int = 0,
)
