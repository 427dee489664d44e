package jobs.calls

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.BackendState
import backend.HostMoney
import com.welvidor.natives.ivp.common.pay.SocialRechargeDialogFragment
import com.welvidor.natives.ivp.R
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import jobs.home.MainPageTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Area C: calls, started where the app starts them (home entries and the IM call signals). */
class CallJobsTest : MainPageTest() {

    /** The call screens among the screens the app started since the last look. */
    private fun callScreens() = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        .filter { it.component?.className == "com.welvidor.natives.ivp.audio.calling.AudioCallingActivity" }

    private fun nextStarted(): Intent? { shadowOf(android.os.Looper.getMainLooper()).idle(); return shadowOf(app).nextStartedActivity }

    /** The matching screen as the girl list's "一键匹配" opens it. */
    private fun matchingScreen(coins: Long = 0): Activity {
        val main = mainPage()
        backend.state.grant(me(), coins)
        waitFor { main.findViewById<View>(R.id.video_match_view) != null }
        touch(main.findViewById(R.id.video_match_view))
        val choose = open(nextScreen())
        choose.findViewById<View>(R.id.match_button).performClick()
        val match = nextScreen()
        assertEquals("com.welvidor.natives.ivp.audio.matching.UserMatchingActivity", match.component!!.className)
        return open(match)
    }

    /** C1: a video match with too few coins is refused and offers recharge (its message and buttons apart); leaving the screen (取消匹配, apart from 正在匹配…) cancels the match. */
    @Test
    fun videoMatchWithShortBalanceOffersRechargeExitCancels() {
        val match = matchingScreen()
        waitFor { dialogTexts().contains("当前余额不足") }
        assertAlertApart("当前余额不足")
        assertTrue(backend.state.reports().any { it.path.endsWith("matching/launch") && it.body.contains("\"avType\":1") })
        touch(dialogWith("当前余额不足").findViewById(R.id.btn_negativeButton))
        assertApart(listOf(match.findViewById(R.id.matching), match.findViewById(R.id.stop_match)))
        touch(match.findViewById(R.id.stop_match))
        waitFor { backend.state.reports().any { it.path.endsWith("matching/cancel") } }
        assertTrue(match.isFinishing)
    }

    /**
     * C1, C2: a paid video match runs until a host takes it (her 确认匹配) and the server's MATCH_SUCCESS
     * opens the video call; it stays up across heartbeats, pays the first minute at the talk start and
     * each further started minute (earned by the host), and hanging up ends it.
     */
    @Test
    fun videoMatchTakenByHostRunsPaysAndHangsUp() {
        val bea = other("Bea", "女").also { backend.state.startSession(it) }
        val price = backend.state.hostMoney.price(bea.uid, 3).price.toLong()
        val again = matchingScreen(coins = 10 * price)
        waitFor { backend.state.reports().any { it.path.endsWith("matching/launch") } }
        assertNull(dialogTexts().firstOrNull { it == "当前余额不足" })
        send(bea, "v2/audiovideo/matching/auto/recv", """{"avType":1}""")
        val invite = backend.state.callsOf(bea.uid).single()
        val calling by lazy {
            val call = generateSequence { nextStarted() }.first { it.component != null && !it.component!!.className.endsWith("UserMatchingActivity") }
            assertEquals("com.welvidor.natives.ivp.audio.video.VideoCallActivity", call.component!!.className)
            open(call)
        }
        hostAnswers(bea, invite.id, video = true, action = 31) { calling.findViewById<View>(R.id.hangup).isShown }
        assertTrue(again.isFinishing)
        waitFor { invite.talkStart > 0 }
        assertEquals(9 * price, me().coins)
        waitFor { keepLives(invite.id) >= 3 }
        assertFalse(calling.isFinishing)
        paysThenHangsUp(calling, invite, bea, minutes = 2)
    }

