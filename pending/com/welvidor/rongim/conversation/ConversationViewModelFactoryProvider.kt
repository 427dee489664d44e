package com.welvidor.rongim.conversation

import androidx.lifecycle.ViewModelProvider

private class ConversationViewModelFactoryProvider(
    private val fragment: ConversationFragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // defaultArgs come from fragment.arguments, which may be null.
        return ConversationViewModel.create(
            assistedFactory = fragment.conversationVMFactory,
            owner = fragment,
            defaultArgs = fragment.arguments,
            resources = fragment.resources
        )
    }
}
