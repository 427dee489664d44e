package com.welvidor.ivp.core.api.model

/**
 * Users offered for the new-user greeting.
 */
data class NewUserGreetingListResponse(
    var list: List<GreetingItem> = emptyList(),
)