    /** C1: a paid match the user leaves is cancelled: a host's later 确认匹配 makes no call of it. */
    @Test
    fun cancelledMatchLeavesNothingWaiting() {
        val bea = other("Bea", "女").also { backend.state.startSession(it) }
        val match = matchingScreen(coins = 10_000)
        waitFor { backend.state.reports().any { it.path.endsWith("matching/launch") } }
        touch(match.findViewById(R.id.stop_match))
        waitFor { backend.state.reports().any { it.path.endsWith("matching/cancel") } }
        send(bea, "v2/audiovideo/matching/auto/recv", """{"avType":1}""")
        assertTrue(backend.state.callsOf(bea.uid).isEmpty())
    }

    /**
     * The host's answer to the user's call, as the other phone gives it: the server's CONNECT_SUCCESS
     * signal (or [action]: MATCH_SUCCESS, 31), then, once the app is in the call's room ([inCall]), the engine's report of her user and stream there.
     */
    private fun hostAnswers(host: BackendState.Account, inviteId: String, video: Boolean, action: Int = 30, inCall: () -> Boolean) {
        receiveSignal("[call]" + """{"actionType":$action,"inviteId":"$inviteId","startTime":${now()},"expireTime":${now() + 60},"mediaType":${if (video) 1 else 0},
            "fromUrl":"s${me().uid}","toUrl":"s${host.uid}","from":{"userId":${me().uid},"nickName":"me"},"to":{"userId":${host.uid},"nickName":"${host.nickName}"}}""")
        waitFor(inCall)
        val engine = ZegoExpressEngine.getEngine()!!
        val handler = ZegoExpressEngine::class.java.getDeclaredField("eventHandler").apply { isAccessible = true }.get(engine) as IZegoEventHandler
        handler.onRoomUserUpdate(inviteId, ZegoUpdateType.ADD, arrayListOf(ZegoUser("${host.uid}")))
        handler.onRoomStreamUpdate(inviteId, ZegoUpdateType.ADD, arrayListOf(ZegoStream()), JSONObject())
    }

    /** The heartbeats the app sent for [inviteId]. */
    private fun keepLives(inviteId: String) = backend.state.reports().count { it.path.endsWith("invite/keepLive") && it.body.contains(inviteId) }

    /**
     * Just over [minutes] - 1 minutes into the talk of the user's video call of [host], the next heartbeat
     * pays [minutes] minutes of the user's ten (earned by her); then hanging up, once confirmed, ends the call.
     */
    private fun paysThenHangsUp(calling: Activity, invite: BackendState.CallLog, host: BackendState.Account, minutes: Int) {
        val price = backend.state.hostMoney.price(host.uid, 3).price.toLong()
        invite.talkStart -= (minutes - 1) * 60_000L + 1_000
        waitFor { me().coins == (10 - minutes) * price }
        assertEquals(minutes * price, backend.state.hostMoney.incomesOf(host.uid).filter { it.kind == HostMoney.Kind.CALL }.sumOf { it.amount })
        touch(calling.findViewById(R.id.hangup))
        waitFor { dialogTexts().contains("是否结束本次视频通话？") }
        assertAlertApart("是否结束本次视频通话？")
        tapDialogText("挂断")
        waitFor { calling.isFinishing }
        assertTrue(backend.state.reports().any { it.path.endsWith("invite/hangup") && it.body.contains(invite.id) })
        assertTrue(invite.end > 0)
    }

