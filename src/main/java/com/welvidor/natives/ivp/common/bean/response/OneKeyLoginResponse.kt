package com.welvidor.natives.ivp.common.bean.response

/**
 * Answer of the carrier one-key login (ACID 2409): the phone number, a check code for it, and
 * hasReg == 1 when that number is already registered.
 */
data class OneKeyLoginResponse(
    var hasReg: Int,
    var mobile: String,
    var checkCode: String,
)
