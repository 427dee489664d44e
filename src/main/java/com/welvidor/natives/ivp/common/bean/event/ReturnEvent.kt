package com.welvidor.natives.ivp.common.bean.event

/**
 * The returning-user reward shown in the return-prize dialog: its description and the prizes
 * (the login answer's returnDesc and returnPrizeList).
 */
class ReturnEvent {
    var returnDesc: String? = null
    var returnPrizeList: List<ReturnPrizeBean>? = null

    /** One prize of [returnPrizeList], as the server sends it. */
    class ReturnPrizeBean
}
