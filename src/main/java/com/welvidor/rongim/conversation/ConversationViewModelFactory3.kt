/*
 * Delegates each create call to the stored initializer without checking modelClass, so a
 * mismatched initializer surfaces only when the result is used.
 */
package com.welvidor.rongim.conversation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ConversationViewModelFactory3(
    private val initializer: () -> ViewModel
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return initializer() as T
    }
}
