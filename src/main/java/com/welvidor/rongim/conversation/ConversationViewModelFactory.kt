/*
 * Builds every requested ViewModel by calling the initializer and ignoring modelClass, so the cast
 * to T holds only if both types match.
 */
package com.welvidor.rongim.conversation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ConversationViewModelFactory(
    private val initializer: () -> ViewModel
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return initializer() as T
    }
}
