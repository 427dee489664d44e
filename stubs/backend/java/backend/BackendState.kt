// Stand-in for the app's server: what it remembers (accounts, sessions, coins, follows, orders), in memory.
package backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * Everything the stand-in knows, kept in memory for as long as it runs: accounts with their
 * profile, password, coin balance, sign-in days, follows and tasks; the verification codes it
 * "sent"; the session token of each signed-in account; recharge orders (never paid); and the
 * requests that only report (statistics, logs, traces). All methods are synchronized on this
 * object, so the server's threads see one consistent state.
 */
class BackendState {

    /** One account of the stand-in. */
    class Account(val uid: Int, var account: String, var password: String) {
        var mobileNo: String = ""
        var nickName: String = "user$uid"
        var avatar: String = ""
        var gender: String = ""
        var age: Int = 0
        var signature: String = ""
        /** IdentityType's value: 0 a user, 1 a host (alias); hosts are made by the operator, not through the app. */
        var userType: Int = 0
        /** The IM id: a userType 2 account's carries the "etp" prefix. */
        val imId: String get() = if (userType == 2) "etp$uid" else "$uid"
        /** The real-person (face) check, 1 passed: set by the operator, as the face SDK never passes here. */
        var auth: Int = 0
        /** 1 while a host is live (the lists' isLive): set by the operator, as the live rooms are not here. */
        var live: Int = 0
        /** Profile fields the app updated (v1/user/profile/update and the like), by their keys. */
        val profile = JsonObject()
        var coins: Long = 0
        var conch: Long = 0
        var token: String? = null
        var signDays: Int = 0
        var lastSignDay: LocalDate? = null
        var freeMinuteDay: LocalDate? = null
        val follows = LinkedHashSet<Int>()
        val claimedTasks = HashSet<String>()
        var chatRoomDay: LocalDate? = null
        var chatRoomSent: Int = 0
        var imToken: String? = null
        val blacklist = LinkedHashSet<Int>()
        /** The users this account greeted (v1/user/sendGreeting). */
        val greeted = LinkedHashSet<Int>()
        /** The automatic greeting saved by v1/autoChatDef/save (text, imgUrl, audioUrl, time). */
        var autoChatDef: JsonObject? = null
        /** The inviter bound by v1/invite/bind/code (the inviter's ID), once. */
        var inviter: Int? = null
        /** The guardian password of teenager mode (ACID 2414), while the mode is on. */
        var teenagerPassword: String? = null
        /** Who viewed this account's profile (uid -> time of the latest view). */
        val visitors = LinkedHashMap<Int, Long>()
        /** The ids of the profile tags this account picked (v1/user/tag/save), in the catalogue's order. */
        val tags = LinkedHashSet<Int>()
        /**
         * The days on which a paid recharge reached this account in the current prize round, as the
         * billing server counts them (payments never pass on the stand-in: only the operator sets it).
         */
        var rechargeDays: Int = 0
        /** The days of the recharge-prize round whose prize was claimed (v1/recharge/new/receive). */
        val rechargePrizes = HashSet<Int>()
        /** The real-name form last submitted (v1/user/auth/submit) as RealNameInfo: under review (auditStatus 1), as the stand-in reviews none. */
        var realNameForm: JsonObject? = null
        /** The photos and videos of this account's album (v1/videoalbum/create), oldest first. */
        val album = ArrayList<Media>()
    }

    /** One photo (type 1) or video of an album: its address, cover (minUrl) and length in seconds. */
    class Media(val id: Int, val type: Int, val url: String, val minUrl: String, val time: Int, val addTime: Long) {
        /** Whether the operator has reviewed it (ACID 2433's auditStatus). */
        var reviewed = false
    }

    /** A profile tag users pick (v1/user/tag/list): type 0 a hobby, 1 character and appearance. */
    data class Tag(val id: Int, val type: Int, val content: String)