    /**
     * C7: the user's own video call from the girl list, answered by the host, shows the in-call
     * controls and the running timer and starts the talk; a low-balance warning shows its countdown apart from the tip; the mic button mutes the
     * microphone and 充值 opens the recharge sheet; it stays up across heartbeats, each
     * started minute is paid (three for just over two, earned by the host), and hanging up ends it.
     */
    @Test
    fun videoCallAnsweredRunsPaysEachMinuteAndHangsUp() {
        val cara = other("Cara", "女")
        val main = mainPage()
        val price = backend.state.hostMoney.price(cara.uid, 3).price.toLong()
        backend.state.grant(me(), 10 * price)
        waitFor { main.findViewById<View>(R.id.video_match_view) != null }
        touch(main.findViewById(R.id.video_match_view))
        val choose = open(nextScreen())
        row(choose.window.decorView, "Cara").findViewById<View>(R.id.video_call).performClick()
        val calling = open(nextScreen())
        val invite = backend.state.callsOf(cara.uid).single()
        hostAnswers(cara, invite.id, video = true) { calling.findViewById<View>(R.id.hangup).isShown }
        assertTrue(calling.findViewById<View>(R.id.more).isShown && !calling.findViewById<View>(R.id.cancel).isShown)
        // The server warns that the balance runs short: its countdown shows apart from the civility tip; the user closes it.
        receiveSignal("[call]" + """{"actionType":17,"inviteId":"${invite.id}","lessTime":600,"mediaType":1,
            "from":{"userId":${me().uid},"nickName":"me"},"to":{"userId":${cara.uid},"nickName":"Cara"}}""")
        waitFor { calling.findViewById<View>(R.id.countdown).isShown && calling.findViewById<View>(R.id.tip).isShown }
        assertApart(listOf(calling.findViewById(R.id.tip), calling.findViewById(R.id.insufficient_layout)))
        touch(calling.findViewById<View>(R.id.insufficient_layout).findViewById(R.id.close))
        assertFalse(calling.findViewById<View>(R.id.countdown).isShown)
        val timer = calling.findViewById<TextView>(R.id.duration)
        waitFor { invite.talkStart > 0 && timer.isShown && timer.text.isNotEmpty() }
        val started = timer.text.toString()
        waitFor { keepLives(invite.id) >= 3 }
        assertFalse(calling.isFinishing)
        assertNotEquals(started, timer.text.toString())
        // The mic button mutes the user's microphone; 充值 opens the recharge sheet.
        touch(calling.findViewById(R.id.mic))
        assertTrue(ZegoExpressEngine.getEngine()!!.isMicrophoneMuted)
        touch(calling.findViewById(R.id.quick_recharge))
        waitFor { dialogs(calling).any { it is SocialRechargeDialogFragment } }
        dialogs(calling).forEach { it.dismiss() }
        paysThenHangsUp(calling, invite, cara, minutes = 3)
    }

    /**
     * C6: the user's own voice call from the chat, answered by the host, runs on its screen (the
     * timer, the hang-up button, the talk start; the panel toggle opens the panel, report sends the
     * chosen reason); with coins for one minute only, the call ends when the second minute can't be paid.
     */
    @Test
    fun voiceCallAnsweredEndsWhenTheNextMinuteCantBePaid() {
        val bob = other("Bob", "女").also { it.userType = 1 }
        messageFrom("etp${bob.uid}", "[chat]hi ann")
        val main = mainPage()
        val price = backend.state.hostMoney.price(bob.uid, 2).price.toLong()
        backend.state.grant(me(), price)
        val chat = openChat(main, "Bob") as androidx.fragment.app.FragmentActivity
        until { chat.findViewById<View>(R.id.im_input_call).hasOnClickListeners() }
        touch(chat.findViewById(R.id.im_input_call))
        waitFor { dialogTexts().any { it.startsWith("语音通话") } }
        tapDialogText(dialogTexts().first { it.startsWith("语音通话") })
        val calling = open(nextScreen())
        val invite = backend.state.callsOf(bob.uid).single()
        hostAnswers(bob, invite.id, video = false) { calling.findViewById<View>(R.id.hang_up_button).isShown }
        waitFor { invite.talkStart > 0 && calling.findViewById<TextView>(R.id.timer_text).text.isNotEmpty() }
        assertEquals(0L, me().coins)
        touch(calling.findViewById(R.id.panel_toggle))
        assertTrue(calling.findViewById<View>(R.id.panel).isShown)
        touch(calling.findViewById(R.id.report))
        tapDialogText("广告骚扰")
        waitFor { backend.state.reports().any { it.path.endsWith("setup/report") && it.body.contains("\"toUserId\":\"${bob.uid}\"") } }
        waitFor { keepLives(invite.id) >= 1 }
        assertFalse(calling.isFinishing)

        invite.talkStart -= 61_000
        waitFor { calling.isFinishing }
        assertTrue(invite.end > 0)
        assertEquals(price, backend.state.hostMoney.incomesOf(bob.uid).filter { it.kind == HostMoney.Kind.CALL }.sumOf { it.amount })
    }

