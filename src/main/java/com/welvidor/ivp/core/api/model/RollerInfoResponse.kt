/*
 * Pairs remainDrawNum with the list of RollerBean awards as immutable fields.
 */
package com.welvidor.ivp.core.api.model

data class RollerInfoResponse(
    val remainDrawNum: Int,
    val awardList: List<RollerBean>,
)
