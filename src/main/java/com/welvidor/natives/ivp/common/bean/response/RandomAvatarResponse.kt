package com.welvidor.natives.ivp.common.bean.response

/**
 * An avatar the server picks for a new user.
 */
data class RandomAvatarResponse(
    val avatarUrl: String
)
