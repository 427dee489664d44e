/*
 * Handles the result of a message-expansion update for one adapter position. On success it stores
 * the new expansion on that message, refreshes the row and scrolls to the latest message. Either
 * outcome clears updatingMessage and flushes the queued temp messages.
 */
package com.welvidor.rongim.conversation

import app.util.Logger
import io.rong.imlib.RongIMClient

class ExpansionUpdateCallback(
    private val fragment: ConversationFragment,
    private val position: Int,
    private val expansion: HashMap<String, String>,
) : RongIMClient.OperationCallback() {

    override fun onSuccess() {
        Logger.i("updateMessageExpansion onSuccess")
        // position must still index the updated message when this runs, and its rongMessage must
        // be non-null.
        val message = fragment.messageAdapter.messages[position]
        message.rongMessage!!.expansion = expansion
        fragment.messageAdapter.notifyItemChanged(position)
        fragment.scrollToLatest()
        fragment.updatingMessage = false
        fragment.flushTempMessages()
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
        Logger.e("updateMessageExpansion onError: $errorCode")
        fragment.updatingMessage = false
        fragment.flushTempMessages()
    }
}
