package com.welvidor.ivp.core.api.model

/** One social recharge option (SocialRechargeInfoResponse.list): coins bought for rmb yuan. */
data class SocialRechargeItem(
    var coin: Int,
    var rmb: Int,
    var tip: Int,
    var desc: String,
    var defaultOpt: Int,
)
