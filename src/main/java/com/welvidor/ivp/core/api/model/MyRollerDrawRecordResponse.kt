package com.welvidor.ivp.core.api.model

/**
 * The current user's roller draw records.
 */
data class MyRollerDrawRecordResponse(
    var list: List<MyRollerDrawRecord> = emptyList(),
)
