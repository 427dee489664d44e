package com.welvidor.natives.ivp.mainpage

import com.welvidor.ivp.core.data.AudioCallInfo
import io.AudioCallMapper
import util.AppLog
import java.util.Date

/**
 * Stores the order created from an incoming call.
 */
internal suspend fun MainActivity.insertIncomingCall(info: AudioCallInfo) {
    val order = AudioCallMapper.toOrder(info)
    // expireTime is treated as seconds; Date takes milliseconds, e.g. 60 -> 60,000.
    AppLog.i("Match order expire time: " + Date(info.expireTime * 1000))
    orderDao.insert(order)
}
