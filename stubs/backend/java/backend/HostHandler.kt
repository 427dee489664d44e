// Stand-in for the app's server: the host (alias) side's group greeting (v1/chat/*GroupMsg*) and manual greeting.
package backend

import backend.Answers.REST_OK
import backend.Answers.envelope
import backend.Answers.fail
import backend.Answers.obj
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * The calls only hosts (accounts of userType 1) make. v1/chat/getGroupMsgSwitch shows the group
 * greeting entry to hosts; getGroupMsgConfig (GroupGreetConfigResponse) names the targets (the
 * ordinary users) and the price of one group message, free the first time of the day ("每日首次免费");
 * sendGroupMsg (msg, toUserIds) charges it, refused with 10431 when the balance is short, and keeps
 * the message; getGroupMsgLog (pageNum, pageSize) lists the host's messages newest first and
 * getGroupMsgReply (msgId) one of them, each target with replyStatus 1 once it wrote to the host
 * in private chat. v1/alias/send/manual/greeting (userId) greets a user with the host's saved
 * custom greeting (v1/autoChatDef/save), 100809 while none is saved.
 */
class HostHandler(private val state: BackendState) {

    private class GroupMessage(val id: Int, val from: Int, val msg: String, val targets: List<Int>, val day: LocalDate) {
        val time = System.currentTimeMillis()
    }

    private val nextId = AtomicInteger(1)
    private val groupMessages = ArrayList<GroupMessage>()

    /** The answer of a host path, or null when it is not one of these. */
    fun answer(user: BackendState.Account, call: Call): JsonElement? = synchronized(groupMessages) {
        when (call.path.trimStart('/')) {
            "v1/chat/getGroupMsgSwitch" -> ok(obj("showGroupMsg" to if (isHost(user)) 1 else 0))
            "v1/chat/getGroupMsgConfig" -> if (isHost(user)) ok(obj("costGold" to price(user), "list" to targets(user))) else notHost()
            "v1/chat/sendGroupMsg" -> send(user, call)
            "v1/chat/getGroupMsgLog" -> ok(log(user, call))
            "v1/chat/getGroupMsgReply" -> groupMessages.firstOrNull { it.from == user.uid && it.id == call.intParam("msgId") }
                ?.let { ok(obj("groupMsg" to bean(it))) } ?: fail(100404, "消息不存在")
            "v1/alias/send/manual/greeting" -> manualGreeting(user, call)
            else -> null
        }
    }

    private fun ok(data: JsonElement) = envelope(REST_OK, "", data)

    private fun isHost(user: BackendState.Account) = user.userType == HOST

    private fun notHost() = fail(500, "仅主播可用")

    /** The price of the host's next group message: free for the first one of the day. */
    private fun price(user: BackendState.Account): Long =
        if (groupMessages.none { it.from == user.uid && it.day == state.today }) 0 else GROUP_MSG_PRICE

    /** The ordinary users a host's group message goes to (not the host's blocked ones). */
    private fun targets(user: BackendState.Account): JsonArray = JsonArray().apply {
        state.all().filter { it.uid != user.uid && it.userType != HOST && it.uid !in user.blacklist }
            .forEach { add(target(it, user.uid)) }
    }

    private fun target(account: BackendState.Account, host: Int) = obj(
        "userId" to account.uid.toString(), "avatar" to account.avatar, "nickName" to account.nickName,
        "replyStatus" to if (state.hasWritten(account.uid, host)) 1 else 0,
    )

    private fun send(user: BackendState.Account, call: Call): JsonElement {
        state.report(call.path.trimStart('/'), null, call.rawBody)
        if (!isHost(user)) return notHost()
        val msg = call.param("msg").orEmpty().trim()
        if (msg.isEmpty()) return fail(500, "发送内容不能为空")
        val ids = call.param("toUserIds").orEmpty().split(",").mapNotNull { it.trim().toIntOrNull() }
            .filter { id -> state.find(id)?.let { it.uid != user.uid && it.userType != HOST } == true }.distinct()
        if (ids.isEmpty()) return fail(500, "没有可发送的对象")
        if (!state.charge(user, price(user))) return fail(SHORT, "余额不足")
        groupMessages.add(GroupMessage(nextId.getAndIncrement(), user.uid, msg, ids, state.today))
        return ok(JsonObject())
    }

    private fun log(user: BackendState.Account, call: Call): JsonObject {
        val mine = groupMessages.filter { it.from == user.uid }.asReversed()
        val size = (call.intParam("pageSize") ?: 10).coerceAtLeast(1)
        val page = (call.intParam("pageNum") ?: 1).coerceAtLeast(1)
        val list = JsonArray().apply { mine.drop((page - 1) * size).take(size).forEach { add(bean(it)) } }
        return obj("totalPage" to maxOf(1, (mine.size + size - 1) / size), "list" to list)
    }

    private fun bean(message: GroupMessage) = obj(
        "msgId" to message.id.toString(), "msg" to message.msg,
        "addTime" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(message.time)),
        "userList" to JsonArray().apply { message.targets.mapNotNull { state.find(it) }.forEach { add(target(it, message.from)) } },
    )

    private fun manualGreeting(user: BackendState.Account, call: Call): JsonElement {
        state.report(call.path.trimStart('/'), null, call.rawBody)
        if (!isHost(user)) return notHost()
        val target = call.intParam("userId")?.let { state.find(it) } ?: return fail(10021, "用户不存在")
        if (user.autoChatDef == null) return fail(NO_GREETING, "需要完成上传自定义招呼才能使用哦~")
        synchronized(state) { user.greeted.add(target.uid) }
        return ok(JsonObject())
    }

    companion object {
        /** IdentityType.IVP_HOST. */
        const val HOST = 1

        /** The coins of a group message after the day's free one. */
        const val GROUP_MSG_PRICE = 200L

        /** ResponseDispatcher's "余额不足，是否立即充值？". */
        const val SHORT = 10431

        /** ConversationViewModel.aliasSendGreeting's "upload a custom greeting first". */
        const val NO_GREETING = 100809
    }
}
