/*
 * Pairs a TargetUser with a callInvite string and an Int cpLevel.
 */
package com.welvidor.ivp.core.api.model

data class DirectCallResponse(
    var to: TargetUser,
    var callInvite: String,
    var cpLevel: Int
)
