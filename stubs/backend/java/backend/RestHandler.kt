// Stand-in for the app's server: the REST calls of ApiService (v1/..., v2/...), JSON body, ResponseInfo answers.
package backend

import backend.Answers.REST_OK
import backend.Answers.envelope
import backend.Answers.fail
import backend.Answers.fill
import backend.Answers.obj
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import java.util.UUID

/**
 * The REST calls of ApiService: the body is the request's own JSON map, the caller is named by
 * the "uid" and "token" headers (CommonHeaderInterceptor), and success is code 100000
 * (ResponseInfoMapper / parseResponseDefault). The calls with state (profile, follows, gifts,
 * sign-in, tasks, paid calls) are computed here; every other declared path answers its bean's
 * shape ([BeanShapes]) with the caller's own fields filled in, and is recorded.
 */
class RestHandler(private val state: BackendState) {

    private val invites = HashMap<String, Invite>()
    /** The launched matches waiting for a host, oldest first: the user's uid and its avType. */
    private val matches = ArrayList<Pair<Int, Int>>()
    val social = SocialHandler(state)
    private val messages = MessagesHandler(state)
    private val sevenDay = SevenDayHandler(state)
    private val timing = TimingTaskHandler(state)
    private val hosts = HostHandler(state)

    /** A call invitation: who calls whom, its per-minute price, and the minutes of talk paid so far. */
    private data class Invite(val id: String, val from: Int, val to: Int, val price: Long) {
        var paidMinutes = 0L
    }

    /** The red packets sent (v1/redpackage/send), oldest first. */
    private val redPackets = ArrayList<RedPacket>()

    /**
     * A red packet: its coins split at the send into [num] shares of at least one coin each, handed
     * out in turn, one to each user who grabs it ([grabs]: uid -> coins and time, in grab order).
     */
    private class RedPacket(val unisn: String, val from: Int, val coin: Long, val num: Int, val msg: String) {
        val shares: ArrayDeque<Long> = ArrayDeque<Long>().apply {
            val cuts = (1 until num).map { java.util.concurrent.ThreadLocalRandom.current().nextLong(coin - num + 1) }.sorted()
            (listOf(0L) + cuts + (coin - num)).zipWithNext { a, b -> b - a + 1 }.forEach { add(it) }
        }
        val grabs = LinkedHashMap<Int, Pair<Long, Long>>()
    }

