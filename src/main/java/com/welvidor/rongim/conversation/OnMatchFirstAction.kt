/*
 * Opens matching with true; OnMatchSecondAction passes false instead.
 */
package com.welvidor.rongim.conversation

class OnMatchFirstAction(
    private val fragment: ConversationFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.openMatch(true)
    }
}