    /** C3: the server's video-match window offers matching; its button opens the matching screen. */
    @Test
    fun systemMatchWindowLeadsToMatching() {
        val bea = other("Bea", "女")
        val main = mainPage() as androidx.fragment.app.FragmentActivity
        callSignal(45, bea, video = true)
        tapInDialog(main, R.id.match_button)
        val next = nextScreen()
        assertEquals("com.welvidor.natives.ivp.audio.matching.UserMatchingActivity", next.component!!.className)
    }

    /** C4, C6: an invite to a voice call is shown; accepting it with no coins asks to recharge, with coins opens the call, which hangs up on confirmation. */
    @Test
    fun callInviteAcceptedNeedsCoinsThenOpensVoiceCall() {
        val bea = other("Bea", "女")
        mainPage()
        callSignal(40, bea)
        val invite = open(nextScreen())
        assertTrue(texts(invite).contains("Bea 邀请你音频通话"))

        invite.findViewById<View>(R.id.accept_button).performClick()
        waitFor { dialogTexts().contains("去充值") }

        backend.state.grant(me(), 10_000)
        invite.findViewById<View>(R.id.accept_button).performClick()
        val call = nextScreen()
        assertEquals("com.welvidor.natives.ivp.audio.calling.AudioCallingActivity", call.component!!.className)
        val calling = open(call)
        assertTrue(texts(calling).contains("Bea"))

        // Hanging up, once confirmed, ends the call on the server.
        calling.findViewById<View>(R.id.hang_up_button).performClick()
        waitFor { dialogTexts().contains("是否确认挂断？") }
        val dialog = dialogWith("是否确认挂断？")
        viewShowing(dialog.window!!.decorView, calling.getString(R.string.imi_common_button_ok))!!.performClick()
        waitFor { backend.state.reports().any { it.path.endsWith("invite/hangup") } }

    }

    /**
     * C4 (outgoing), C8: a video call from the chat's call button first shows the fee hint with the
     * peer's price; cancel calls nobody, confirm opens the caller's video call screen, whose cancel
     * ends the call; once "don't show again" is ticked, the next call goes out without the hint.
     */
    @Test
    fun chatVideoCallShowsFeeHintThenOpensCallScreen() {
        val bob = other("Bob", "女").also { it.userType = 1 }
        messageFrom("etp${bob.uid}", "[chat]hi ann")
        val main = mainPage()
        backend.state.grant(me(), 12_000)
        val chat = openChat(main, "Bob") as androidx.fragment.app.FragmentActivity
        until { chat.findViewById<View>(R.id.im_input_call).hasOnClickListeners() }
        val price = backend.state.hostMoney.price(bob.uid, 3).price
        fun videoCall() {
            Thread.sleep(1100) // past the double-tap guard
            touch(chat.findViewById(R.id.im_input_call))
            waitFor { dialogTexts().any { it.startsWith("视频通话") } }
            assertEquals(listOf("视频通话（${price}金豆/分钟）", "语音通话（${backend.state.hostMoney.price(bob.uid, 2).price}金豆/分钟）"), dialogTexts().filter { it.contains("通话") })
            tapDialogText(dialogTexts().first { it.startsWith("视频通话") })
        }
        videoCall()
        waitFor { dialogTexts().any { it.contains("视频通话每分钟扣除${price}金豆") } }
        tapInDialog(chat, R.id.cancel_button)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(backend.state.callsOf(bob.uid).isEmpty())

        videoCall()
        waitFor { dialogTexts().any { it.contains("视频通话每分钟扣除") } }
        assertApart(listOf(R.id.title_text, R.id.fee_text, R.id.hide_fee_check_box, R.id.cancel_button, R.id.confirm_button).map { inDialog<View>(chat, it) })
        inDialog<android.widget.CheckBox>(chat, R.id.hide_fee_check_box).performClick()
        tapInDialog(chat, R.id.confirm_button)
        val call = nextScreen()
        assertEquals("com.welvidor.natives.ivp.audio.video.VideoCallActivity", call.component!!.className)
        assertEquals(bob.uid, call.getParcelableExtra<com.welvidor.ivp.core.data.AudioCallInfo>("CALL_INFO")!!.peer!!.userId)
        // The user is the caller: the calling text and the cancel button; cancel ends the invite and the screen.
        val calling = open(call)
        waitFor { calling.findViewById<View>(R.id.cancel).isShown }
        assertTrue(texts(calling).contains("视频通话正在呼叫中…"))
        calling.findViewById<View>(R.id.cancel).performClick()
        waitFor { calling.isFinishing }
        assertTrue(backend.state.reports().any { it.path.endsWith("invite/callCancel") && it.body.contains("\"type\":0") })
        assertTrue(backend.state.callsOf(bob.uid).first().end > 0)

        videoCall()
        assertEquals("com.welvidor.natives.ivp.audio.video.VideoCallActivity", nextScreen().component!!.className)
        assertTrue(dialogTexts().none { it.contains("视频通话每分钟扣除") })
        assertEquals(2, backend.state.callsOf(bob.uid).size)
    }

