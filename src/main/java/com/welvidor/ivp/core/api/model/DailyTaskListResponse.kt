/*
 * Holds two TaskBean lists, dailyList and list, and unlike the credential models it is not
 * Parcelable.
 */
package com.welvidor.ivp.core.api.model

data class DailyTaskListResponse(
    val dailyList: List<TaskBean>,
    val list: List<TaskBean>,
)
