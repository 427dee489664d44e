package com.welvidor.ivp.core.api.model

/**
 * Which dialog the main page shows: 1 new-user greeting, 2 user greeting, 3 greeting dialog.
 */
data class MainPageDialogOrderResponse(
    var popOrder: Int = 0,
)
