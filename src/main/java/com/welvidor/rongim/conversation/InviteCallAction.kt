/*
 * Handles an InviteCallEvent: it stops matching first, then starts a call to the event's target
 * with the event's video flag.
 */
package com.welvidor.rongim.conversation

import com.welvidor.natives.ivp.common.bean.event.InviteCallEvent

class InviteCallAction(
    private val fragment: ConversationFragment,
    private val event: InviteCallEvent,
) : () -> Unit {

    override fun invoke() {
        fragment.matchViewModel.stopMatching()
        fragment.audioViewModel.startCall(event.targetId, event.video)
    }
}
