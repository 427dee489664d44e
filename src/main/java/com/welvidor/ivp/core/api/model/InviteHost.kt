/*
 * Holds three mutable strings, each defaulting to empty, so it builds without arguments.
 */
package com.welvidor.ivp.core.api.model

data class InviteHost(
    var userId: String = "",
    var avatar: String = "",
    var nickName: String = "",
)
