/*
 * Pairs a TargetUser with a simulateId string; both fields stay reassignable.
 */
package com.welvidor.ivp.core.api.model

data class InviteCallResponse(
    var to: TargetUser,
    var simulateId: String,
)