    fun answer(call: Call): JsonElement {
        val user = state.session(call.callerUid, call.token) ?: return fail(401, "会话已失效，请重新登录")
        val path = call.path
        return when (path) {
            "v1/user/profile" -> ok(myProfile(user))
            "v1/user/profile/update", "v1/user/profile/updateOption" -> updateProfile(user, call)
            "v1/user/basic" -> ok(basic(user))
            "v1/user/getGenderAge" -> ok(genderAge(user))
            "v1/user/setGenderAge" -> setGenderAge(user, call)
            "v1/user/card/profile", "v1/user/other/detail", "v1/userinfo/emcee" -> other(path, call)
            "v1/follow/do" -> follow(user, call)
            "v1/follow/user/fans" -> ok(contacts(state.fansOf(user.uid), call))
            "v1/follow/user/follows" -> ok(contacts(state.followsOf(user), call))
            "v1/follow/user/friends" -> ok(contacts(state.followsOf(user).filter { user.uid in it.follows }, call))
            "v1/gift/giftListNew" -> ok(giftList())
            "v1/gift/send" -> sendGift(user, call)
            "v1/redpackage/send" -> sendRedPacket(user, call)
            "v1/redpackage/list" -> ok(obj("list" to redPacketRank(call)))
            "v1/redpackage/snatch" -> grabRedPacket(user, call)
            "v1/redpackage/user/list" -> redPacketGrabs(call)
            "v1/sign/info" -> ok(signInfo(user))
            "v1/sign/signIn" -> signIn(user)
            "v1/sign/gain/free/minute" -> freeMinute(user)
            "v1/task/native/getInfo" -> ok(tasks(user))
            "v1/task/native/check" -> ok(obj("hasNoReceive" to if (taskList(user).any { it.status == 1 }) 1 else 0))
            "v1/task/native/getAward" -> taskAward(user, call)
            "v1/task/getNewUserInfo" -> ok(obj("list" to JsonArray().apply { newUserTasks(user).forEach { add(taskBean(it)) } }))
            "v1/vip/getPayConfig" -> ok(obj("vipType" to 0, "remainDayNum" to 0, "vipConfig" to memberCard(state.memberCards[0]),
                "svipConfig" to memberCard(state.memberCards[1]), "upgradeConfig" to null))
            "v1/recharge/new/progress" -> ok(rechargeProgress(user))
            "v1/recharge/new/receive" -> rechargePrize(user, call)
            "v1/task/page/activityList" -> ok(obj("list" to JsonArray().apply {
                state.events.forEach { add(obj("cover" to it.cover, "urlType" to it.urlType, "routeUrl" to it.routeUrl,
                    "mark" to "", "isShowMark" to 0, "showRedPoint" to 0)) }
            }))
            "v1/invite/bind/code" -> bindInviter(user, call)
            "v1/user/chatPrice" -> (call.intParam("userId") ?: -1).let { to ->
                ok(obj("voiceChatPrice" to state.hostMoney.price(to, 2).price, "videoChatPrice" to state.hostMoney.price(to, 3).price))
            }
            "v1/invite/sent/one" -> invite(user, call)
            "v1/invite/talkStart", "v1/invite/talkStart/callback" -> talkStart(user, call)
            "v1/invite/keepLive" -> keepLive(call)
            "v1/invite/hangup", "v1/invite/callCancel" -> { state.callEnded(call.param("inviteId")); generic(user, call) }
            "v1/user/infoList" -> ok(obj("list" to userInfoList(call)))
            "v1/user/checkReply" -> ok(obj("list" to unanswered(user, call)))
            "v1/index/list" -> ok(datingList(user, call, newestFirst = false))
            "v1/index/newList" -> ok(datingList(user, call, newestFirst = true))
            "v1/recommendation/list" -> ok(datingList(user, call, newestFirst = false))
            "v1/user/sendGreeting" -> greet(user, call)
            // The host's greet list (TorlaZaListResponse of GreetingUser): the accounts that greeted the caller.
            "v1/invite/greetList" -> ok(obj("list" to JsonArray().apply {
                synchronized(state) { state.all().filter { user.uid in it.greeted } }
                    .forEach { add(obj("userId" to it.uid.toString(), "nickName" to it.nickName, "avatar" to it.avatar)) }
            }))
            "v1/user/greeting/popWindow" -> ok(obj("popOrder" to when {
                user.greeted.isEmpty() && hiCandidates(user).size >= NEW_USER_HI_COUNT -> 1
                !signedToday(user) -> 2
                user.greeted.isEmpty() -> 0
                else -> 3
            }))
            "v1/user/greeting/status" -> ok(obj("status" to if (hiCandidates(user).isNotEmpty()) 1 else 0))
            "v1/user/greeting/list" -> ok(obj("content" to "", "free" to 0, "list" to JsonArray().apply {
                page(hiCandidates(user), call).forEach { add(obj("userId" to it.uid.toString(), "nickName" to it.nickName, "avatar" to it.avatar, "userType" to it.userType)) }
            }))
            "v1/user/greeting/send" -> sendGreetingCard(user, call)
            "v1/user/greeting/hi/list" -> ok(obj("list" to JsonArray().apply {
                hiCandidates(user).forEach { add(obj("userId" to it.uid, "nickName" to it.nickName, "avatar" to it.avatar, "auth" to 0)) }
            }))
            "v1/user/say/hi" -> sayHi(user, call)
            "v1/user/girl/list" -> ok(girlList(user, call))
            "v2/audiovideo/matching/launch" -> launchMatch(user, call)
            "v2/audiovideo/matching/cancel" -> { synchronized(matches) { matches.removeAll { it.first == user.uid } }; generic(user, call) }
            "v2/audiovideo/matching/auto/recv" -> { takeMatch(user, call); generic(user, call) }
            "v1/user/tag/list" -> ok(obj("hobbyTags" to tagList(user, 0), "characterTags" to tagList(user, 1)))
            "v1/user/tag/save" -> saveTags(user, call)
            "v1/videoalbum/create" -> createMedia(user, call)
            "v1/autoChatDef/get" -> ok(autoChatDef(user))
            "v1/autoChatDef/save" -> saveAutoChatDef(user, call)
            "v1/auth/submitAuthResult" -> fail(500, "本机服务不能核验实名认证")
            "v1/user/auth/info" -> ok(BeanShapes.forPath(path).asJsonObject.apply { user.realNameForm?.let { add("authInfo", it) } })
            "v1/user/auth/submit" -> submitRealName(user, call)
            "v1/upload" -> upload(user, call)
            else -> hosts.answer(user, call) ?: social.answer(user, call) ?: state.hostMoney.answer(user, call) ?: messages.answer(user, call)
                ?: sevenDay.answer(user, call) ?: timing.answer(user, call) ?: generic(user, call)
        }
    }

    private fun ok(data: JsonElement) = envelope(REST_OK, "", data)

    /** A declared path without its own handler: its bean's shape, the caller's fields filled in; recorded. */
    private fun generic(user: BackendState.Account, call: Call): JsonElement {
        state.report(call.path, null, call.rawBody)
        if (!BeanShapes.declares(call.path)) return fail(404, "no such call: " + call.path)
        val data = BeanShapes.forPath(call.path)
        if (data.isJsonObject) identity(data.asJsonObject, user)
        return ok(data)
    }

    /** Fills the caller's own identity into the keys of [target] that name it. */
    private fun identity(target: JsonObject, user: BackendState.Account) {
        val values = mapOf(
            "userId" to user.uid, "uid" to user.uid, "nickName" to user.nickName, "nickname" to user.nickName,
            "avatar" to user.avatar, "avatarUrl" to user.avatar,
        )
        for ((key, value) in values) if (target.has(key)) Answers.put(target, key, value)
    }

    // ---- profile ----

    private fun myProfile(user: BackendState.Account): JsonObject {
        val data = fill(
            BeanShapes.forPath("v1/user/profile"),
            "nickName" to user.nickName, "avatar" to user.avatar, "phone" to user.mobileNo,
            "gender" to user.gender, "age" to user.age, "signature" to user.signature,
            "maxSelectedTagNum" to state.maxTags, "friendTags" to tagList(user, null, onlyPicked = true),
        )
        for ((key, value) in user.profile.entrySet()) if (key !in IDENTITY_KEYS) data.add(key, value)
        return data
    }

    private fun updateProfile(user: BackendState.Account, call: Call): JsonElement {
        for ((key, value) in call.data.entrySet()) {
            when (key) {
                "nickName", "nickname" -> user.nickName = value.asString
                "avatar" -> user.avatar = value.asString
                "signature" -> user.signature = value.asString
                "gender" -> user.gender = value.asString
                "age" -> user.age = value.asString.toDoubleOrNull()?.toInt() ?: user.age
                "phone" -> {}
                else -> user.profile.add(key, value)
            }
        }
        return ok(JsonObject())
    }

