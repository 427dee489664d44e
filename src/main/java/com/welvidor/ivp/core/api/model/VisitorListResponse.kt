/*
 * Holds a visitor list together with view counts and VIP fields.
 */
package com.welvidor.ivp.core.api.model

data class VisitorListResponse(
    var isVip: Int,
    var viewNum: Int,
    var viewAdd: Int,
    var viewList: List<VisitorInfo>,
    val vipType: Int,
)
