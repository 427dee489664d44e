/*
 * Holds a mutable StateItem list alongside total item and page counts.
 */
package com.welvidor.ivp.core.api.model

data class StateListResponse(
    var list: MutableList<StateItem>,
    var totalNums: Int,
    var totalPages: Int,
)
