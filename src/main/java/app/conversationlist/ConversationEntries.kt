/*
 * Builds the fixed, non-chat entries of the conversation list, each a ConversationInfo around a
 * synthetic IMUser with one of the reserved peer ids. Each builder returns null for list types
 * that should not show its entry, and isSpecialPeer lets other code recognise these ids.
 */
package app.conversationlist

import android.content.res.Resources
import app.im.UserSessionStore
import com.welvidor.ivp.core.api.model.MessagePrefix
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.rongim.R
import com.welvidor.rongim.conversationlist.ConversationListType

// Fixed peer ids of the built-in entries of the conversation list.
const val NEARBY_PEER_ID: Long = 1

const val GREETING_PEER_ID: Long = 2

const val VIDEO_PEER_ID: Long = 3

const val GROUP_GREET_PEER_ID: Long = 4

fun createNearbyEntry(resources: Resources, listType: Int): ConversationInfo? {
    // Only shown in the OUT_ROOM list and only while the current user's isAuthenticated flag is 0.
    if (UserSessionStore.getCurrentUser().isAuthenticated == 0 && listType == ConversationListType.OUT_ROOM.value) {
        val nearbyUser = IMUser(
            id = NEARBY_PEER_ID,
            nickname = resources.getString(R.string.nearby_title),
            avatarResId = R.drawable.im_nearby_icon,
        )
        // Long.MAX_VALUE as sent time is larger than any real message timestamp.
        return ConversationInfo(peerUser = nearbyUser, sentTime = Long.MAX_VALUE)
    }
    return null
}

fun createGreetingEntry(resources: Resources, listType: Int): ConversationInfo? {
    // The greeting entry appears in both OUT_ROOM and ROOM lists; the video and group greet
    // entries below appear only in OUT_ROOM.
    if (listType == ConversationListType.OUT_ROOM.value || listType == ConversationListType.ROOM.value) {
        val greetingUser = IMUser(
            id = GREETING_PEER_ID,
            nickname = resources.getString(R.string.greeting_title),
            avatarResId = R.drawable.im_greeting_icon,
        )
        return ConversationInfo(
            peerUser = greetingUser,
            sentTime = Long.MAX_VALUE,
        )
    }
    return null
}

fun createVideoEntry(listType: Int): ConversationInfo? {
    if (listType == ConversationListType.OUT_ROOM.value) {
        val videoUser = IMUser(
            id = VIDEO_PEER_ID,
            nickname = "视频速配",
            avatarResId = R.drawable.im_video_icon,
        )
        // The fixed preview text is carried in draft, prefixed with MessagePrefix.CHAT.value.
        return ConversationInfo(
            peerUser = videoUser,
            draft = "${MessagePrefix.CHAT.value}快速遇见有缘人，告别孤单",
            sentTime = Long.MAX_VALUE,
        )
    }
    return null
}

fun createGroupGreetEntry(listType: Int): ConversationInfo? {
    if (listType == ConversationListType.OUT_ROOM.value) {
        val groupGreetUser = IMUser(
            id = GROUP_GREET_PEER_ID,
            nickname = "群招呼",
            avatarResId = R.drawable.group_greet_entry,
        )
        return ConversationInfo(
            peerUser = groupGreetUser,
            draft = "${MessagePrefix.CHAT.value}每日首次免费",
            sentTime = Long.MAX_VALUE,
        )
    }
    return null
}

fun isSpecialPeer(peerId: Long): Boolean {
    // Must list every reserved id; an entry built with a new id but not added here would be
    // treated as an ordinary peer.
    return peerId == NEARBY_PEER_ID ||
        peerId == GREETING_PEER_ID ||
        peerId == VIDEO_PEER_ID ||
        peerId == GROUP_GREET_PEER_ID
}
