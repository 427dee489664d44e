/*
 * When the call-fee hint dialog is confirmed, this stops any running match, then starts a call to
 * targetId with onlyVideo passed through unchanged.
 */
package com.welvidor.rongim.conversation

import app.chat.ui.CallFeeHintDialog

class ChatStartCallback(
    private val fragment: ConversationFragment,
    private val targetId: String,
    private val onlyVideo: Boolean,
) : CallFeeHintDialog.OnConfirmListener {

    override fun onConfirm() {
        fragment.matchViewModel.stopMatching()
        fragment.audioViewModel.startCall(targetId, onlyVideo)
    }
}
