package com.welvidor.natives.ivp.common.bean.response

/**
 * One entry of [ChargeTypeResponseBean.isDisplay]: "1" in wxPay / zfbPay turns WeChat / Alipay on.
 */
data class ChargeItem(
    var wxPay: String?,
    var zfbPay: String?,
)