    /** The catalogue's tags of [type] (all types when null) as TagBean, each marked selected when [user] picked it. */
    private fun tagList(user: BackendState.Account, type: Int?, onlyPicked: Boolean = false): JsonArray = JsonArray().apply {
        for (tag in state.tags) {
            if ((type != null && tag.type != type) || (onlyPicked && tag.id !in user.tags)) continue
            add(obj("id" to tag.id, "type" to tag.type, "content" to tag.content, "selected" to if (tag.id in user.tags) 1 else 0))
        }
    }

    /** v1/user/tag/save (ids: comma-joined tag ids, "" for none): replaces the caller's tags; unknown ids or more than the limit are refused. */
    private fun saveTags(user: BackendState.Account, call: Call): JsonElement {
        val ids = call.param("ids").orEmpty().split(",").filter { it.isNotBlank() }.map { it.trim().toIntOrNull() ?: -1 }
        if (ids.any { id -> state.tags.none { it.id == id } }) return fail(100400, "标签不存在")
        if (ids.toSet().size > state.maxTags) return fail(100400, "最多可选${state.maxTags}个标签")
        user.tags.clear()
        user.tags.addAll(state.tags.map { it.id }.filter { it in ids })
        return ok(JsonObject())
    }

    /**
     * v1/upload (multipart, its part "file"; type 2 is the avatar, which becomes the account's): keeps
     * the file; showUrl is where the stand-in serves it, saveUrl its path.
     */
    private fun upload(user: BackendState.Account, call: Call): JsonElement {
        val boundary = "--" + call.header("Content-Type").orEmpty().substringAfter("boundary=", "")
        val text = String(call.bytes, Charsets.ISO_8859_1)
        val part = text.indexOf("name=\"file\"")
        val head = text.indexOf("\r\n\r\n", part)
        val end = text.indexOf("\r\n" + boundary, head + 4)
        if (boundary == "--" || part < 0 || head < 0 || end < 0) return fail(100400, "没有上传文件")
        val name = Regex("filename=\"([^\"]*)\"").find(text.substring(part, head))?.groupValues?.get(1).orEmpty()
        val path = state.keepUpload(name, call.bytes.copyOfRange(head + 4, end))
        val url = call.servedUrl(path)
        if (call.intParam("type") == 2) user.avatar = url
        return ok(obj("showUrl" to url, "saveUrl" to path))
    }

    /** v1/user/auth/submit (RealNameViewModel: realName, cardId, frontUrl, backUrl): kept on the account, under review. */
    private fun submitRealName(user: BackendState.Account, call: Call): JsonElement {
        user.realNameForm = obj("realName" to call.param("realName").orEmpty(), "cardId" to call.param("cardId").orEmpty(),
            "frontUrl" to call.param("frontUrl").orEmpty(), "backUrl" to call.param("backUrl").orEmpty(), "auditStatus" to 1, "auditRemark" to "")
        return envelope(REST_OK, "已提交，请等待审核", JsonObject())
    }

    /** v1/videoalbum/create (MediaViewModel.uploadMedia: type, url, minUrl, width, height, time): adds to the caller's album. */
    private fun createMedia(user: BackendState.Account, call: Call): JsonElement {
        val url = call.param("url").orEmpty()
        if (url.isEmpty()) return fail(100400, "文件地址不能为空")
        val media = state.addMedia(user, call.intParam("type") ?: 1, url, call.param("minUrl").orEmpty(), call.intParam("time") ?: 0)
        return ok(obj("type" to media.type, "id" to media.id, "url" to media.url, "minUrl" to media.minUrl))
    }

    private fun basic(user: BackendState.Account): JsonObject = fill(
        BeanShapes.forPath("v1/user/basic"),
        "userId" to user.uid, "nickName" to user.nickName, "avatar" to user.avatar, "gender" to user.gender,
        "age" to user.age, "signature" to user.signature, "coinNum" to user.coins, "conchNum" to user.conch,
        "fansNum" to state.fansOf(user.uid).size, "followNum" to user.follows.size,
        "videoChatPrice" to BackendState.VIDEO_PRICE, "member" to 0, "hasRecharge" to 0,
        "showInviteCodeEntry" to if (user.inviter == null) 1 else 0, "auth" to user.auth,
        "autoDef" to if (user.userType == HostHandler.HOST) 1 else 0,
    )

    /** v1/invite/bind/code (inviteCode: the inviter's ID): binds another account once; refused otherwise. */
    private fun bindInviter(user: BackendState.Account, call: Call): JsonElement {
        if (user.inviter != null) return fail(100400, "已绑定邀请人")
        val inviter = state.inviter(user, call.intParam("inviteCode")) ?: return fail(100400, "邀请码无效")
        user.inviter = inviter.uid
        return ok(JsonObject())
    }

    private fun genderAge(user: BackendState.Account): JsonObject = obj(
        "userType" to user.userType, "avatar" to user.avatar, "nickname" to user.nickName, "gender" to user.gender,
        "age" to user.age, "audit" to 0, "detailCompleted" to if (user.gender.isNotEmpty() && user.age > 0) 1 else 0,
        "femaleAllow" to 0,
    )

