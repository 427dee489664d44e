/*
 * Opens matching with false; OnMatchFirstAction passes true instead.
 */
package com.welvidor.rongim.conversation

class OnMatchSecondAction(
    private val fragment: ConversationFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.openMatch(false)
    }
}
