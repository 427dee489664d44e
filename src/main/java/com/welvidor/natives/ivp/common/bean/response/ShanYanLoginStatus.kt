package com.welvidor.natives.ivp.common.bean.response

/**
 * The JSON the one-key auth page hands back with code 1000: the token the server exchanges for
 * the phone number (ACID 2409).
 */
data class ShanYanLoginStatus(
    var token: String,
)