    private fun setGenderAge(user: BackendState.Account, call: Call): JsonElement {
        call.param("gender", "sex")?.let { user.gender = it }
        call.intParam("age")?.let { user.age = it }
        call.param("nickname", "nickName")?.takeIf { it.isNotEmpty() }?.let { user.nickName = it }
        call.param("avatar")?.let { user.avatar = it }
        return ok(JsonObject())
    }

    private fun other(path: String, call: Call): JsonElement {
        val target = state.find(call.intParam("userId", "toUserId", "uid", "targetUserId") ?: -1)
            ?: return fail(100404, "用户不存在")
        val data = BeanShapes.forPath(path)
        if (data.isJsonObject) identity(data.asJsonObject, target)
        return ok(data)
    }

    // ---- IM users ----

    /** The IM ids of "userIds" (comma-joined; "etp42" or "42" names account 42) with the account each names. */
    private fun imIds(call: Call): List<Pair<String, BackendState.Account>> =
        (call.param("userIds") ?: "").split(",").filter { it.isNotEmpty() }
            .mapNotNull { id -> state.find(id.removePrefix("etp").toIntOrNull() ?: -1)?.let { id to it } }

    /** v1/user/infoList: the accounts of "userIds" as RemoteIMUser, each under the IM id asked for. */
    private fun userInfoList(call: Call): JsonArray = JsonArray().apply {
        for ((id, account) in imIds(call)) {
            add(obj("userId" to account.uid.toString(), "targetId" to id, "nickname" to account.nickName,
                "avatar" to account.avatar, "goodnum" to account.uid, "alias" to if (id.startsWith("etp")) 1 else 0))
        }
    }

    /** v1/user/checkReply: the ids of "userIds" whose conversation is unanswered (they never wrote to the caller). */
    private fun unanswered(user: BackendState.Account, call: Call): JsonArray = JsonArray().apply {
        for ((id, account) in imIds(call)) if (!state.hasWritten(account.uid, user.uid)) add(id)
    }

    /** v1/autoChatDef/get: the caller's saved auto greeting (empty at first); it can always be edited here (isEdit 1, no review). */
    private fun autoChatDef(user: BackendState.Account): JsonObject {
        val saved = user.autoChatDef
        return obj("text" to (saved?.get("text")?.asString ?: ""), "imgUrl" to (saved?.get("imgUrl")?.asString ?: ""),
            "audioUrl" to (saved?.get("audioUrl")?.asString ?: ""), "time" to (saved?.get("time")?.asInt ?: 0), "isEdit" to 1)
    }

    /** v1/autoChatDef/save (text, imgUrl, audioUrl, time): keeps the caller's auto greeting; refused without text. */
    private fun saveAutoChatDef(user: BackendState.Account, call: Call): JsonElement {
        if (call.param("text").isNullOrBlank()) return fail(100400, "请输入招呼内容")
        user.autoChatDef = call.data.deepCopy()
        return ok(JsonObject())
    }

    // ---- follows ----

    /** v1/follow/do: follows the user (or unfollows with type 2 / action "unfollow"; else toggles). */
    private fun follow(user: BackendState.Account, call: Call): JsonElement {
        val target = call.intParam("userId", "toUserId", "targetUserId", "followingUid") ?: return fail(100400, "参数错误")
        val on = when {
            call.param("action") == "unfollow" || call.intParam("type") == 2 || call.intParam("type") == 0 -> false
            call.param("action") == "follow" || call.intParam("type") == 1 -> true
            else -> target !in user.follows
        }
        if (!state.follow(user, target, on)) return fail(100400, "不能关注该用户")
        return ok(obj("isFollow" to if (on) 1 else 0, "message" to if (on) "关注成功" else "已取消关注"))
    }

    private fun contacts(accounts: List<BackendState.Account>, call: Call): JsonObject {
        val pageSize = (call.intParam("pageSize") ?: 20).coerceAtLeast(1)
        val pageNo = (call.intParam("pageNo") ?: 1).coerceAtLeast(1)
        val page = accounts.drop((pageNo - 1) * pageSize).take(pageSize)
        val list = JsonArray()
        page.forEach {
            list.add(obj("userId" to it.uid, "userType" to it.userType, "level" to 0, "nickname" to it.nickName, "avatar" to it.avatar,
                "vip" to 0, "vipType" to 0, "goodNum" to it.uid, "richLevel" to 0, "authentication" to 0, "operator" to 0,
                "currentRoomHost" to false))
        }
        return obj("data" to list, "total" to accounts.size, "hasMore" to if (pageNo * pageSize < accounts.size) 1 else 0)
    }

    // ---- gifts and paid calls ----

    private fun giftList(): JsonObject {
        val list = JsonArray()
        state.gifts.forEach {
            list.add(obj("giftSn" to it.sn, "giftName" to it.name, "giftSendCur" to it.price, "weiXinType" to 0, "hide" to false))
        }
        return obj("version" to 1, "giftShowPath" to "", "giftPlayPath" to "", "giftList" to list, "notShowGiftList" to JsonArray())
    }

    /** v1/gift/send (recvUserId, giftSn, giftNum): takes the price; 100401 (CallGiftViewModel) when short. */
    private fun sendGift(user: BackendState.Account, call: Call): JsonElement {
        val gift = state.gifts.firstOrNull { it.sn == call.intParam("giftSn") } ?: return fail(100400, "礼物不存在")
        val receiver = state.find(call.intParam("recvUserId", "toUserId", "userId") ?: -1) ?: return fail(100404, "用户不存在")
        val count = (call.intParam("giftNum") ?: 1).coerceAtLeast(1)
        if (!state.charge(user, gift.price * count)) return fail(GIFT_SHORT, "余额不足")
        state.hostMoney.earn(receiver, HostMoney.Kind.GIFT, gift.price * count, gift)
        state.addCloseness(user.uid, receiver.uid, gift.price * count)
        return ok(obj("amount" to user.coins, "weiXin" to ""))
    }

