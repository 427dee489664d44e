package com.welvidor.ivp.core.api.model

/**
 * One page of contacts (friends, fans or follows); total is the full count, hasMore 0 on the last
 * page.
 */
data class IMContactListResponse(
    var data: List<IMContact>? = null,
    var total: Int = 0,
    var hasMore: Int = 0,
)
