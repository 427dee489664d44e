// Stand-in for the app's server: the message tab's lists (intimate users, call history) and the chat room's @me list.
package backend

import backend.Answers.REST_OK
import backend.Answers.envelope
import backend.Answers.obj
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * v1/user/cpClosenessList (pageNum, pageSize): the users close to the caller (BackendState.intimatesOf:
 * gifts and private messages between them), the closest first, as IntimateListResponse;
 * v1/invite/logs (pageNum, pageSize): the caller's calls (BackendState.callsOf), the latest first, as
 * CallHistoryResponse; v1/chatroom/atme/list: the chat-room messages that mention the caller, the
 * latest first, as AtMessagesResponse; v1/invite/history (startNo, num): the other side of the caller's
 * calls, the latest first, as AudioCallHistoryResponse; v1/invite/commentList (limitNum): the impression
 * tags (BackendState.impressions), as AudioAppraiseListResponse. Other paths are left to the generic answer.
 */
class MessagesHandler(private val state: BackendState) {

    /** The answer of one of these paths, or null when it is not one of them. */
    fun answer(user: BackendState.Account, call: Call): JsonElement? = when (call.path) {
        "v1/user/cpClosenessList" -> page(state.intimatesOf(user.uid), call) { (a, _) ->
            obj("userId" to a.uid, "avatar" to a.avatar, "nickName" to a.nickName, "alias" to a.userType, "bgAvatar" to "")
        }
        "v1/invite/logs" -> page(state.callsOf(user.uid), call) { log ->
            val other = state.find(if (log.from == user.uid) log.to else log.from)
            val talked = log.talkStart > 0
            val end = if (log.end > 0) log.end else log.talkStart
            obj("userId" to (other?.uid ?: 0), "alias" to (other?.userType ?: 0), "nickname" to other?.nickName.orEmpty(),
                "avatar" to other?.avatar.orEmpty(), "bgAvatar" to "", "vipType" to 0, "inviteType" to if (log.video) 1 else 2,
                "sendType" to 1, "chatResult" to if (talked) 0 else 1,
                "times" to if (talked) ((end - log.talkStart) / 1000).toInt() else 0, "addTime" to time(log.time))
        }
        "v1/invite/history" -> envelope(REST_OK, "", obj("list" to JsonArray().apply {
            val from = ((call.intParam("startNo") ?: 1) - 1).coerceAtLeast(0)
            for (log in state.callsOf(user.uid).drop(from).take((call.intParam("num") ?: 15).coerceAtLeast(1))) {
                val other = state.find(if (log.from == user.uid) log.to else log.from) ?: continue
                add(obj("userId" to other.uid, "nickname" to other.nickName, "avatar" to other.avatar, "anonymous" to 0))
            }
        }))
        "v1/invite/commentList" -> envelope(REST_OK, "", obj("list" to JsonArray().apply {
            state.impressions.take((call.intParam("limitNum") ?: 16).coerceAtLeast(0)).forEachIndexed { i, tag ->
                add(obj("commentContent" to tag, "commentId" to i + 1, "id" to i + 1))
            }
        }))
        "v1/chatroom/atme/list" -> envelope(REST_OK, "", obj("list" to JsonArray().apply {
            for (m in state.mentionsOf(user.uid)) {
                val from = state.find(m.from) ?: continue
                add(obj("avatar" to from.avatar, "content" to obj("atNickname" to user.nickName, "msg" to m.msg), "member" to 0,
                    "nickname" to from.nickName, "sendTime" to time(m.time), "userId" to from.uid.toString(),
                    "userType" to from.userType, "age" to from.age, "gender" to from.gender, "geoState" to 0))
            }
        }))
        else -> null
    }

    /** One page (pageNum, pageSize) of [items] as {list, totalPage, totalRows}. */
    private fun <T> page(items: List<T>, call: Call, row: (T) -> JsonElement): JsonElement {
        val size = (call.intParam("pageSize") ?: 20).coerceAtLeast(1)
        val num = (call.intParam("pageNum") ?: 1).coerceAtLeast(1)
        val list = JsonArray().apply { items.drop((num - 1) * size).take(size).forEach { add(row(it)) } }
        return envelope(REST_OK, "", obj("list" to list, "totalPage" to (items.size + size - 1) / size, "totalRows" to items.size))
    }

    private fun time(ms: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(ms))
}
