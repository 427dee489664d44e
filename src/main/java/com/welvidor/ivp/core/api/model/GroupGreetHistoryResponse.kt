/*
 * Holds a list of GroupGreetHistoryBean records plus the totalPage count.
 */
package com.welvidor.ivp.core.api.model

data class GroupGreetHistoryResponse(
    val totalPage: Int,
    val list: List<GroupGreetHistoryBean>,
)
