/*
 * Every create call returns whatever the initializer yields, regardless of modelClass; the
 * unchecked cast succeeds only if that object is a T.
 */
package com.welvidor.rongim.conversation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ConversationViewModelFactory2(
    private val initializer: () -> ViewModel
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return initializer() as T
    }
}
