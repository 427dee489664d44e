/*
 * Pairs an Int costGold with the list of GroupGreetTargetBean entries it carries.
 */
package com.welvidor.ivp.core.api.model

data class GroupGreetConfigResponse(
    val costGold: Int,
    val list: List<GroupGreetTargetBean>,
)
