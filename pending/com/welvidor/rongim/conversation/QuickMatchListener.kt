package com.welvidor.rongim.conversation

import com.welvidor.natives.ivp.common.widget.QuickMatchEntryView
import permission.requestCallPermission

class QuickMatchListener(private val fragment: ConversationFragment) : QuickMatchEntryView.ActionListener {

    override fun onVideo() {
        // Only video matching is blocked when the certification check returns true.
        if (fragment.checkCertificationOf()) {
            return
        }
        fragment.requestCallPermission(fragment.rxPermissionsOf(), {
            // true requests video matching; the audio path passes false.
            fragment.matchViewModelOf().requestMatchWithCallbacks(true)
        })
    }

    override fun onAudio() {
        fragment.requestCallPermission(fragment.rxPermissionsOf(), {
            fragment.matchViewModelOf().requestMatchWithCallbacks(false)
        })
    }
}
