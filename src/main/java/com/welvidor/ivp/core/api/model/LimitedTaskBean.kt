/*
 * One limited task: its title, expiry, finish and receive states, and awards.
 */
package com.welvidor.ivp.core.api.model

data class LimitedTaskBean(
    val type: Int,
    val title: String,
    val expireTime: Int,
    val finishState: Int,
    val receiveState: Int,
    val awardList: List<LimitedTaskAward>,
)
