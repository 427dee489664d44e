/*
 * Visitor stats for a member, with vip flag, end time and vip type.
 */
package com.welvidor.ivp.core.api.model

data class MemberVisitorResponse(
    var isVip: Int,
    var endTime: String,
    var viewNum: Int,//看过我的总数
    var viewAdd: Int,//新增多少人看我
    var vipType: Int
)
