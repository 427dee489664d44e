/*
 * Listens for message expansion changes and passes the updated expansion map to the fragment so it
 * can refresh that message's text; removals are only logged.
 */
package com.welvidor.rongim.conversation

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import app.util.Logger

class MessageExpansionHandler(private val fragment: ConversationFragment) :
    RongIMClient.MessageExpansionListener {
    override fun onMessageExpansionUpdate(expansion: MutableMap<String, String>?, message: Message?) {
        Logger.i("onMessageExpansionUpdate expansion: $expansion, message: $message")
        if (expansion == null || message == null) return

        // Skipped when the fragment has no activity or the activity is finishing.
        fragment.activity?.takeIf { !it.isFinishing }?.let { fragment.updateMessageText(expansion, message) }
    }

    override fun onMessageExpansionRemove(expansionKeys: MutableList<String>?, message: Message?) {
        Logger.i("onMessageExpansionRemove")
    }
}
