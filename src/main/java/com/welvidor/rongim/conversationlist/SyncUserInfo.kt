package com.welvidor.rongim.conversationlist

import app.conversationlist.ConversationInfo
import com.welvidor.ivp.core.data.dao.RemoteUserDao

/**
 * Keeps only peers that have an IM id and are not in RemoteUserDao yet, then fetches just those
 * ids.
 */
internal fun ConversationListViewModel.syncUserInfo(list: ArrayList<ConversationInfo>) {
    // Only peers with an IM id that is not stored locally yet need to be fetched
    val collection = list.filter { info ->
        val length = info.peerUser.imUserId.length
        length > 0 && !RemoteUserDao.containsUser(info.peerUser.imUserId)
    }.map { it.peerUser.imUserId }
    // filter and map return a List, so the ids are copied into an ArrayList for fetchUserInfosFor.
    // An empty list is passed on as well.
    fetchUserInfosFor(ArrayList(collection))
}
