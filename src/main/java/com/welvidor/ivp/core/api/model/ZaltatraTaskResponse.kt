package com.welvidor.ivp.core.api.model

/**
 * The seven-day task activity: its end time and the server's current time (both in
 * milliseconds), and the tasks of each day.
 */
data class ZaltatraTaskResponse(
    val endTime: Long,
    val systemTime: Long,
    val taskList: List<ZaltatraTaskBean>,
)
