package io

import com.welvidor.ivp.core.api.model.DirectCallResponse
import com.welvidor.ivp.core.data.AudioCallInfo
import com.welvidor.ivp.core.data.CallUser

/**
 * Turns the server's reply to a direct call request (sendOneInvite) into the [AudioCallInfo] the
 * call screens take: the invite id, the couple level and the called user as peer.
 */
object DirectCallResponseMapper {
    @JvmStatic
    fun toAudioCallInfo(response: DirectCallResponse): AudioCallInfo {
        val to = response.to
        val peer = CallUser(
            age = to.age,
            area = to.area,
            avatar = to.avatar,
            gender = to.gender,
            nickname = to.nickName,
            userId = to.userId.toIntOrNull() ?: 0,
            member = to.member == 1,
            weiXinUser = to.weiXinUser ?: 0,
            auth = to.auth,
            geoState = to.geoState,
            vipType = to.vipType,
        )
        return AudioCallInfo(
            inviteId = response.callInvite,
            callerUserId = to.userId,
            nickname = to.nickName,
            avatar = to.avatar,
            coupleLevel = response.cpLevel,
            peer = peer,
        )
    }
}
