/*
 * Returns the CallPriceViewModel held by the fragment's viewModelProvider; the lookup runs at each
 * invocation, not at construction.
 */
package com.welvidor.rongim.conversation

import com.welvidor.natives.ivp.common.CallPriceViewModel

class CallPriceViewModelInitializer(
    private val fragment: ConversationFragment
) : () -> CallPriceViewModel {

    override fun invoke(): CallPriceViewModel {
        return fragment.viewModelProvider.get(CallPriceViewModel::class.java)
    }
}
