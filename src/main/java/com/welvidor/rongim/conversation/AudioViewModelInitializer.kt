/*
 * Supplies the AudioViewModel, looked up through the fragment's viewModelProvider each time it is
 * invoked.
 */
package com.welvidor.rongim.conversation

import com.welvidor.rongim.AudioViewModel

class AudioViewModelInitializer(
    private val fragment: ConversationFragment
) : () -> AudioViewModel {
    override fun invoke(): AudioViewModel {
        return fragment.viewModelProvider.get(AudioViewModel::class.java)
    }
}
