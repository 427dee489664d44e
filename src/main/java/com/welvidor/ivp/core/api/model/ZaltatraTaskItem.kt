package com.welvidor.ivp.core.api.model

/**
 * One task of a seven-day event day: its title and description, its reward (awardType 0 is coins,
 * any other type the gift giftSn) times awardNum, its progress (process of needNum) and whether it
 * is finished and its reward received (1 = yes). hasReceive is set locally once the reward is
 * claimed.
 */
data class ZaltatraTaskItem(
    val taskId: String,
    val title: String,
    val desc: String,
    val awardType: Int,
    val giftSn: Int,
    val awardNum: Int,
    val process: Int,
    val needNum: Int,
    val hasFinish: Int,
    var hasReceive: Int,
)
