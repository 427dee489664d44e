/*
 * Member status with the vip and svip configs; only upgradeConfig may be null.
 */
package com.welvidor.ivp.core.api.model

data class MemberInfoResponse(  //会员信息
    val vipType: Int,
    val remainDayNum: Int,
    val vipConfig: MemberInfoBean,
    val svipConfig: MemberInfoBean,
    val upgradeConfig: MemberInfoBean?,
)
