package jobs.chat

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.auth.ConnectionStatusEvent
import app.common.ActivityNavigator
import app.im.UserSessionStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvidor.natives.ivp.R
import io.rong.imlib.RongIMClient
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.ProgramTest

/** Area D (chat & IM): the message tab, the private chat and what hangs off it. */
class ChatJobsTest : ProgramTest() {

    /** Registers [name] with the backend stand-in (its uid); the one signed in last is the user. */
    private fun account(phone: String, name: String): Int = signIn(phone, name = name)

    /** Ann, signed in after the others (on this phone before her), on the main page as she starts the app. */
    private fun annOnMainPage(): Activity {
        signIn("13800000001", name = "Ann")
        return mainPage()
    }

    /** The view of [id] the user sees: the last drawn one (the chat room's input bar is inflated twice, one over the other). */
    private fun <T : View> View.topmost(id: Int): T? {
        val below = (this as? android.view.ViewGroup)?.let { g -> (g.childCount - 1 downTo 0).firstNotNullOfOrNull { g.getChildAt(it).topmost<T>(id) } }
        @Suppress("UNCHECKED_CAST")
        return below ?: if (this.id == id) this as T else null
    }

    private fun send(chat: Activity, text: String) {
        chat.window.decorView.topmost<EditText>(R.id.im_input_edit)!!.setText(text)
        touch(chat.window.decorView.topmost<View>(R.id.im_input_send)!!)
    }

    /**
     * D1: the message tab lists the conversations with the senders' names and last messages as the
     * user reads them (no message tag, a video named so), shows no network hint while IM is
     * connected and shows it when IM is not; a tap opens the chat (D2), and back from it the row
     * shows the user's own text; messages arriving while the tab shows update their rows (a first
     * one adds its row) and count unread until the chat is opened.
     */
    @Test
    fun messageTabListsConversationsAndOpensTheChat() {
        val bob = account("13800000002", "Bob")
        val cid = account("13800000012", "Cid")
        messageFrom(bob, "[chat]hello ann")
        val main = annOnMainPage()
        val item = conversationItem(main, "Bob")
        assertTrue(textsOf(item).toString(), textsOf(item).contains("hello ann"))
        val hint = main.findViewById<View>(R.id.network_offline_hint)
        until { !hint.isShown } // once IM's connected status has reached the tab
        val chat = openChat(main, "Bob")
        assertEquals("com.welvidor.rongim.conversation.ConversationActivity", chat.javaClass.name)
        assertEquals("$bob", chat.intent.getParcelableExtra<com.welvidor.ivp.core.data.IMUser>("target_user")!!.imUserId)
        send(chat, "see you soon")
        until { texts(chat).any { it.contains("see you soon") } }
        leave(chat)
        until { "see you soon" in textsOf(conversationItem(main, "Bob")) }
        messageFrom(bob, "[chat]hello?")
        // The row lands before the next message: the list maps each arrival with a wait for the remark, so two at once may land out of order.
        until { "hello?" in textsOf(conversationItem(main, "Bob")) }
        messageFrom(bob, "[chat]still there?")
        messageFrom(cid, """[vdo ]{"url":"http://cdn.example/v.mp4"}""", extra = """{"version":"2.0"}""")
        fun badge(name: String) = conversationItem(main, name).findViewById<android.widget.TextView>(R.id.tv_item_conversation_count).takeIf { it.isShown }?.text
        until { "still there?" in textsOf(conversationItem(main, "Bob")) && "[视频]" in textsOf(conversationItem(main, "Cid")) }
        assertEquals("2" to "1", "${badge("Bob")}" to "${badge("Cid")}")
        // Cid's video pops its card over the main page (D6), once his profile has come; the user lets it go.
        assertEquals("com.welvidor.rongim.message.MessageDialogActivity", nextScreen().component!!.className)
        leave(openChat(main, "Bob"))
        until { badge("Bob") == null }
        // IM reports it is no longer connected (here: signed in elsewhere), as RongIMGlobalManager posts it.
        EventBus.getDefault().postSticky(ConnectionStatusEvent(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT))
        until { hint.isShown }
    }

