/*
 * Stops matching and then starts a plain video call when the view model allows sending to the
 * target. Otherwise it calls startCpVideoCall with the fragment's cpLevel.
 */
package com.welvidor.rongim.conversation

class VideoCallAction(
    private val fragment: ConversationFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.matchViewModel.stopMatching()
        if (fragment.viewModel.canSendToTarget()) {
            // target!! throws a NullPointerException in either branch if no target is set.
            fragment.audioViewModel.startVideoCall(fragment.target!!.imUserId, true)
        } else {
            fragment.audioViewModel.startCpVideoCall(
                fragment.target!!.imUserId,
                fragment.cpLevel,
                true,
                false,
            )
        }
    }
}
