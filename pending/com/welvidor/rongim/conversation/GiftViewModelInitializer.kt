package com.welvidor.rongim.conversation

import androidx.lifecycle.ViewModelProvider
import com.welvidor.rongim.gift.WeltaRixViewModel

class GiftViewModelInitializer(
    private val fragment: ConversationFragment
) : () -> ViewModelProvider.Factory {
    /**
     * The fragment is the owner and its arguments are the defaults; those arguments may be null.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return WeltaRixViewModel.create(
            assistedFactory = fragment.giftVMFactory,
            owner = fragment,
            defaultArgs = fragment.arguments
        )
    }
}