    val tags: List<Tag> = listOf(
        Tag(1, 0, "旅行"), Tag(2, 0, "美食"), Tag(3, 0, "电影"), Tag(4, 0, "健身"),
        Tag(5, 1, "阳光"), Tag(6, 1, "温柔"), Tag(7, 1, "幽默"), Tag(8, 1, "高挑"),
    )

    /** The most tags a profile may carry (MyProfileResponse.maxSelectedTagNum). */
    val maxTags = 10

    private val nextMediaId = AtomicInteger(1)

    /** Adds a photo or video to [account]'s album. */
    @Synchronized
    fun addMedia(account: Account, type: Int, url: String, minUrl: String, time: Int): Media =
        Media(nextMediaId.getAndIncrement(), type, url, minUrl, time, System.currentTimeMillis()).also { account.album.add(it) }

    private val uploads = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()

    /** Keeps an uploaded file (v1/upload) and gives the path it is served under: upload/<n>-<name>. */
    fun keepUpload(name: String, file: ByteArray): String =
        (UPLOAD_PATH + nextMediaId.getAndIncrement() + "-" + name.replace(Regex("[^A-Za-z0-9._-]"), "_")).also { uploads[it] = file }

    /** The uploaded file served under [path], if any. */
    fun upload(path: String): ByteArray? = uploads[path]

    /** A gift of the catalogue: its sn, name and price in coins. */
    data class Gift(val sn: Int, val name: String, val price: Long)

    /** A recharge order: created on request, and never paid on the stand-in. */
    data class Order(val id: String, val uid: Int, val acid: Int, val amount: Long, val paid: Boolean = false)

    /** A request that only reports something (statistics, logs, exposure, push events, traces). */
    /** A published app release: its version, notes, whether it must be installed, and the package. */
    class Release(val version: String, val notes: String, val forced: Boolean, val apk: ByteArray)

    /** A published startup ad: its image, the page it opens, and its time window. */
    class StartupAd(val image: ByteArray, val url: String, val beginTime: String, val endTime: String)

    /** The startup ad ACID 2188 hands out; none until one is published. */
    @Volatile
    var startupAd: StartupAd? = null

    /**
     * A current event of the activity list (v1/task/page/activityList): its cover image, how it
     * opens (urlType 0 an in-app route such as "apps://sevenDayTask", else a web page) and where.
     */
    class Event(val cover: String, val urlType: Int, val routeUrl: String)

    /** The events the activity list shows, in order; none until one is published. */
    val events = java.util.concurrent.CopyOnWriteArrayList<Event>()

    /** The release the version check offers (ACID 1009); none until one is published. */
    @Volatile
    var release: Release? = null

    data class Report(val path: String, val acid: Int?, val body: String)

    /** What hosts earn and set: incomes, charm, prices, WeChat for gifts. */
    val hostMoney = HostMoney(this)

    private val nextUid = AtomicInteger(100001)
    private val accounts = LinkedHashMap<Int, Account>()
    private val codes = HashMap<String, String>()
    private val orders = ArrayList<Order>()
    private val reports = ArrayList<Report>()

    @Volatile
    private var dayShift: Long = 0

