/*
 * Copies a fetched remote user's profile and flags into every cached conversation whose peer id
 * matches.
 */
package com.welvidor.rongim.conversationlist

import app.common.IMUserMapper
import app.util.isIndexInBounds
import com.welvidor.ivp.core.data.RemoteIMUser

/** Applies [remoteUser] to every cached conversation with that peer; returns whether one was found. */
internal fun ConversationListViewModel.updateUserInfo(remoteUser: RemoteIMUser): Boolean {
    // Stays false when no entry's peer id equals targetId, so the caller can skip republishing.
    var containsConversation = false
    cachedList.forEachIndexed { index, info ->
        if (info.peerUser.imUserId == remoteUser.targetId) {
            containsConversation = true
            val user1 = IMUserMapper.fromRemoteUser(remoteUser)
            if (cachedList.isIndexInBounds(index)) {
                // Index assignment keeps the list size unchanged, and closeness or operator equal
                // to 1 sets the flag.
                cachedList[index] = cachedList[index].copy(
                    peerUser = user1,
                    intimate = remoteUser.closeness == 1,
                    operator = remoteUser.operator == 1,
                )
            }
        }
    }
    return containsConversation
}
