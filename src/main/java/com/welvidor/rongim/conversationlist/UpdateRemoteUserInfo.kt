/*
 * Refreshes one conversation's cached info, passing false as the second argument to
 * updateConversationInfoOf.
 */
package com.welvidor.rongim.conversationlist

import io.rong.imlib.model.Conversation

internal suspend fun ConversationListViewModel.updateRemoteUserInfo(conversation: Conversation) {
    updateConversationInfoOf(conversation, false)
}
