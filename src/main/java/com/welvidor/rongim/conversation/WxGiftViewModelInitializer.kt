/*
 * Gets WxGiftViewModel from the fragment's viewModelProvider, which creates it once and then
 * returns the stored instance.
 */
package com.welvidor.rongim.conversation

import com.welvidor.natives.ivp.gift.WxGiftViewModel

class WxGiftViewModelInitializer(
    private val fragment: ConversationFragment,
) : () -> WxGiftViewModel {
    override fun invoke(): WxGiftViewModel {
        return fragment.viewModelProvider.get(WxGiftViewModel::class.java)
    }
}
