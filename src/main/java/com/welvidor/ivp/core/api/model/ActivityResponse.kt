/*
 * Wraps a list of ActivityBean entries and has no other fields.
 */
package com.welvidor.ivp.core.api.model

data class ActivityResponse(
    val list: List<ActivityBean>,
)
