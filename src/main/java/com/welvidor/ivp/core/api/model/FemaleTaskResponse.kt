/*
 * Wraps the list of TaskBean entries returned for a task query.
 */
package com.welvidor.ivp.core.api.model

data class FemaleTaskResponse(
    val list: List<TaskBean>,
)
