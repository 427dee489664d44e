/*
 * Gets the BlacklistController from the fragment's viewModelProvider, which creates it once and
 * then returns the stored instance.
 */
package com.welvidor.rongim.conversation

import app.shield.BlacklistController

class ShieldViewModelInitializer(
    private val fragment: ConversationFragment,
) : () -> BlacklistController {
    override fun invoke(): BlacklistController {
        return fragment.viewModelProvider.get(BlacklistController::class.java)
    }
}
