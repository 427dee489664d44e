/*
 * Lists the three chargeable kinds, each with an integer code.
 */
package com.welvidor.natives.ivp.mainpage.charge

enum class ChargeType(val value: Int) {
    MESSAGE(1),
    AUDIO(2), // 语音
    VIDEO(3) // 视频
}