    /**
     * D2: the chat shows its messages between the toolbar and the input bar; a text typed in the chat goes to the server and shows once, as sent, on the right beside the
     * user's avatar (the peer's on the left beside his); the media button of a chat below intimacy level 1 says it is locked, the emoji button opens its panel; the server hands it to
     * IM, so after a pull-down it is the Messages row's last text and the chat opened again shows it;
     * refused when the peer blocked the user.
     */
    @Test
    fun chatSendsTextAndShowsTheRefusalOfABlockingPeer() {
        val bob = account("13800000003", "Bob")
        val cid = account("13800000004", "Cid")
        messageFrom(bob, "[chat]hi from bob")
        messageFrom(cid, "[chat]hi from cid")
        val main = annOnMainPage()
        val ann = UserSessionStore.getUid2()
        backend.state.find(cid)!!.blacklist.add(ann)

        val chat = openChat(main, "Bob")
        until { texts(chat).any { it.contains("hi from bob") } } // the chat's history has loaded, as the user sees
        val (bar, list, input) = listOf(R.id.conversation_toolbar, R.id.recycler_message_list, R.id.im_input).map { rect(chat.findViewById(it)) }
        val first = rect(rowShowing(chat.findViewById(R.id.recycler_message_list), "hi from bob")!!)
        assertTrue("$bar $list $first $input", bar.bottom <= list.top && list.bottom <= input.top && list.contains(first))
        send(chat, "nice to meet you")
        until { texts(chat).any { it.contains("nice to meet you") } }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1, texts(chat).count { it.contains("nice to meet you") })
        // Bob's message on the left beside his avatar, Ann's on the right beside hers, none over another.
        val (peer, own) = listOf("hi from bob", "nice to meet you").map { rowShowing(chat.window.decorView, it)!! }
        val (pa, pb) = listOf(R.id.peer_message_avatar, R.id.peer_message_container).map { rect(peer.findViewById(it)) }
        val (ma, mb) = listOf(R.id.mine_message_avatar, R.id.mine_message_container).map { rect(own.findViewById(it)) }
        fun beside(l: android.graphics.Rect, r: android.graphics.Rect) = l.right <= r.left && l.top < r.bottom && r.top < l.bottom
        val half = chat.window.decorView.width / 2
        assertTrue("$pa $pb $ma $mb", beside(pa, pb) && beside(mb, ma) && pa.right < half && ma.left > half && !android.graphics.Rect.intersects(rect(peer), rect(own)))
        until { chat.findViewById<View>(R.id.im_input_media).hasOnClickListeners() }
        touch(chat.findViewById(R.id.im_input_media))
        assertEquals("亲密等级低于1级暂无法使用", ShadowToast.getTextOfLatestToast())
        touch(chat.findViewById(R.id.im_input_emoji))
        until { chat.findViewById<View>(R.id.im_emotion_view).isShown }
        chat.finish()
        main.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srl_conversation_list).autoRefresh()
        until { textsOf(conversationItem(main, "Bob")).any { it.contains("nice to meet you") } }
        val again = openChat(main, "Bob")
        until { texts(again).any { it.contains("nice to meet you") } }
        again.finish()

        val blocked = openChat(main, "Cid")
        send(blocked, "are you there")
        until { ShadowToast.getTextOfLatestToast() == "对方已将你拉黑" }
        assertFalse(texts(blocked).any { it.contains("are you there") })
    }

    /** D14: the chat's title menu opens the remark; the saved remark becomes the chat's title, an empty one gives the name back. */
    @Test
    fun remarkFromTheChatMenuRenamesTheChat() {
        val bob = account("13800000005", "Bob")
        messageFrom(bob, "[chat]hello")
        val chat = openChat(annOnMainPage(), "Bob")
        val toolbar = chat.findViewById<androidx.appcompat.widget.Toolbar>(R.id.conversation_toolbar)
        until { toolbar.title == "Bob" }

        fun remark(text: String, offered: String) {
            touch(chat.findViewById(R.id.iv_conversation_more))
            viewShowing(ShadowDialog.getLatestDialog().window!!.decorView, "设置备注名")!!.performClick()
            val remark = open(nextScreen())
            val edit = remark.findViewById<EditText>(R.id.edit_remark)
            until { edit.hint?.toString() == offered }
            edit.setText(text)
            shadowOf(remark).clickMenuItem(R.id.save_remark)
            assertTrue(remark.isFinishing)
        }
        remark("  Bobby ", offered = "请输入备注名称")
        until { toolbar.title == "Bobby" }
        // The title follows the saved event at once; the remark is stored after it, off the main thread.
        val component = (app as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent()
        val remarks = component.javaClass.getDeclaredMethod("getRemarkDao").apply { isAccessible = true }.invoke(component)
            as com.welvidor.ivp.core.data.dao.RemarkDao
        until { var kept: String? = null; kotlin.concurrent.thread { kept = remarks.getRemark(UserSessionStore.getUid2().toString())?.remarks?.get("$bob") }.join(); kept == "Bobby" }
        // The stored remark is offered the next time; saving it empty removes it.
        remark("", offered = "Bobby")
        until { toolbar.title == "Bob" }
    }

    /**
     * D11: the custom greeting page, opened as the chat's tip opens it, names its text, voice and photo blocks and
     * offers to add each; its controls lie apart, the photo's add opens the gallery, the voice's the recorder; it is saved with its text (by
     * finger) and the screen closes; with no text it can't be submitted.
     */
    @Test
    fun customGreetingIsSaved() {
        mainPage()
        ActivityNavigator.openCustomGreeting()
        val screen = open(nextScreen())
        val submit = screen.findViewById<View>(R.id.submit)
        val text = screen.findViewById<EditText>(R.id.text_greeting_edit)
        assertApart(listOf(text, screen.findViewById(R.id.add_voice), screen.findViewById(R.id.add_photo), submit))
        assertEquals(listOf("文字招呼", "语音招呼", "添加", "图片招呼", "添加"), listOf(text.hint.toString()) +
            listOf(R.id.voice_title, R.id.add_voice, R.id.photo_title, R.id.add_photo).map { screen.findViewById<android.widget.TextView>(it).text.toString() })
        touch(screen.findViewById(R.id.add_photo))
        assertTrue(shadowOf(screen).nextStartedActivityForResult != null)
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        touch(screen.findViewById(R.id.add_voice))
        until { dialogs(screen).singleOrNull() is com.welvidor.natives.ivp.customgreeting.AudioRecordDialogFragment }
        dialogs(screen).single().dismiss()
        touch(text)
        assertTrue(text.hasFocus())
        text.setText("")
        assertFalse(submit.isEnabled)
        text.setText(" hello, nice to meet you ")
        assertTrue(submit.isEnabled)
        touch(submit)
        until { screen.isFinishing }
        val saved = backend.state.find(UserSessionStore.getUid2())!!.autoChatDef!!
        assertEquals("hello, nice to meet you", saved.get("text").asString)
    }

    /** D15: a tap on an image the peer sent in the chat shows it full screen. */
    @Test
    fun chatImageOpensFullScreen() {
        val photo = java.io.File(app.filesDir, "photo.png")
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val url = android.net.Uri.fromFile(photo).toString()
        val bob = account("13800000006", "Bob")
        messageFrom(bob, "[chat]look")
        // As the app sends an image: its fields in the JSON body, the format version in the extra.
        messageFrom(bob, "[img ]" + org.json.JSONObject().put("url", url).put("width", 40).put("height", 30), "{\"version\":\"7.0\"}")
        val chat = openChat(annOnMainPage(), "Bob")
        val list = chat.findViewById<RecyclerView>(R.id.recycler_message_list)
        var image: android.widget.ImageView? = null
        until {
            image = (0 until list.childCount).map { list.getChildAt(it) }
                .firstNotNullOfOrNull { it.findViewById<android.widget.ImageView>(R.id.peer_image)?.takeIf { v -> v.visibility == View.VISIBLE } }
            image != null
        }
        image!!.performClick()
        val shown = nextScreen()
        assertEquals("com.welvidor.natives.ivp.common.activity.ImageDisplayActivity", shown.component!!.className)
        assertEquals(url, shown.getStringExtra("photo"))
        val screen = open(shown)
        val photoView = screen.findViewById<android.widget.ImageView>(R.id.photo_view)
        until { (photoView.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.width == 40 }
    }

    /** D6: a private message arriving on the main page pops its card; a tap opens the chat. While the chat is open nothing pops. */
    @Test
    fun incomingMessagePopsACardThatOpensTheChat() {
        val bob = account("13800000007", "Bob")
        val main = annOnMainPage()
        messageFrom(bob, "[chat]are you free tonight?")
        val card = nextScreen()
        assertEquals("com.welvidor.rongim.message.MessageDialogActivity", card.component!!.className)
        val shown = open(card)
        assertTrue(texts(shown).containsAll(listOf("Bob", "are you free tonight?")))
        shown.findViewById<View>(R.id.message_card).performClick()
        val chat = open(nextScreen())
        assertEquals("com.welvidor.rongim.conversation.ConversationActivity", chat.javaClass.name)

        messageFrom(bob, "[chat]while you are in the chat")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    /** D4: the chat room entry of the message tab opens the square; a post is counted by the server and shown (its nickname and chips apart), and the posts are still there when the room is entered again; once the day's posts are used up it is refused. */
    @Test
    fun chatRoomPostsAMessageUntilTheDayIsUsedUp() {
        val main = mainPage()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_page_message
        until { main.findViewById<View>(R.id.chat_room_entry)?.isShown == true }
        fun enter(): Activity {
            main.findViewById<View>(R.id.chat_room_entry).performClick()
            return open(nextScreen()).also { room -> until { room.findViewById<View>(R.id.im_input_send) != null } }
        }
        val first = enter()
        val me = backend.state.find(UserSessionStore.getUid2())!!
        val left = backend.state.chatRoomLeft(me)

        send(first, "hello everyone")
        until { texts(first).any { it.contains("hello everyone") } }
        assertEquals(left - 1, backend.state.chatRoomLeft(me))
        // The post's nickname and the chips after it (sex and age, VIP...) lie apart.
        val post = rowShowing(first.window.decorView, "hello everyone")!!
        val chips = post.findViewById<View>(R.id.message_sex_age)
        assertApart((listOf(post.findViewById<View>(R.id.message_nickname)) + listOf(R.id.gender_age, R.id.location, R.id.member_badge, R.id.auth_badge)
            .map { chips.findViewById<View>(it) }).filter { it.isShown && it.width > 0 })
        send(first, "and good night")
        until { texts(first).any { it.contains("and good night") } }
        leave(first)
        val room = enter()
        until { texts(room).let { t -> t.any { it.contains("hello everyone") } && t.any { it.contains("and good night") } } }

        me.chatRoomSent = backend.state.chatRoomDailyLimit
        send(room, "one more")
        until { ShadowToast.getTextOfLatestToast() == "今日消息已用完" }
        assertFalse(texts(room).any { it.contains("one more") })
    }
}
