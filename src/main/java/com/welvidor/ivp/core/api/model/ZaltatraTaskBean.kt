package com.welvidor.ivp.core.api.model

/**
 * One day of the seven-day task event: that day's tasks, how many of them are done (process) out
 * of needNum, whether the day is finished and its draw chances received (1 = yes), and the number
 * of draws it gives. process is counted up locally when a task's reward is claimed.
 */
data class ZaltatraTaskBean(
    val drawNum: Int,
    val hasFinish: Int,
    val hasReceive: Int,
    var process: Int,
    val needNum: Int,
    val list: List<ZaltatraTaskItem>,
)