    /** v1/redpackage/send (coin, num, msg): the coins are taken from the sender; refused when short. */
    private fun sendRedPacket(user: BackendState.Account, call: Call): JsonElement {
        val coin = (call.intParam("coin") ?: 0).toLong()
        val num = call.intParam("num") ?: 0
        if (coin <= 0 || num <= 0 || coin < num) return fail(100400, "红包金额或个数有误")
        if (!state.charge(user, coin)) return fail(GIFT_SHORT, "余额不足")
        val packet = RedPacket(UUID.randomUUID().toString().replace("-", ""), user.uid, coin, num, call.param("msg").orEmpty())
        synchronized(redPackets) { redPackets.add(packet) }
        toRoom(user, obj("unisn" to packet.unisn, "type" to 1, "msg" to packet.msg, "rpInfo" to obj("totalCoin" to packet.coin, "totalNum" to packet.num)))
        return ok(fill(BeanShapes.forPath("v1/redpackage/send"), "unisn" to packet.unisn))
    }

    /**
     * A packet's room message [body] (type 1 the packet, 3 a grab), in the form the app reads from IM
     * ("[hb  ]" and its JSON, the sender in the extra): the room receives it, the sender too, so it
     * reaches the IM of this process only when the sender is that IM's account, as ChatHandler's posts
     * do (the stand-in keeps one room, [BackendState.chatRoomId]).
     */
    private fun toRoom(sender: BackendState.Account, body: JsonObject) {
        if (sender.uid != state.imUser) return
        val content = TextMessage.obtain("[hb  ]$body")
        content.extra = obj("version" to "7.0", "filterMySelfMsg" to 0, "senderInfo" to obj("userId" to sender.imId, "nickname" to sender.nickName, "avatar" to sender.avatar)).toString()
        RongIMClient.receive(Message.obtain(state.chatRoomId, Conversation.ConversationType.CHATROOM, content).also { it.senderUserId = sender.imId })
    }

    private fun redPacket(call: Call): RedPacket? = synchronized(redPackets) { redPackets.firstOrNull { it.unisn == call.param("unisn") } }

    /**
     * v1/redpackage/snatch (unisn): the next share of the packet, credited to the grabber and told to
     * the room ([toRoom], type 3 with the grabber as recvUser); once per user, refused when none is left.
     */
    private fun grabRedPacket(user: BackendState.Account, call: Call): JsonElement {
        val packet = redPacket(call) ?: return fail(100404, "红包不存在")
        synchronized(redPackets) {
            if (user.uid in packet.grabs) return fail(100801, "你已经抢过这个红包了")
            val share = packet.shares.removeFirstOrNull() ?: return fail(100802, "来晚了，红包已被抢空")
            packet.grabs[user.uid] = share to System.currentTimeMillis()
            state.grant(user, share)
            toRoom(user, obj("unisn" to packet.unisn, "type" to 3,
                "recvUser" to obj("userId" to user.imId, "avatar" to user.avatar, "nickname" to user.nickName, "coin" to share)))
            return ok(obj("coinNum" to share))
        }
    }

    /** v1/redpackage/user/list (unisn): the packet's shares taken so far and who took them (GrabRedPacketResultResponse). */
    private fun redPacketGrabs(call: Call): JsonElement {
        val packet = redPacket(call) ?: return fail(100404, "红包不存在")
        synchronized(redPackets) {
            val list = JsonArray()
            packet.grabs.forEach { (uid, grab) ->
                val a = state.find(uid) ?: return@forEach
                list.add(obj("userId" to a.imId, "nickname" to a.nickName, "avatar" to a.avatar,
                    "addTime" to java.time.Instant.ofEpochMilli(grab.second).toString(), "coin" to grab.first))
            }
            return ok(obj("totalNum" to packet.num, "num" to packet.grabs.size, "leftNum" to packet.shares.size, "totalCoin" to packet.coin,
                "coinNum" to packet.grabs.values.sumOf { it.first }, "list" to list))
        }
    }

    /** v1/redpackage/list (pageNo, pageSize): the senders by the coins they sent in red packets, most first. */
    private fun redPacketRank(call: Call): JsonArray {
        val totals = synchronized(redPackets) { redPackets.groupBy { it.from }.mapValues { e -> e.value.sumOf { it.coin } } }
        val size = (call.intParam("pageSize") ?: 20).coerceAtLeast(1)
        val page = (call.intParam("pageNo") ?: 1).coerceAtLeast(1)
        return JsonArray().apply {
            totals.entries.sortedByDescending { it.value }.drop((page - 1) * size).take(size).forEach { (uid, coin) ->
                val a = state.find(uid) ?: return@forEach
                add(obj("userId" to uid.toString(), "nickname" to a.nickName, "avatar" to a.avatar, "gender" to a.gender.toString(), "coin" to coin))
            }
        }
    }

    /** v1/invite/sent/one (sendType 1 video / 2 voice, toUserId): refused with 100311 when a minute can't be paid. */
    private fun invite(user: BackendState.Account, call: Call): JsonElement {
        val to = state.find(call.intParam("toUserId") ?: -1) ?: return fail(100404, "用户不存在")
        val invite = newInvite(user, to, video = call.intParam("sendType") == 1) ?: return fail(CALL_SHORT, "余额不足")
        val data = fill(BeanShapes.forPath("v1/invite/sent/one"), "callInvite" to invite.id)
        data.get("to")?.takeIf { it.isJsonObject }?.let { identity(it.asJsonObject, to) }
        return ok(data)
    }

