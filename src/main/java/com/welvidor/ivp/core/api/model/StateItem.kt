package com.welvidor.ivp.core.api.model

/** One state (news feed post) from StateListResponse.list or the news-detail request. */
data class StateItem(
    var authStatus: Int,
)
