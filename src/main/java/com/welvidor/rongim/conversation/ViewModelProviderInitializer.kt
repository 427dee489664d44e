/*
 * Builds a new ViewModelProvider over the fragment's own ViewModelStore each time it is called.
 */
package com.welvidor.rongim.conversation

import androidx.lifecycle.ViewModelProvider

class ViewModelProviderInitializer(
    private val fragment: ConversationFragment,
) : () -> ViewModelProvider {
    override fun invoke(): ViewModelProvider = ViewModelProvider(fragment)
}