    /**
     * C5, C10: a fresh incoming voice call opens the call screen and rings; an expired one is dropped.
     * On the screen the panel toggle hides the panel and a tap on the background brings it back, as
     * the toggle does once the call hides it; accept answers the call (decline, on the next one,
     * refuses it); once in the call, report sends the chosen reason and hang-up, confirmed, ends it.
     */
    @Test
    fun incomingCallOpensCallScreenAndRingsExpiredDropped() {
        val bea = other("Bea", "女")
        mainPage()
        callSignal(11, bea, expire = now() - 1, invite = "inv0")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(callScreens().firstOrNull())

        fun ringing(invite: String): Activity {
            callSignal(11, bea, invite = invite)
            var screen: Intent? = null
            waitFor { screen = callScreens().firstOrNull(); screen != null }
            return open(screen!!)
        }
        fun answered(invite: String, recvType: Int) = backend.state.reports().any { it.path.endsWith("invite/recvJoin/one") && it.body.contains(invite) && it.body.contains("\"recvType\":$recvType") }
        val calling = ringing("inv1")
        assertEquals("com.welvidor.ivp.core.AudioRingService", shadowOf(app).nextStartedService.component!!.className)
        val panel = calling.findViewById<View>(R.id.panel)
        touch(calling.findViewById(R.id.panel_toggle))
        assertFalse(panel.isShown)
        (panel.parent as View).performClick()
        assertTrue(panel.isShown)
        touch(calling.findViewById(R.id.accept))
        waitFor { answered("inv1", 1) }
        callSignal(30, bea, invite = "inv1") // the server's CONNECT_SUCCESS: both sides go into the call's room
        waitFor { calling.findViewById<View>(R.id.hang_up).isShown }
        assertFalse(panel.isShown)
        touch(calling.findViewById(R.id.panel_toggle))
        assertTrue(panel.isShown)
        touch(calling.findViewById(R.id.report))
        tapDialogText("诈骗")
        waitFor { backend.state.reports().any { it.path.endsWith("setup/report") && it.body.contains("${bea.uid}") } }
        touch(calling.findViewById(R.id.hang_up))
        waitFor { dialogTexts().contains("是否确认挂断？") }
        assertAlertApart("是否确认挂断？")
        touch(dialogWith("是否确认挂断？").findViewById(R.id.btn_positiveButton))
        waitFor { backend.state.reports().any { it.path.endsWith("invite/hangup") && it.body.contains("inv1") } }

        Thread.sleep(1100) // past the double-tap guard
        touch(ringing("inv2").findViewById(R.id.decline))
        waitFor { answered("inv2", 0) }
    }
}
