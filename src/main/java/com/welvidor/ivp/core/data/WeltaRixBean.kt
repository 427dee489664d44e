package com.welvidor.ivp.core.data

/**
 * One gift of the gift list the server sends (WeltaRixResponse.giftList): its id (giftSn), name,
 * price in gold beans (giftSendCur), WeChat type (0 = ordinary gift) and whether it is hidden
 * from the gift panel.
 */
data class WeltaRixBean(
    var giftSn: Int = 0,
    var giftName: String = "",
    var giftSendCur: Int = 0,
    var weiXinType: Int = 0,
    var hide: Boolean = false,
)
