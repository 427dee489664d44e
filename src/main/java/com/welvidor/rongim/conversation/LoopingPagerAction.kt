package com.welvidor.rongim.conversation

/**
 * When invoked, opens the profile dialog on the conversation fragment.
 */
class LoopingPagerAction(
    private val fragment: ConversationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showProfileDialog()
    }
}
