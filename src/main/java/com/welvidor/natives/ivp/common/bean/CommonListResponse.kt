/*
 * Pairs a typed item list with totalNums and totalPages counts, all mutable.
 */
package com.welvidor.natives.ivp.common.bean

data class CommonListResponse<L>(
    var list: List<L>,
    var totalNums: Int,
    var totalPages: Int
)
