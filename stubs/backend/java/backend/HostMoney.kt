// Stand-in for the app's server: a host's money - what the host earned (gifts, calls), its charm, its prices and its WeChat for gifts.
package backend

import backend.Answers.REST_OK
import backend.Answers.envelope
import backend.Answers.fail
import backend.Answers.obj
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * What a host earns and sets: every income (a gift received, a paid call minute) is recorded when
 * the conch is credited ([earn]); the income pages (v1/income/getToday, getGift, getVoice,
 * getLetter: pageSize, pageNum) list them newest first. The charm value is the conch earned, its
 * level from [CHARM_LEVELS]; v1/charm/mine answers it. The price tiers of v1/charm/price/list
 * (priceType 1 message, 2 voice, 3 video) each need a charm level; v1/charm/price/update (priceType,
 * id, recorded) is refused for a tier above the caller's level, and v1/charm/price reads the prices back (the
 * lowest tier of each type until one is set); paid calls to the host are charged at its price.
 * The WeChat for gifts (v1/user/checkWeiXinStatus, v1/user/bindWeiXin) is a host's: status 3 until
 * one is submitted, then 4 (under review) until the operator sets 1 (in force) or 5 (refused);
 * users get status 0.
 */
class HostMoney(private val state: BackendState) {

    enum class Kind { GIFT, CALL, LETTER }

    class Income(val uid: Int, val kind: Kind, val amount: Long, val giftSn: Int, val giftName: String, val time: Long)

    /** A price the host may set: its id, type (1 message, 2 voice, 3 video), price and the charm level it needs. */
    data class Tier(val id: Int, val type: Int, val price: Int, val charmLevel: Int)

    /** A host's WeChat for gifts: its status (see the class comment) and the number submitted. */
    class WeChat(var status: Int = 3, var weiXin: String = "")

    val tiers: List<Tier> = listOf(
        Tier(101, 1, 0, 1), Tier(102, 1, 100, 1), Tier(103, 1, 200, 2), Tier(104, 1, 500, 3),
        Tier(201, 2, BackendState.VOICE_PRICE.toInt(), 1), Tier(202, 2, 4000, 2), Tier(203, 2, 6000, 3), Tier(204, 2, 10000, 4),
        Tier(301, 3, BackendState.VIDEO_PRICE.toInt(), 1), Tier(302, 3, 6000, 2), Tier(303, 3, 8000, 3), Tier(304, 3, 12000, 4),
    )

    private val incomes = ArrayList<Income>()
    private val prices = HashMap<Int, HashMap<Int, Tier>>()
    private val weChats = HashMap<Int, WeChat>()

    /** Credits [amount] conch to [receiver] and records it as income of [kind]. */
    @Synchronized
    fun earn(receiver: BackendState.Account, kind: Kind, amount: Long, gift: BackendState.Gift? = null) {
        receiver.conch += amount
        incomes.add(Income(receiver.uid, kind, amount, gift?.sn ?: 0, gift?.name ?: "", System.currentTimeMillis()))
    }

    @Synchronized
    fun incomesOf(uid: Int): List<Income> = incomes.filter { it.uid == uid }.reversed()

    /** The charm value of [uid]: all the conch it earned. */
    @Synchronized
    fun charm(uid: Int): Long = incomes.filter { it.uid == uid }.sumOf { it.amount }

    fun charmLevel(uid: Int): Int = CHARM_LEVELS.count { charm(uid) >= it }

    /** The price [uid] set for [type], the lowest tier until one is set. */
    @Synchronized
    fun price(uid: Int, type: Int): Tier = prices[uid]?.get(type) ?: tiers.filter { it.type == type }.minByOrNull { it.price }!!

    /** The host's WeChat for gifts; null for a user. */
    @Synchronized
    fun weChat(account: BackendState.Account): WeChat? =
        if (account.userType == 1) weChats.getOrPut(account.uid) { WeChat() } else null

