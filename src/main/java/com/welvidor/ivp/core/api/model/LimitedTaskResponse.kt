/*
 * Wraps one LimitedTaskBean; taskInfo is nullable, so callers must null-check it.
 */
package com.welvidor.ivp.core.api.model

data class LimitedTaskResponse(
    val taskInfo: LimitedTaskBean?,
)
