package io

import com.welvidor.ivp.core.data.AVOrder
import com.welvidor.ivp.core.data.AudioCallInfo

/**
 * Turns a call or match signal into the order kept in AVOrderDao: the caller, whether it is a
 * video call, and when it expires (epoch seconds).
 */
object AudioCallMapper {
    @JvmStatic
    fun toOrder(info: AudioCallInfo): AVOrder = AVOrder(
        fromUserId = info.callerUserId,
        video = info.video,
        expireTime = info.expireTime,
    )
}