    /** Today's date (the clock's); setting it moves the stand-in's days, e.g. to see the daily limits reset. */
    var today: LocalDate
        get() = LocalDate.now().plusDays(dayShift)
        set(value) {
            dayShift = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), value)
        }

    val gifts: List<Gift> = listOf(
        Gift(2578, "招呼礼物", 100),
        Gift(1, "玫瑰", 10),
        Gift(2, "爱心", 520),
        Gift(3, "跑车", 5000),
        Gift(4, "城堡", 13140),
    )

    /** The impression tags a caller may give the other side after a call (v1/invite/commentList), ids from 1. */
    val impressions: List<String> = listOf("声音好听", "温柔", "幽默", "有耐心", "会聊天")

    /** An option of the recharge page (ACID 2450): the yuan paid and the coins they buy. */
    data class RechargeOption(val rmb: Int, val coin: Int, val default: Boolean = false)

    val rechargeOptions: List<RechargeOption> = listOf(
        RechargeOption(6, 600),
        RechargeOption(30, 3000, true),
        RechargeOption(98, 9800),
    )

    /** The coins the first recharge gives on each of its days (ACID 2451), day 1 first. */
    val firstRechargePrizes: List<Int> = listOf(600, 300, 300)

    /**
     * A membership card (v1/vip/getPayConfig's MemberInfoBean): buyType 1 VIP, 2 SVIP; its days,
     * price in yuan, the coins it adds, the bubble over it and the award row of its privileges.
     */
    data class MemberCard(val buyType: Int, val days: Int, val price: Int, val award: Int, val bubble: String, val title: String, val introduce: String, val mark: String)

    val memberCards: List<MemberCard> = listOf(
        MemberCard(1, 30, 30, 0, "", "", "", ""),
        MemberCard(2, 30, 98, 3000, "超值推荐", "开通奖励", "开通即送3000金豆", "3000金豆"),
    )

    /** A new host's task (v1/task/getNewUserInfo): the coins it pays once [done], and where its row leads (HeaderTaskAdapter's jump). */
    class NewUserTask(val taskId: Int, val title: String, val coins: Int, val jump: Int, val done: (Account) -> Boolean)

    val newUserTasks: List<NewUserTask> = listOf(
        NewUserTask(11, "上传头像", 50, 1) { it.avatar.isNotEmpty() },
        NewUserTask(12, "填写个性签名", 50, 1) { it.signature.isNotEmpty() },
        NewUserTask(13, "设置自动招呼", 100, 0) { it.autoChatDef != null },
    )

    @Synchronized
    fun findByAccount(name: String): Account? =
        accounts.values.firstOrNull { it.account == name || (name.isNotEmpty() && it.mobileNo == name) }

    @Synchronized
    fun find(uid: Int): Account? = accounts[uid]

    /** The account an invite [code] (the inviter's ID) names, unless it is [user]'s own. */
    fun inviter(user: Account, code: Int?): Account? = find(code ?: -1)?.takeIf { it.uid != user.uid }

    @Synchronized
    fun all(): List<Account> = accounts.values.toList()

    @Synchronized
    fun register(account: String, password: String, nickName: String?): Account {
        val created = Account(nextUid.getAndIncrement(), account, password)
        if (!nickName.isNullOrEmpty()) created.nickName = nickName
        accounts[created.uid] = created
        return created
    }

    @Synchronized
    fun delete(uid: Int) {
        accounts.remove(uid)
        accounts.values.forEach { it.follows.remove(uid) }
    }

    /** Starts a new session for [account]: a fresh token, which ends any earlier one. */
    @Synchronized
    fun startSession(account: Account): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        account.token = token
        return token
    }

    @Synchronized
    fun endSession(account: Account) {
        account.token = null
    }

    /** The account that took an IM token last (ChatHandler): the IM client of this process is its. */
    @Volatile
    var imUser = 0

    /** The account whose session token this is, when the uid matches it. */
    @Synchronized
    fun session(uid: Int?, token: String?): Account? {
        if (token.isNullOrEmpty()) return null
        // MainApi's open calls carry the IM token the app was last given (UserSessionStore.updateImToken).
        val account = accounts.values.firstOrNull { it.token == token || (it.token != null && it.imToken == token) } ?: return null
        return if (uid == null || uid <= 0 || uid == account.uid) account else null
    }

    /** Issues a six-digit code for [mobileNo] (the SMS the user would read); the latest one counts. */
    @Synchronized
    fun issueCode(mobileNo: String): String {
        val code = (100000 + java.util.concurrent.ThreadLocalRandom.current().nextInt(900000)).toString()
        codes[mobileNo] = code
        println("[backend] verification code for $mobileNo: $code")
        return code
    }

    @Synchronized
    fun lastCode(mobileNo: String): String? = codes[mobileNo]

    /** Whether [code] is the latest one issued for [mobileNo]; a matching code is used up. */
    @Synchronized
    fun useCode(mobileNo: String, code: String?): Boolean {
        if (code.isNullOrEmpty() || codes[mobileNo] != code) return false
        codes.remove(mobileNo)
        return true
    }

    /** Takes [price] coins from [account]; false (and nothing taken) when the balance is short. */
    @Synchronized
    fun charge(account: Account, price: Long): Boolean {
        if (price < 0 || account.coins < price) return false
        account.coins -= price
        return true
    }

    @Synchronized
    fun grant(account: Account, coins: Long) {
        account.coins += coins
    }

    @Synchronized
    fun follow(account: Account, target: Int, on: Boolean): Boolean {
        if (target == account.uid || accounts[target] == null) return false
        if (on) account.follows.add(target) else account.follows.remove(target)
        return true
    }

    @Synchronized
    fun fansOf(uid: Int): List<Account> = accounts.values.filter { uid in it.follows }

    @Synchronized
    fun followsOf(account: Account): List<Account> = account.follows.mapNotNull { accounts[it] }

    /** Records that [viewer] opened [target]'s profile (a view of one's own profile is no visit). */
    @Synchronized
    fun visit(viewer: Account, target: Account) {
        if (viewer.uid == target.uid) return
        target.visitors.remove(viewer.uid)
        target.visitors[viewer.uid] = System.currentTimeMillis()
    }

    /** The visitors of [account], the latest first, with the time of their view. */
    @Synchronized
    fun visitorsOf(account: Account): List<Pair<Account, Long>> =
        account.visitors.entries.reversed().mapNotNull { (uid, time) -> accounts[uid]?.let { it to time } }

    @Synchronized
    fun createOrder(uid: Int, acid: Int, amount: Long): Order {
        val order = Order(UUID.randomUUID().toString().replace("-", "").substring(0, 20), uid, acid, amount)
        orders.add(order)
        return order
    }

    @Synchronized
    fun orders(): List<Order> = orders.toList()

    @Synchronized
    fun report(path: String, acid: Int?, body: String) {
        reports.add(Report(path, acid, body))
    }

    @Synchronized
    fun reports(): List<Report> = reports.toList()

    /** Who has written to whom in private chat (user/chat): sender uid to the uids it wrote to. */
    private val chats = HashMap<Int, HashSet<Int>>()

    /** Records a private message from [from] to [to]. */
    @Synchronized
    fun chat(from: Int, to: Int) {
        chats.getOrPut(from) { HashSet() }.add(to)
    }

    /** Whether [from] has ever written to [to] in private chat. */
    @Synchronized
    fun hasWritten(from: Int, to: Int): Boolean = chats[from]?.contains(to) == true

    /** The IM id of the chat room (the square), which the IM token's answer names. */
    val chatRoomId = "1"

    /** Messages a non-member may send in the chat room each day. */
    val chatRoomDailyLimit = 20

    /** Messages [account] may still send in the chat room today. */
    @Synchronized
    fun chatRoomLeft(account: Account): Int {
        if (account.chatRoomDay != today) {
            account.chatRoomDay = today
            account.chatRoomSent = 0
        }
        return chatRoomDailyLimit - account.chatRoomSent
    }

    /** Counts one chat-room message; false when today's messages are used up. */
    @Synchronized
    fun sendChatRoom(account: Account): Boolean {
        if (chatRoomLeft(account) <= 0) return false
        account.chatRoomSent++
        return true
    }

    /**
     * A call invitation (v1/invite/sent/one): who called whom, by video or voice, when (ms); when
     * the talk started (v1/invite/talkStart or its callback) and ended (v1/invite/hangup, callCancel
     * before it, or a minute the payer can't pay at v1/invite/keepLive), 0 while not.
     */
    class CallLog(val id: String, val from: Int, val to: Int, val video: Boolean, val time: Long) {
        var talkStart: Long = 0
        var end: Long = 0
    }

    private val callLogs = ArrayList<CallLog>()

    @Synchronized
    fun logCall(id: String, from: Int, to: Int, video: Boolean) {
        callLogs.add(CallLog(id, from, to, video, System.currentTimeMillis()))
    }

    @Synchronized
    fun callTalkStarted(id: String?) {
        callLogs.firstOrNull { it.id == id && it.talkStart == 0L }?.talkStart = System.currentTimeMillis()
    }

    @Synchronized
    fun callEnded(id: String?) {
        callLogs.firstOrNull { it.id == id && it.end == 0L }?.end = System.currentTimeMillis()
    }

    /** The calls [uid] made or was invited to, the latest first. */
    @Synchronized
    fun callsOf(uid: Int): List<CallLog> = callLogs.filter { it.from == uid || it.to == uid }.reversed()

    /** Closeness of two users (by their pair of uids): the coins of the gifts between them, one point per private message. */
    private val closeness = HashMap<Set<Int>, Long>()

    @Synchronized
    fun addCloseness(a: Int, b: Int, points: Long) {
        if (a == b || points <= 0) return
        closeness.merge(setOf(a, b), points, Long::plus)
    }

    /** The users close to [uid] with their closeness, the closest first. */
    @Synchronized
    fun intimatesOf(uid: Int): List<Pair<Account, Long>> =
        closeness.entries.filter { uid in it.key }.sortedByDescending { it.value }
            .mapNotNull { (pair, points) -> accounts[pair.first { it != uid }]?.let { it to points } }

    /** A chat-room message (chatroom/send): its sender, the user it mentions (0 none), its text and time (ms). */
    class RoomMessage(val from: Int, val at: Int, val msg: String, val time: Long)

    private val roomMessages = ArrayList<RoomMessage>()

    @Synchronized
    fun postRoomMessage(from: Int, at: Int, msg: String) {
        roomMessages.add(RoomMessage(from, at, msg, System.currentTimeMillis()))
    }

    /** The chat-room messages that mention [uid], the latest first. */
    @Synchronized
    fun mentionsOf(uid: Int): List<RoomMessage> = roomMessages.filter { it.at == uid }.reversed()

    companion object {
        /** Where the published release's package is served: release/<version>.apk. */
        const val RELEASE_PATH = "release/"

        /** Where the published startup ad's image is served. */
        const val AD_PATH = "ad/startup.png"

        /** Where the avatars the stand-in hands out are served: avatar/<n>.png, n below [AVATARS]. */
        const val AVATAR_PATH = "avatar/"
        const val AVATARS = 6

        /** Where the icons of the listed gifts are served: gift/<sn>.png (AgreementUrls.giftImageUrl). */
        const val GIFT_PATH = "gift/"

        /** Image [n] of [count] (an avatar, a gift's icon): a plain square of its own colour, as PNG. */
        fun plainImage(n: Int, count: Int): ByteArray {
            val image = java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB)
            for (x in 0 until 96) for (y in 0 until 96) image.setRGB(x, y, java.awt.Color.HSBtoRGB(n / count.toFloat(), 0.5f, 0.9f))
            return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
        }

        /** Where the files the app uploaded (v1/upload) are served: upload/<n>-<name>. */
        const val UPLOAD_PATH = "upload/"

        /**
         * The coins of the sign-in days 1 to 6 (the app's SignInViewModel shows the same list);
         * day 7 and on give the last one.
         */
        val SIGN_IN_COINS = longArrayOf(200, 400, 600, 800, 1000, 1000)

        /** Per-minute prices of a voice and a video call (the app's CallPriceViewModel defaults). */
        const val VOICE_PRICE = 3000L
        const val VIDEO_PRICE = 5000L
    }
}
