package com.welvidor.ivp.core.api.model

/**
 * One page of call history; totalPage is the server's page count.
 */
data class CallHistoryResponse(
    var list: List<CallHistoryBean> = emptyList(),
    var totalPage: Int = 0,
)
