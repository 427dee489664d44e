/*
 * Starts quick matching from the entry view's two buttons once video permissions pass; the primary
 * button passes true and stops early when checkRealCertLimit returns true.
 */
package com.welvidor.rongim.conversation

import com.welvidor.natives.ivp.common.widget.QuickMatchEntryView

class QuickMatchListener(private val fragment: ConversationFragment) : QuickMatchEntryView.ActionListener {

    override fun onPrimary() {
        if (fragment.checkRealCertLimit()) {
            return
        }
        fragment.checkVideoPermissions(fragment.rxPermissions, {
            fragment.matchViewModel.requestMatchWithCallbacks(true)
        })
    }

    override fun onSecondary() {
        fragment.checkVideoPermissions(fragment.rxPermissions, {
            fragment.matchViewModel.requestMatchWithCallbacks(false)
        })
    }
}
