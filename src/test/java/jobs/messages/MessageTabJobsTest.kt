package jobs.messages

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.ivp.R
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import jobs.home.MainPageTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

/** The Messages tab's sub-tabs 亲密 (D3) and 通话 (C12), and the chat room's @me list (D5). */
class MessageTabJobsTest : MainPageTest() {

    /** Another user of the server: registered, signed in on their own phone. */
    private fun q(text: String) = URLEncoder.encode(text, "UTF-8")

    /** The Messages tab of [main] with its sub-tab [name] tapped. */
    private fun subTab(main: Activity, name: String) {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_page_message
        var tab: TabLayout.Tab? = null
        waitFor {
            val tabs = main.findViewById<TabLayout>(R.id.conversation_tabs)
            tab = tabs?.let { t -> (0 until t.tabCount).map { t.getTabAt(it)!! }.firstOrNull { it.text == name } }
            tab != null
        }
        tab!!.view.performClick()
    }

    private fun Activity.shows(text: String) = viewShowing(window.decorView, text) != null

    /** D3: the 亲密 sub-tab lists the people closest to the user (gifts and messages between them), closest first; a tap opens the chat (D2). */
    @Test
    fun intimateTabListsTheClosestAndOpensTheChat() {
        val main = mainPage()
        val bob = someone("Bob")
        val cid = someone("Cid")
        send(cid, "user/chat?toUserId=${me().uid}&msg=${q("[chat]hi")}")
        backend.state.grant(bob, 1000)
        send(bob, "v1/gift/send", """{"recvUserId":${me().uid},"giftSn":2,"giftNum":1}""")

        subTab(main, "亲密")
        val bobRow = row(main.window.decorView, "Bob")
        val cidRow = row(main.window.decorView, "Cid")
        val list = bobRow.parent as RecyclerView
        assertEquals(R.id.intimate_list, list.id)
        assertTrue(list.indexOfChild(bobRow) < list.indexOfChild(cidRow))

        bobRow.performClick()
        val chat = nextScreen()
        assertEquals("com.welvidor.rongim.conversation.ConversationActivity", chat.component!!.className)
        assertEquals("${bob.uid}", chat.getParcelableExtra<IMUser>("target_user")!!.imUserId)
    }

    /** C12: the 通话 sub-tab lists a call the user got; the row opens the chat with the caller, the avatar their profile. */
    @Test
    fun callTabListsAPastCallThatLeadsToChatAndProfile() {
        val main = mainPage()
        val bob = someone("Bob")
        backend.state.grant(bob, BackendState.VIDEO_PRICE)
        send(bob, "v1/invite/sent/one", """{"toUserId":${me().uid},"sendType":1}""")

        subTab(main, "通话")
        val callRow = row(main.window.decorView, "Bob")
        assertTrue(main.shows("通过视频通话呼叫了你"))

        callRow.performClick()
        val chat = nextScreen()
        assertEquals("com.welvidor.rongim.conversation.ConversationActivity", chat.component!!.className)
        assertEquals("${bob.uid}", chat.getParcelableExtra<IMUser>("target_user")!!.imUserId)
        callRow.findViewById<View>(R.id.item_call_history_avatar).performClick()
        val profile = nextScreen()
        assertEquals("com.welvidor.natives.ivp.profile.SocialProfileActivity", profile.component!!.className)
        assertEquals(bob.uid, profile.getIntExtra("userId", 0))
    }

    /** D5: a chat-room message mentioning the user raises the room's "@" entry; it opens the @me list with the message and its sender. */
    @Test
    fun mentionInTheChatRoomIsListedOnTheAtMeList() {
        val main = mainPage()
        val bob = someone("Bob")
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_page_message
        waitFor { main.findViewById<View>(R.id.chat_room_entry)?.isShown == true }
        main.findViewById<View>(R.id.chat_room_entry).performClick()
        val room = open(nextScreen())
        waitFor { room.findViewById<View>(R.id.im_input_send) != null }

        // Bob's phone posts each mention to the server, and the IM delivers it to the room; one of Cid first raises no "@".
        val cid = someone("Cid")
        mention(bob, cid, "@Cid hi")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, viewShowing(room.findViewById(R.id.side_entries_container), "@"))
        mention(bob, me(), "@Ann see you")

        var at: View? = null
        waitFor { at = viewShowing(room.findViewById(R.id.side_entries_container), "@"); at != null }
        at!!.performClick()
        val atMe = open(nextScreen())
        assertEquals("com.welvidor.rongim.chatroom.AtMeActivity", atMe.javaClass.name)
        waitFor { atMe.shows("Bob") }
        assertTrue(texts(atMe).any { it.contains("@Ann see you") })
        assertTrue(texts(atMe).none { it.contains("@Cid hi") })
    }

    /** [from]'s chat-room message mentioning [to]: posted by [from]'s phone, then delivered by the IM. */
    private fun mention(from: BackendState.Account, to: BackendState.Account, text: String) {
        send(from, "chatroom/send?toUserId=${to.uid}&chatId=1&msg=${q(text)}&type=0&duration=0")
        val content = TextMessage.obtain("""[chat]{"msg":"$text","atUserId":"${to.uid}","atNickname":"${to.nickName}"}""")
            .also { it.extra = """{"version":"7.0"}""" }
        receive(Message.obtain(backend.state.chatRoomId, Conversation.ConversationType.CHATROOM, content).also { it.senderUserId = "${from.uid}" })
    }

    /** The lists' empty branches: no closeness and no calls show their hints; the intimate hint's button leads to the social tab. */
    @Test
    fun emptyListsShowTheirHints() {
        val main = mainPage()
        subTab(main, "通话")
        waitFor { main.shows("暂无通话记录") }
        subTab(main, "亲密")
        waitFor { main.shows("还没有亲密的人") }
        main.findViewById<View>(R.id.nav_social_list).performClick()
        waitFor { main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId == R.id.action_page_social }
    }

    /** Reselecting the Messages tab refreshes the sub-tab shown: a call made since appears. */
    @Test
    fun reselectingTheMessagesTabRefreshesTheShownList() {
        val main = mainPage()
        subTab(main, "通话")
        waitFor { main.shows("暂无通话记录") }
        val bob = someone("Bob")
        backend.state.grant(bob, BackendState.VIDEO_PRICE)
        send(bob, "v1/invite/sent/one", """{"toUserId":${me().uid},"sendType":1}""")
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_page_message
        row(main.window.decorView, "Bob")
    }

    /** A call that was answered shows its kind and length instead of the invitation. */
    @Test
    fun answeredCallShowsItsLength() {
        val main = mainPage()
        val bob = someone("Bob")
        backend.state.grant(bob, BackendState.VOICE_PRICE)
        val invite = send(bob, "v1/invite/sent/one", """{"toUserId":${me().uid},"sendType":2}""")
            .getAsJsonObject("data").get("callInvite").asString
        send(bob, "v1/invite/talkStart", """{"inviteId":"$invite"}""")
        Thread.sleep(1100) // the call lasts a second
        send(bob, "v1/invite/hangup", """{"inviteId":"$invite","type":1}""")

        subTab(main, "通话")
        row(main.window.decorView, "Bob")
        assertTrue(texts(main).toString(), texts(main).any { it.startsWith("音频通话时长：") })
        assertTrue(!main.shows("通过音频通话呼叫了你"))
    }
}