    /** A new invite of [from] calling [to] at [to]'s price for the media, with its call log; null when [from] can't pay a minute. */
    private fun newInvite(from: BackendState.Account, to: BackendState.Account, video: Boolean): Invite? {
        val price = state.hostMoney.price(to.uid, if (video) 3 else 2).price.toLong()
        if (from.coins < price) return null
        val invite = Invite(UUID.randomUUID().toString().replace("-", ""), from.uid, to.uid, price)
        synchronized(invites) { invites[invite.id] = invite }
        state.logCall(invite.id, from.uid, to.uid, video)
        return invite
    }

    /**
     * v1/invite/talkStart and v1/invite/talkStart/callback (inviteId): the first of them starts the
     * talk, and the caller pays its first minute; 100311 when short.
     */
    private fun talkStart(user: BackendState.Account, call: Call): JsonElement {
        val invite = synchronized(invites) { invites[call.param("inviteId", "callInvite")] } ?: return fail(100400, "通话不存在")
        val payer = state.find(invite.from) ?: return fail(100404, "用户不存在")
        if (user.uid != invite.from && user.uid != invite.to) return fail(100400, "通话不存在")
        synchronized(invite) {
            if (invite.paidMinutes == 0L) {
                if (!payMinute(invite, payer)) return fail(CALL_SHORT, "余额不足")
                state.callTalkStarted(invite.id)
            }
        }
        return ok(JsonObject())
    }

    /** The payer pays one more minute of [invite], which the callee earns; false when the balance is short. */
    private fun payMinute(invite: Invite, payer: BackendState.Account): Boolean {
        if (!state.charge(payer, invite.price)) return false
        state.find(invite.to)?.let { state.hostMoney.earn(it, HostMoney.Kind.CALL, invite.price) }
        invite.paidMinutes++
        return true
    }

    /**
     * v1/invite/keepLive (inviteId): status 1 while the invite has not ended or when it names none, else 0. Each started
     * minute of talk not yet paid is paid here; one the payer can't pay ends the call.
     */
    private fun keepLive(call: Call): JsonElement {
        state.report(call.path, null, call.rawBody)
        if (call.param("inviteId").isNullOrEmpty()) return ok(obj("status" to 1))
        val invite = synchronized(invites) { invites[call.param("inviteId")] }
        val log = invite?.let { state.callsOf(it.from).firstOrNull { log -> log.id == it.id } }
        if (invite == null || log == null || log.end > 0) return ok(obj("status" to 0))
        synchronized(invite) {
            val minutes = if (log.talkStart > 0) (System.currentTimeMillis() - log.talkStart) / 60_000 + 1 else 0
            val payer = state.find(invite.from)
            while (invite.paidMinutes < minutes) {
                if (payer == null || !payMinute(invite, payer)) {
                    state.callEnded(invite.id)
                    return ok(obj("status" to 0))
                }
            }
        }
        return ok(obj("status" to 1))
    }

    // ---- home lists, greetings and matching ----

    /** One page (pageNo, pageSize) of [accounts]. */
    private fun page(accounts: List<BackendState.Account>, call: Call): List<BackendState.Account> {
        val pageSize = (call.intParam("pageSize") ?: 20).coerceAtLeast(1)
        val pageNo = (call.intParam("pageNo") ?: 1).coerceAtLeast(1)
        return accounts.drop((pageNo - 1) * pageSize).take(pageSize)
    }

    /** v1/index/list, v1/recommendation/list and v1/index/newList (pageNo, pageSize): the other accounts as DatingItems (with their voice signature); new users first for the novice list. */
    private fun datingList(user: BackendState.Account, call: Call, newestFirst: Boolean): JsonObject {
        val others = state.all().filter { it.uid != user.uid }.let { if (newestFirst) it.sortedByDescending { a -> a.uid } else it }
        val pageSize = (call.intParam("pageSize") ?: 20).coerceAtLeast(1)
        val list = JsonArray()
        page(others, call).forEach {
            list.add(obj("userId" to it.uid, "nickName" to it.nickName, "avatar" to it.avatar, "gender" to it.gender,
                "age" to it.age, "signature" to it.signature, "area" to "", "member" to 0, "auth" to 0, "weiXinUser" to 0,
                "hasGreeting" to if (it.uid in user.greeted) 1 else 0, "geoState" to 0, "vipType" to 0, "isTop" to 0, "isLive" to it.live,
                "emcee" to if (it.userType == 1) 1 else 0, "audioSign" to audioSign(it)))
        }
        return obj("totalPages" to (others.size + pageSize - 1) / pageSize, "totalNums" to others.size, "list" to list)
    }

    /** The voice signature [account] saved from the profile editor (audioAddress, audioTime), as the lists' audioSign (url, time); null without one. */
    private fun audioSign(account: BackendState.Account): JsonObject? =
        account.profile.get("audioAddress")?.asString?.takeIf { it.isNotEmpty() }?.let { obj("url" to it, "time" to (account.profile.get("audioTime")?.asInt ?: 0)) }

    /** v1/user/sendGreeting (userId): remembers the greeting, so the lists show it as sent. */
    private fun greet(user: BackendState.Account, call: Call): JsonElement {
        state.report(call.path, null, call.rawBody)
        val target = state.find(call.intParam("userId") ?: -1) ?: return fail(100404, "用户不存在")
        synchronized(state) { user.greeted.add(target.uid) }
        return ok(JsonObject())
    }

