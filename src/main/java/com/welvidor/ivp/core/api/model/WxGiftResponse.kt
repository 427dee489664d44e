package com.welvidor.ivp.core.api.model

/**
 * WeChat gift of the current user: status 1 when there is one, with its gift sn.
 */
data class WxGiftResponse(
    var status: Int = 0,
    var giftSn: Int = 0,
)
