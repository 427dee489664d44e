package com.welvidor.ivp.core.api.model

/**
 * One prize the user won on the roller (lucky wheel): the prize's name, how many, and when.
 */
data class MyRollerDrawRecord(
    val awardName: String,
    val awardNum: Int,
    val addTime: String,
)