    /** The accounts a user is offered to greet (v1/user/greeting/hi/list, v1/user/greeting/list): the others not greeted yet. */
    private fun hiCandidates(user: BackendState.Account): List<BackendState.Account> =
        synchronized(state) { state.all().filter { it.uid != user.uid && it.uid !in user.greeted } }

    /** v1/user/say/hi (list: the user ids): greets each of them. */
    private fun sayHi(user: BackendState.Account, call: Call): JsonElement {
        state.report(call.path, null, call.rawBody)
        val ids = call.data.get("list")?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { it.asString.toIntOrNull() }.orEmpty()
        synchronized(state) { ids.filter { state.find(it) != null }.forEach { user.greeted.add(it) } }
        return ok(JsonObject())
    }

    /**
     * v1/user/greeting/send (content, type, list: the user ids): each chosen user gets the greeting
     * gift (招呼礼物) at its catalogue price; 100311 (GreetingViewModel's "insufficient") when the
     * balance can't pay them all.
     */
    private fun sendGreetingCard(user: BackendState.Account, call: Call): JsonElement {
        state.report(call.path, null, call.rawBody)
        val ids = call.data.get("list")?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { it.asString.toIntOrNull() }.orEmpty()
        synchronized(state) {
            val targets = ids.mapNotNull { state.find(it) }.filter { it.uid != user.uid }
            // Hosts greet for free: their greeting dialog (HostGreetingDialogFragment) has no recharge path.
            val price = if (user.userType == HostHandler.HOST) 0 else state.gifts.first { it.name == "招呼礼物" }.price * targets.size
            if (!state.charge(user, price)) return fail(CALL_SHORT, "余额不足")
            targets.forEach { user.greeted.add(it.uid) }
        }
        return ok(JsonObject())
    }

    /** v1/user/girl/list (pageNo, pageSize): the female accounts one may call by video, at the video price. */
    private fun girlList(user: BackendState.Account, call: Call): JsonObject {
        val list = JsonArray()
        page(state.all().filter { it.uid != user.uid && it.gender == "女" }, call).forEach {
            list.add(obj("userId" to it.uid, "nickName" to it.nickName, "imgUrl" to it.avatar, "url" to "", "time" to 0,
                "price" to BackendState.VIDEO_PRICE))
        }
        return obj("userList" to list)
    }

    /** v2/audiovideo/matching/launch (avType 1 video / 2 voice): a paid match, kept until cancelled or taken; 100311 when a minute can't be paid. */
    private fun launchMatch(user: BackendState.Account, call: Call): JsonElement {
        state.report(call.path, null, call.rawBody)
        val price = if (call.intParam("avType") == 1) BackendState.VIDEO_PRICE else BackendState.VOICE_PRICE
        if (user.coins < price) return fail(CALL_SHORT, "余额不足")
        synchronized(matches) { matches.add(user.uid to (call.intParam("avType") ?: 0)) }
        return ok(JsonObject())
    }

    /** v2/audiovideo/matching/auto/recv (avType), a host's 确认匹配: the oldest waiting match of its avType becomes the user's invite to [host]. */
    private fun takeMatch(host: BackendState.Account, call: Call) {
        val avType = call.intParam("avType")
        val match = synchronized(matches) { matches.firstOrNull { it.second == avType }?.also { matches.remove(it) } } ?: return
        state.find(match.first)?.let { newInvite(it, host, video = avType == 1) }
    }

    // ---- sign-in and tasks: the only ways coins are granted ----

    private fun signedToday(user: BackendState.Account) = user.lastSignDay == state.today

    private fun signInfo(user: BackendState.Account): JsonObject = obj(
        // A streak broken before yesterday counts no days: the next sign-in is day 1 again.
        "countDay" to if (user.lastSignDay?.isBefore(state.today.minusDays(1)) == false) user.signDays else 0, "member" to 0, "todaySign" to if (signedToday(user)) 1 else 0,
        "freeGainStatus" to if (user.freeMinuteDay == state.today) 1 else 0,
    )

    /** v1/sign/signIn: status 1 and the day's coins once a day; status 0 (repeat) after that. */
    private fun signIn(user: BackendState.Account): JsonElement {
        synchronized(state) {
            if (signedToday(user)) return ok(obj("status" to 0, "price" to JsonObject()))
            val consecutive = user.lastSignDay == state.today.minusDays(1)
            user.signDays = if (consecutive) user.signDays + 1 else 1
            user.lastSignDay = state.today
            val coins = BackendState.SIGN_IN_COINS[(user.signDays - 1).coerceAtMost(BackendState.SIGN_IN_COINS.size - 1)]
            state.grant(user, coins)
            return ok(obj("status" to 1, "price" to obj("coin" to coins)))
        }
    }

    /** v1/sign/gain/free/minute: 2 (claimed now) once a day after signing in, 1 (already) after. */
    private fun freeMinute(user: BackendState.Account): JsonElement {
        synchronized(state) {
            if (!signedToday(user)) return fail(100400, "请先签到")
            if (user.freeMinuteDay == state.today) return ok(obj("status" to 1))
            user.freeMinuteDay = state.today
            return ok(obj("status" to 2))
        }
    }

    private data class Task(val taskId: Int, val title: String, val needNum: Int, val hadNum: Int, val awardNum: Int, val daily: Boolean, val status: Int, val jump: Int = 0)

