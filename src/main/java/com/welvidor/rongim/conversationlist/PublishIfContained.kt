/*
 * Republishes the conversation list only when the caller reports a match.
 */
package com.welvidor.rongim.conversationlist

internal fun ConversationListViewModel.publishIfContained(containsConversation: Boolean) {
    if (containsConversation) {
        publishConversations()
    }
}
