// Stand-in for the app's server: the IM helper calls of ChatApi (user/..., chatroom/...), query parameters, {result, ...} answers.
package backend

import backend.Answers.fill
import backend.Answers.obj
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import java.util.UUID

/**
 * The IM helper calls of ChatApi: the fields come as query parameters, the caller is named by the
 * "uid"/"token" headers and the "userId"/"token" query parameters (SessionInterceptor,
 * CommonParamsInterceptor), and the answers are the beans themselves, with "result" 0 for
 * success. A caller without a session gets result -1 and code 401.
 */
class ChatHandler(private val state: BackendState) {

    fun answer(call: Call): JsonElement {
        val user = state.session(call.callerUid, call.token)
            ?: return obj("result" to -1, "code" to 401, "message" to "会话已失效，请重新登录")
        return when (call.path) {
            "user/token" -> imToken(user)
            "user/gift/send" -> sendGift(user, call)
            "user/gift/recv" -> result(0)
            "user/hf", "user/uf" -> result(if ((call.intParam("uid") ?: -1) in user.follows) 1 else 0)
            "user/if" -> result(if (state.find(call.intParam("uid") ?: -1)?.follows?.contains(user.uid) == true) 1 else 0)
            "user/f" -> follow(user, call)
            "chatroom/send" -> chatRoomSend(user, call)
            "chatroom/times" -> obj("result" to 0, "times" to state.chatRoomLeft(user))
            "user/blacklist/do" -> blacklist(user, call)
            "user/blacklist" -> obj("result" to 0, "data" to JsonArray().apply { user.blacklist.forEach { add(it.toString()) } })
            "user/chat" -> sendMessage(user, call)
            "user/nearby" -> nearby(user)
            "user/cos/secret" -> fill(BeanShapes.forPath(call.path))
            else -> {
                state.report(call.path, null, call.rawBody.ifEmpty { call.query.toString() })
                val data = BeanShapes.forPath(call.path)
                if (data.isJsonObject) fill(data, "result" to 0) else result(0)
            }
        }
    }

    private fun result(code: Int) = obj("result" to code)

    /** user/token: a new IM token for the caller (kept, so the caller can be recognised by it) and the chat room's id. */
    private fun imToken(user: BackendState.Account): JsonElement {
        val token = UUID.randomUUID().toString().replace("-", "")
        user.imToken = token
        state.imUser = user.uid
        return obj("result" to 0, "rongToken" to token, "payType" to 0, "noRecord" to 0, "chatRoomId" to state.chatRoomId)
    }

    /** user/gift/send (uid, giftSn): result 0 and the new balance, 1 when the balance is short, 3 when blocked. */
    private fun sendGift(user: BackendState.Account, call: Call): JsonElement {
        val gift = state.gifts.firstOrNull { it.sn == call.intParam("giftSn") } ?: return result(2)
        val receiver = state.find(call.intParam("uid") ?: -1) ?: return result(2)
        if (user.uid in receiver.blacklist) return result(3)
        if (!state.charge(user, gift.price)) return obj("result" to 1, "currency" to user.coins, "usn" to "", "content" to null, "weiXin" to "")
        state.hostMoney.earn(receiver, HostMoney.Kind.GIFT, gift.price, gift)
        state.addCloseness(user.uid, receiver.uid, gift.price)
        val usn = UUID.randomUUID().toString().replace("-", "")
        return obj("result" to 0, "currency" to user.coins, "usn" to usn, "content" to "送出了${gift.name}", "weiXin" to "")
    }

    /** user/f (uid): follows the user. */
    private fun follow(user: BackendState.Account, call: Call): JsonElement =
        result(if (state.follow(user, call.intParam("uid") ?: -1, true)) 0 else 1)

    /** chatroom/send: counts the message against today's limit; times is what is left. */
    private fun chatRoomSend(user: BackendState.Account, call: Call): JsonElement {
        if (call.param("msg").isNullOrEmpty()) return obj("result" to 2, "msg" to "消息不能为空", "times" to state.chatRoomLeft(user))
        val sent = state.sendChatRoom(user)
        // toUserId names the user the message mentions by IM id (a host's carries "etp"); "0" none.
        if (sent) state.postRoomMessage(user.uid, call.param("toUserId")?.removePrefix("etp")?.toIntOrNull() ?: 0, call.param("msg")!!)
        if (sent) toIm(Conversation.ConversationType.CHATROOM, call.param("chatId").orEmpty(), user, call)
        return obj(
            "result" to if (sent) 0 else 1,
            "msg" to if (sent) "" else "今日消息已用完",
            "times" to state.chatRoomLeft(user),
        )
    }

    private fun blacklist(user: BackendState.Account, call: Call): JsonElement {
        // The app names the user by IM id: an alias (host) id carries the "etp" prefix.
        val target = call.param("black")?.removePrefix("etp")?.toIntOrNull() ?: return result(1)
        if (call.param("action") == "del" || call.param("action") == "remove") user.blacklist.remove(target) else user.blacklist.add(target)
        return result(0)
    }

    /**
     * user/nearby: the other accounts that have not blocked the caller, as IMNearby (the stand-in
     * knows no positions: each distance is 0).
     */
    private fun nearby(user: BackendState.Account): JsonElement = obj("result" to 0, "data" to JsonArray().apply {
        state.all().filter { it.uid != user.uid && user.uid !in it.blacklist }.forEach {
            add(obj("userId" to it.uid, "nickname" to it.nickName, "avatar" to it.avatar, "level" to 0, "live" to 0, "distance" to 0))
        }
    })

    /** user/chat: a private message; the receiver must not have blocked the sender. This server adds no note (chatMsg) to the answer. */
    private fun sendMessage(user: BackendState.Account, call: Call): JsonElement {
        val to = state.find(call.intParam("toUserId") ?: -1) ?: return obj("result" to 2, "msg" to "用户不存在")
        if (user.uid in to.blacklist) return obj("result" to 3, "msg" to "对方已将你拉黑")
        state.chat(user.uid, to.uid)
        state.addCloseness(user.uid, to.uid, 1)
        toIm(Conversation.ConversationType.PRIVATE, to.imId, user, call)
        return obj("result" to 0, "msg" to "", "fee" to 0, "shareFee" to 0, "chatMsg" to null, "repeatMsg" to null)
    }

    /**
     * Hands an accepted message ("msg" of "type" 0 text, 1 voice, 2 image, 3 video) to the IM of this
     * process as its sender's own, kept in [type]'s conversation [target], in the form the app reads
     * from IM: the type's prefix, then its fields as JSON, version 7.0; only when the sender is the
     * account of that IM ([BackendState.imUser]). No receive listener hears it: the sender's open chat shows its own copy.
     */
    private fun toIm(type: Conversation.ConversationType, target: String, sender: BackendState.Account, call: Call) {
        if (sender.uid != state.imUser) return
        val body = obj("msg" to call.param("msg"), "url" to call.param("msg"), "duration" to (call.intParam("duration") ?: 0))
        val content = TextMessage.obtain(listOf("[chat]", "[voc ]", "[img ]", "[vdo ]").getOrElse(call.intParam("type") ?: 0) { "[chat]" } + body)
        content.extra = obj("version" to "7.0").toString()
        RongIMClient.getInstance().sendMessage(Message.obtain(target, type, content).also { it.senderUserId = sender.imId }, null, null, null)
    }
}