    /** 2 once [user] claimed the task's prize, 1 while it is done and unclaimed, else 0. */
    private fun status(user: BackendState.Account, id: Int, daily: Boolean, done: Boolean): Int = when {
        user.claimedTasks.contains(claimKey(id, daily)) -> 2
        done -> 1
        else -> 0
    }

    /** The tasks: daily sign-in, daily chat-room messages, and following a first user (once). */
    private fun taskList(user: BackendState.Account): List<Task> {
        val sent = if (user.chatRoomDay == state.today) user.chatRoomSent else 0
        val signed = if (signedToday(user)) 1 else 0
        val followed = user.follows.size.coerceAtMost(1)
        return listOf(
            Task(1, "每日签到", 1, signed, 100, true, status(user, 1, true, signed >= 1)),
            Task(2, "聊天室发言3条", 3, sent.coerceAtMost(3), 100, true, status(user, 2, true, sent >= 3)),
            Task(3, "关注一位用户", 1, followed, 200, false, status(user, 3, false, followed >= 1)),
        )
    }

    private fun claimKey(taskId: Int, daily: Boolean) = if (daily) "task$taskId@${state.today}" else "task$taskId"

    /** The new-user tasks of the stand-in's catalogue, each done by [user]'s own state; claimed once. */
    private fun newUserTasks(user: BackendState.Account): List<Task> = state.newUserTasks.map {
        val done = it.done(user)
        Task(it.taskId, it.title, 1, if (done) 1 else 0, it.coins, false, status(user, it.taskId, false, done), it.jump)
    }

    private fun taskBean(task: Task): JsonObject = obj("needNum" to task.needNum, "hadNum" to task.hadNum, "awardNum" to task.awardNum,
        "title" to task.title, "taskId" to task.taskId, "desc" to task.title, "awardType" to 1, "jump" to task.jump, "status" to task.status)

    private fun tasks(user: BackendState.Account): JsonObject {
        val daily = JsonArray()
        val other = JsonArray()
        taskList(user).forEach { (if (it.daily) daily else other).add(taskBean(it)) }
        return obj("dailyList" to daily, "list" to other)
    }

    /** A card of the membership catalogue as MemberInfoBean. */
    private fun memberCard(card: BackendState.MemberCard): JsonObject = obj("totalPrice" to card.price, "totalAward" to card.award,
        "dayNum" to card.days, "buyType" to card.buyType, "bubble" to card.bubble, "title" to card.title, "introduce" to card.introduce, "mark" to card.mark)

    /** v1/task/native/getAward (taskId): grants a finished task's coins once (daily tasks once a day), the new-user tasks' too. */
    private fun taskAward(user: BackendState.Account, call: Call): JsonElement {
        synchronized(state) {
            val task = (taskList(user) + newUserTasks(user)).firstOrNull { it.taskId == call.intParam("taskId") } ?: return fail(100400, "任务不存在")
            when (task.status) {
                0 -> return fail(100400, "任务未完成")
                2 -> return fail(100400, "奖励已领取")
            }
            user.claimedTasks.add(claimKey(task.taskId, task.daily))
            state.grant(user, task.awardNum.toLong())
            return ok(obj("awardNum" to task.awardNum, "amount" to user.coins))
        }
    }

    /** v1/recharge/new/progress: the round's days, each finished once recharged on that many days; the first claimable day. */
    private fun rechargeProgress(user: BackendState.Account): JsonObject = synchronized(state) {
        val list = JsonArray()
        RECHARGE_PRIZES.forEachIndexed { i, coins ->
            val day = i + 1
            list.add(obj("dayNum" to day, "finishState" to if (user.rechargeDays >= day) 1 else 0,
                "receiveState" to if (day in user.rechargePrizes) 1 else 0,
                "awardInfo" to obj("giftSn" to 0, "awardIcon" to "", "awardNum" to coins, "awardType" to 0)))
        }
        val next = (1..user.rechargeDays.coerceAtMost(RECHARGE_PRIZES.size)).firstOrNull { it !in user.rechargePrizes } ?: 0
        obj("taskList" to list, "receiveDayNum" to next, "roundId" to "round${user.uid}")
    }

    /** v1/recharge/new/receive (receiveDayNum, roundId): grants a finished day's coins once. */
    private fun rechargePrize(user: BackendState.Account, call: Call): JsonElement = synchronized(state) {
        val day = call.intParam("receiveDayNum") ?: 0
        if (call.param("roundId") != "round${user.uid}" || day !in 1..RECHARGE_PRIZES.size) return fail(100400, "奖励不存在")
        if (user.rechargeDays < day) return fail(100400, "充值天数不足")
        if (!user.rechargePrizes.add(day)) return fail(100400, "奖励已领取")
        state.grant(user, RECHARGE_PRIZES[day - 1])
        ok(JsonObject())
    }

    companion object {
        /** The coins of the recharge-prize round's days 1 to 7. */
        val RECHARGE_PRIZES = longArrayOf(100, 200, 300, 400, 500, 600, 1000)

        /** "Not enough coins" of v1/gift/send, as CallGiftViewModel reads it. */
        const val GIFT_SHORT = 100401

        /** "Not enough coins" of the paid calls (AudioViewModel.CODE_INSUFFICIENT_BALANCE). */
        const val CALL_SHORT = 100311
        /** Users the new-user greeting shows on a page (NewUserGreetingViewModel.PAGE_COUNT): the dialog is offered with a full page only. */
        const val NEW_USER_HI_COUNT = 6

        private val IDENTITY_KEYS = setOf("nickName", "nickname", "avatar", "signature", "gender", "age", "phone")
    }
}
