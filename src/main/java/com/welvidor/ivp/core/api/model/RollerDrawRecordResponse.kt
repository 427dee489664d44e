/*
 * Wraps a list of RollerDrawRecord entries in one immutable value object.
 */
package com.welvidor.ivp.core.api.model

data class RollerDrawRecordResponse(
    val list: List<RollerDrawRecord>,
)
