/*
 * Every field has a default, so it can be built with no arguments; expireTime starts at zero.
 */
package com.welvidor.ivp.core.api.model

data class AudioInviteResponse(
    var inviteId: String = "",
    var list: List<InviteHost> = arrayListOf(),
    var expireTime: Long = 0L
)
