/*
 * Runs as a no-argument callback for a DirectCallEvent. It stops matching, then starts a CP video
 * call to the event's target at the fragment's cpLevel.
 */
package com.welvidor.rongim.conversation

import com.welvidor.natives.ivp.common.bean.event.DirectCallEvent

class DirectCallSecondAction(
    private val fragment: ConversationFragment,
    private val event: DirectCallEvent,
) : () -> Unit {

    override fun invoke() {
        fragment.matchViewModel.stopMatching()
        // Differs from DirectCallFirstAction only in the third argument, which is false here.
        fragment.audioViewModel.startCpVideoCall(event.targetId, fragment.cpLevel, false, false)
    }
}
