package jobs.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Area B: home and discovery, from the main page's first tab. */
class HomeJobsTest : MainPageTest() {

    /**
     * B1, B2: the social tab shows nearby + new-user tabs and lists the other users, each row's parts apart; a live
     * host's row runs its live icon; the voice signature a user recorded plays from her row by finger; greeting her by
     * finger (the unread hint of a waiting message clear of her row) is sent, then chat opens.
     */
    @Test
    fun socialTabListsPeopleGreetsThenChats() {
        val bea = other("Bea", "女").also { backend.state.startSession(it) }
        send(bea, "v1/user/profile/update", """{"audioAddress":"http://localhost/voice/bea.m4a","audioTime":5}""")
        other("Cara", "女").apply { userType = 1; live = 1 }
        messageFrom(someone("Dan").imId, "[chat]still up?")
        val main = mainPage()
        val texts = texts(main)
        assertTrue(texts.containsAll(listOf("附近", "新人")))

        val list = { main.findViewById<RecyclerView>(R.id.recycler_dating) }
        val row = row(list, "Bea")
        // The row's parts (avatar, nickname, status, location, voice signature, greet button) lie apart.
        assertApart((0 until (row as android.view.ViewGroup).childCount).map(row::getChildAt).filter { it.isShown && !rect(it).isEmpty })
        val live = row(list, "Cara").findViewById<android.widget.ImageView>(R.id.live_status)
        assertTrue((live.drawable as android.graphics.drawable.AnimationDrawable).isRunning)
        touch(live)
        touch(row.findViewById(R.id.signature_or_audio))
        waitFor { org.robolectric.Shadows.shadowOf(row(list, "Bea").findViewById<View>(R.id.toggle_audio_play).background).createdFromResId == R.drawable.social_audio_pause }

        waitFor { main.findViewById<View>(R.id.unread_conversation_view).isShown }
        touch(row.findViewById(R.id.chat_or_greet))
        waitFor { bea.uid in me().greeted }

        // The row now offers chat: a second tap opens the conversation with Bea.
        var chat: android.content.Intent? = null
        waitFor {
            touch(row.findViewById(R.id.chat_or_greet))
            chat = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className?.endsWith("ConversationActivity") == true }
            chat != null
        }
        assertTrue(chat!!.extras!!.get("target_user").toString().contains(bea.uid.toString()))
    }

    /** B5: the banner's video entry opens the girl list, four at a time, the last two of six on 换一批; calling one with no coins is refused and offers recharge, with coins opens the caller's video call. */
    @Test
    fun chooseGirlListsHostsAndShortBalanceOffersRecharge() {
        val cara = other("Cara", "女")
        other("Dan", "男")
        (1..5).forEach { other("G$it", "女") }
        val main = mainPage()
        waitFor { main.findViewById<View>(R.id.video_match_view) != null }
        touch(main.findViewById(R.id.video_match_view))
        val choose = open(nextScreen())
        var name: View? = null
        waitFor { name = viewShowing(choose.window.decorView, "Cara"); name != null }
        assertEquals(null, viewShowing(choose.window.decorView, "Dan"))

        val item = generateSequence(name) { it.parent as? View }.first { it.parent is RecyclerView }
        item.findViewById<View>(R.id.video_call).performClick()
        waitFor { dialogTexts().contains("当前余额不足") }
        assertTrue(dialogTexts().contains("去充值"))
        assertAlertApart("当前余额不足")

        // With the coins for a minute, the call goes out and the caller's video call screen opens on it.
        backend.state.grant(me(), 12_000)
        Thread.sleep(1100) // past the double-tap guard
        item.findViewById<View>(R.id.video_call).performClick()
        val call = nextScreen()
        assertEquals("com.welvidor.natives.ivp.audio.video.VideoCallActivity", call.component!!.className)
        val info = call.getParcelableExtra<com.welvidor.ivp.core.data.AudioCallInfo>("CALL_INFO")!!
        assertEquals(cara.uid, info.peer!!.userId)
        assertEquals(me().uid.toString(), info.callerUserId)
        assertEquals(false, info.inviteCall)
        assertEquals(backend.state.callsOf(cara.uid).single().id, info.inviteId)

        Thread.sleep(1100) // past the double-tap guard
        touch(choose.findViewById(R.id.refresh_button))
        waitFor { viewShowing(choose.window.decorView, "G5") != null }
        assertTrue(viewShowing(choose.window.decorView, "G4") != null)
    }

    /** B6: a recharge broadcast of the IM server scrolls onto the home message wall, then a gift broadcast with its gift line (once the gift's icon loads). */
    @Test
    fun messageWallShowsBroadcasts() {
        val bea = other("Bea", "女")
        val main = mainPage()
        waitFor { main.findViewById<View>(R.id.message_wall_view) != null }
        receiveSignal("[tv  ]" + """{"type":2,"sendUserId":${bea.uid},"sendNickName":"Bea","sendAvatar":"","expireTime":5}""")
        waitFor { texts(main).any { it.contains("Bea") && it.contains("充值任务") } }
        val gift = backend.state.gifts[2]
        receiveSignal("[tv  ]" + """{"type":1,"sendUserId":${bea.uid},"sendNickName":"Bea","sendAvatar":"","recvNickName":"Ann","giftSn":${gift.sn},"giftName":"${gift.name}","giftNum":3,"expireTime":5}""")
        waitFor { texts(main).any { it.contains("3个") && it.contains(gift.name) } }
    }

    /** B7: the Mine tab's customer service opens the in-app web page on its address; the page's bridge, and a link to another host, open the system browser. */
    @Test
    fun customerServiceOpensWebPageWithBridge() {
        val main = mainPage()
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation)
            .selectedItemId = R.id.action_page_mine
        var entry: View? = null
        waitFor { entry = main.findViewById(R.id.item_customer_service); entry?.isShown == true }
        entry!!.performClick()
        val page = nextScreen()
        assertEquals("com.welvidor.natives.ivp.common.activity.IvpWebViewActivity", page.component!!.className)
        val web = open(page)
        val webView = generateSequence(listOf(web.window.decorView)) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<android.webkit.WebView>().first()
        val shadow = org.robolectric.Shadows.shadowOf(webView)
        assertTrue(shadow.lastLoadedUrl.startsWith("https://wpa1.qq.com/"))
        val bridge = shadow.getJavascriptInterface("android")
        bridge.javaClass.getMethod("toSysBrowser", String::class.java).invoke(bridge, "https://example.org/help")
        val browser = nextScreen()
        assertEquals(android.content.Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.org/help", browser.dataString)
        // A link to another host goes to the browser, away from the bridge; one on the page's host stays.
        val client = shadow.webViewClient
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.org/pay"))
        assertEquals("https://example.org/pay", nextScreen().dataString)
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://wpa1.qq.com/more"))
    }

    private fun shadowOf(a: android.app.Application) = org.robolectric.Shadows.shadowOf(a)

    /** E2: a host's row on the home list opens her user detail, which asks the server for her profile (the server counts the visit) and shows whose it is; 关注 follows her (已关注), 取消关注 unfollows, a reopened profile shows the follow; 发消息 opens the chat with her; another's row opens the social profile. */
    @Test
    fun hostRowOpensUserDetail() {
        val bea = other("Bea", "女").also { it.userType = 1 }
        other("Cara", "女").also { it.follows += bea.uid; bea.follows += it.uid }
        val main = mainPage()
        fun tapRow(name: String): android.content.Intent {
            var row: View? = null
            waitFor { row = main.findViewById<RecyclerView>(R.id.recycler_dating)?.let { rowShowing(it, name) }; row != null }
            row!!.performClick()
            return nextScreen()
        }
        assertEquals(com.welvidor.natives.ivp.profile.SocialProfileActivity::class.java.name, tapRow("Cara").component!!.className)
        val detail = tapRow("Bea")
        assertEquals(com.welvidor.natives.ivp.profile.ProfileActivity::class.java.name, detail.component!!.className)
        val profile = open(detail)
        waitFor { me().uid in bea.visitors && viewShowing(profile.window.decorView, "发消息") != null }
        assertTrue(texts(profile).containsAll(listOf("Bea", bea.uid.toString(), "粉丝 1", "关注 1")))
        val header = viewShowing(profile.window.decorView, "Bea")!!.parent as android.view.ViewGroup
        assertTrue((0 until header.childCount).map(header::getChildAt).any { it is android.widget.ImageView && it.isShown &&
            org.robolectric.Shadows.shadowOf(it.drawable).createdFromResId == R.drawable.level_host_1 })
        viewShowing(profile.window.decorView, "关注")!!.performClick()
        waitFor { bea.uid in me().follows && viewShowing(profile.window.decorView, "已关注") != null }
        val again = open(tapRow("Bea"))
        waitFor { viewShowing(again.window.decorView, "已关注") != null }
        viewShowing(again.window.decorView, "已关注")!!.performClick()
        tapDialogText("取消关注")
        waitFor { bea.uid !in me().follows && viewShowing(again.window.decorView, "关注") != null }
        profile.findViewById<View>(R.id.send_message_layout).performClick()
        val chat = nextScreen()
        assertEquals("com.welvidor.rongim.conversation.ConversationActivity", chat.component!!.className)
        assertEquals("Bea", chat.getParcelableExtra<com.welvidor.ivp.core.data.IMUser>("target_user")!!.nickname)
    }
}