    /** The answer of a host-money path, or null when it is not one of them. */
    fun answer(user: BackendState.Account, call: Call): JsonElement? = when (call.path.trimStart('/')) {
        "v1/income/getToday" -> ok(obj(
            "todayIncome" to incomesOf(user.uid).filter { sameDay(it.time) }.sumOf { it.amount }.toString(),
            "withDrawOpen" to if (user.userType == 1) 1 else 0,
            "withDrawUrl" to if (user.userType == 1) call.servedUrl(WITHDRAW_PAGE) else "",
        ))
        "v1/income/getGift" -> ok(page(user, call, Kind.GIFT) { obj("giftSn" to it.giftSn, "giftName" to it.giftName,
            "recvAmount" to it.amount, "addTime" to format(it.time), "thawTime" to null, "status" to 1) }
            .apply { addProperty("todayRiskIncome", 0); addProperty("riskIncome", 0) })
        "v1/income/getVoice" -> ok(page(user, call, Kind.CALL) { obj("incomeAmount" to it.amount, "addTime" to format(it.time)) })
        "v1/income/getLetter" -> ok(page(user, call, Kind.LETTER) { obj("incomeAmount" to it.amount, "addTime" to format(it.time)) })
        "v1/charm/mine" -> charm(user.uid).let { value ->
            val level = charmLevel(user.uid)
            val next = CHARM_LEVELS.getOrNull(level)
            ok(obj("charmLevel" to level, "nextCharmLevel" to if (next != null) level + 1 else level,
                "charmNum" to value, "nextCharmNum" to (next ?: value)))
        }
        "v1/charm/price" -> ok(obj("imChatPrice" to price(user.uid, 1).price, "voiceChatPrice" to price(user.uid, 2).price,
            "videoChatPrice" to price(user.uid, 3).price))
        "v1/charm/price/list" -> ok(obj("charmLevel" to charmLevel(user.uid), "list" to JsonArray().apply {
            tiers.filter { it.type == call.intParam("priceType") }.forEach { add(obj("id" to it.id, "price" to it.price, "charmLevel" to it.charmLevel)) }
        }))
        "v1/charm/price/update" -> updatePrice(user, call)
        "v1/user/checkWeiXinStatus" -> ok(weChat(user).let { wx ->
            obj("status" to (wx?.status ?: 0), "weiXin" to wx?.weiXin, "msg" to "")
        })
        "v1/user/bindWeiXin" -> bindWeChat(user, call)
        else -> null
    }

    private fun updatePrice(user: BackendState.Account, call: Call): JsonElement {
        state.report(call.path, null, call.rawBody)
        if (user.userType != 1) return fail(100400, "仅主播可设置价格")
        val tier = tiers.firstOrNull { it.id == call.intParam("id") && it.type == call.intParam("priceType") }
            ?: return fail(100400, "价格不存在")
        if (tier.charmLevel > charmLevel(user.uid)) return fail(100400, "魅力等级不足")
        synchronized(this) { prices.getOrPut(user.uid) { HashMap() }[tier.type] = tier }
        return ok(obj())
    }

    private fun bindWeChat(user: BackendState.Account, call: Call): JsonElement {
        val wx = weChat(user) ?: return fail(100400, "仅主播可设置微信")
        val weiXin = call.param("weiXin").orEmpty().trim()
        if (weiXin.isEmpty()) return fail(100400, "微信号不能为空")
        synchronized(this) {
            if (wx.status != 3 && wx.status != 5) return fail(100400, "微信号审核中或已生效")
            wx.weiXin = weiXin
            wx.status = 4
        }
        return ok(obj("status" to 4, "msg" to "提交成功，请等待审核"))
    }

    private fun page(user: BackendState.Account, call: Call, kind: Kind, item: (Income) -> JsonElement): com.google.gson.JsonObject {
        val all = incomesOf(user.uid).filter { it.kind == kind }
        val size = (call.intParam("pageSize") ?: 20).coerceAtLeast(1)
        val pageNo = (call.intParam("pageNum", "pageNo") ?: 1).coerceAtLeast(1)
        val list = JsonArray().apply { all.drop((pageNo - 1) * size).take(size).forEach { add(item(it)) } }
        return obj("list" to list, "totalPage" to (all.size + size - 1) / size, "totalRows" to all.size)
    }

    private fun sameDay(time: Long) = java.time.Instant.ofEpochMilli(time).atZone(java.time.ZoneId.systemDefault()).toLocalDate() == state.today

    private fun format(time: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(time))

    private fun ok(data: JsonElement?) = envelope(REST_OK, "", data)

    companion object {
        /** The charm value each level needs: level 1 from 0, level 2 from 1000, and so on. */
        val CHARM_LEVELS = longArrayOf(0, 1000, 10000, 50000, 200000)

        /** The withdraw page getToday points a host at. */
        const val WITHDRAW_PAGE = "h5/withdraw.html"
    }
}
