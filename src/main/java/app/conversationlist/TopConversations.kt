/*
 * Keeps two pinned private conversations in a caller-owned list up to date: the system notice with
 * target id "100" and a secretary conversation with a given id. Each refresh asks the IM client
 * for the conversation asynchronously. Its success callback deletes every existing entry for that
 * id and appends exactly one new one, built from the conversation or, failing that, a placeholder.
 * The builder functions supply the synthetic users and placeholders, and errors only log and leave
 * the list untouched.
 */
package app.conversationlist

import app.util.Logger
import com.welvidor.ivp.core.data.IMUser
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * Returns before the list changes; callers must react to the later callback, which also appends
 * rather than restoring the entry's old position.
 */
fun refreshSystemNotice(topList: ArrayList<ConversationInfo>) {
    RongIMClient.getInstance().getConversation(
        Conversation.ConversationType.PRIVATE,
        "100",
        object : RongIMClient.ResultCallback<Conversation>() {
            override fun onSuccess(conversation: Conversation?) {
                Logger.i(conversation.toString())
                val iterator = topList.listIterator()
                // Removing every match first means repeated refreshes leave a single system notice
                // entry instead of duplicates.
                while (iterator.hasNext()) {
                    if (iterator.next().peerUser.imUserId == "100") {
                        iterator.remove()
                    }
                }
                // Falls back to a placeholder item when there is no usable conversation.
                if (conversation != null) {
                    val item = ConversationItemMapper.toConversationItem("100", conversation, buildSystemNoticeUser())
                    if (item == null) {
                        topList.add(buildSystemNoticeItem())
                    } else {
                        topList.add(item)
                    }
                } else {
                    topList.add(buildSystemNoticeItem())
                }
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                Logger.e("code: $errorCode")
            }
        },
    )
}

fun refreshSecretaryConversation(secretaryId: String, topList: ArrayList<ConversationInfo>) {
    Logger.i("get $secretaryId conversation info")
    RongIMClient.getInstance().getConversation(
        Conversation.ConversationType.PRIVATE,
        secretaryId,
        object : RongIMClient.ResultCallback<Conversation>() {
            override fun onSuccess(conversation: Conversation?) {
                Logger.i(conversation.toString())
                val iterator = topList.listIterator()
                while (iterator.hasNext()) {
                    // Same replace-then-append as the system notice, keyed by the secretary id
                    // string.
                    if (iterator.next().peerUser.imUserId == secretaryId) {
                        iterator.remove()
                    }
                }
                if (conversation != null) {
                    val item = ConversationItemMapper.toConversationItem(secretaryId, conversation, buildSecretaryUser(secretaryId))
                    if (item == null) {
                        topList.add(buildSecretaryItem(secretaryId))
                    } else {
                        topList.add(item)
                    }
                } else {
                    topList.add(buildSecretaryItem(secretaryId))
                }
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                Logger.e("code: $errorCode")
            }
        },
    )
}

/**
 * The notice user's numeric and string ids are both 100, matching the target id queried above.
 */
fun buildSystemNoticeUser(): IMUser {
    return IMUser(
        "100".toLong(),
        "100",
        0,
        "系统公告",
        "https://static.example/images/100.jpg",
        "",
        0,
        0,
        0,
        0,
        0,
        0,
        true,
        false,
        isOnline = false,
    )
}

fun buildSystemNoticeItem(): ConversationInfo {
    return ConversationInfo(
        Conversation.ConversationType.PRIVATE.value,
        buildSystemNoticeUser(),
        true,
        "",
        0L,
        0,
        false,
        "",
        "normal",
        false,
        null,
        0,
    )
}

fun buildSecretaryUser(secretaryId: String): IMUser {
    // Ids that are not numeric after the prefix fall back to 0.
    val userId = try {
        // For example "etp42" gives 42, and an id without the prefix, such as "42", parses
        // directly too.
        secretaryId.removePrefix("etp").toLong()
    } catch (e: Exception) {
        0L
    }
    return IMUser(
        userId,
        secretaryId,
        0,
        "官方客服",
        "https://avatars.example/images/avatar/1648630690412433.jpg",
        "",
        0,
        0,
        0,
        0,
        0,
        0,
        true,
        false,
        isOnline = false,
    )
}

/**
 * Built with the same positional layout as buildSystemNoticeItem, differing only in the tenth and
 * last arguments.
 */
fun buildSecretaryItem(secretaryId: String): ConversationInfo {
    return ConversationInfo(
        Conversation.ConversationType.PRIVATE.value,
        buildSecretaryUser(secretaryId),
        true,
        "",
        0L,
        0,
        false,
        "",
        "normal",
        true,
        null,
        1,
    )
}
