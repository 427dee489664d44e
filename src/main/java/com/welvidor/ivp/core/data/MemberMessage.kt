package com.welvidor.ivp.core.data

/**
 * A line of the call's message list telling that the peer [nickname] is a member.
 */
data class MemberMessage(val nickname: String) : CallMessageModel()
