package com.welvidor.ivp.core.api.model

/**
 * Whether the group greeting entry is shown (showGroupMsg 1).
 */
data class GroupGreetEntryResponse(
    var showGroupMsg: Int = 0,
)
