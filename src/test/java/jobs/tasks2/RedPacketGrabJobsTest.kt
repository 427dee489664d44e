package jobs.tasks2

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvidor.natives.ivp.R
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import java.time.Duration
import com.welvidor.rongim.redpacket.grab.GrabRedPacketResultActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** G10: another user's red packet in the chat room, grabbed from its message. */
class RedPacketGrabJobsTest : jobs.tasks.MainPageTest() {

    /** A call another user's phone makes to the server, signed in as [account] (its session headers); the answer's data. */
    private fun phoneCall(account: backend.BackendState.Account, path: String, body: JSONObject): JSONObject {
        val token = account.token ?: backend.state.startSession(account)
        val http = java.net.URL(backend.url + path).openConnection() as java.net.HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        http.setRequestProperty("uid", "${account.uid}")
        http.setRequestProperty("token", token)
        http.outputStream.use { it.write(body.toString().toByteArray()) }
        val answer = JSONObject(http.inputStream.bufferedReader().readText())
        assertEquals(answer.toString(), 100000, answer.getInt("code"))
        return answer.getJSONObject("data")
    }

    /** Bob, on his own phone, sends packets of (coins, shares, wishes) as RedPacketActivity sends them; his uid and their unisns. */
    private fun bobSends(vararg packets: Triple<Int, Int, String>): Pair<Int, List<String>> {
        val bob = backend.state.register("bob", "secret2", "Bob")
        backend.state.grant(bob, packets.sumOf { it.first }.toLong())
        return bob.uid to packets.map { (coin, num, wishes) ->
            phoneCall(bob, "v1/redpackage/send", JSONObject().put("coin", coin).put("num", num).put("msg", wishes)).getString("unisn")
        }
    }

    /** Cid grabs the packet on his own phone. */
    private fun cidGrabs(unisn: String) = phoneCall(backend.state.register("cid", "secret3", "Cid"), "v1/redpackage/snatch", JSONObject().put("unisn", unisn))

    /** The packet's message as the IM server pushes it into the room: "[hb  ]" and its JSON, the sender in the extra. */
    private fun pushPacket(from: Int, name: String, unisn: String, coin: Int, num: Int, wishes: String) {
        val body = JSONObject().put("unisn", unisn).put("type", 1).put("msg", wishes)
            .put("rpInfo", JSONObject().put("totalCoin", coin).put("totalNum", num))
        val content = TextMessage.obtain("[hb  ]$body").also {
            it.extra = JSONObject().put("version", "7.0").put("senderInfo", JSONObject().put("userId", "$from").put("nickname", name).put("avatar", "")).toString()
        }
        receive(Message.obtain(backend.state.chatRoomId, Conversation.ConversationType.CHATROOM, content).also { it.senderUserId = "$from" })
    }

    /** The chat room, opened from the message tab's entry. */
    private fun chatRoom(): Activity {
        val main = mainPage()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_page_message
        until { main.findViewById<View>(R.id.chat_room_entry)?.isShown == true }
        main.findViewById<View>(R.id.chat_room_entry).performClick()
        return open(next(com.welvidor.rongim.chatroom.ChatRoomActivity::class.java)).also { room -> until { room.findViewById<View>(R.id.im_input_send) != null } }
    }

    /** Taps the packet showing [wishes] in the room and opens it in the dialog that comes up. */
    private fun openPacket(room: Activity, wishes: String) {
        tapPacket(room, wishes)
        assertEquals("Bob的红包", inDialog<TextView>(room, R.id.sender_nickname).text.toString())
        inDialog<View>(room, R.id.open_red_packet).performClick()
    }

    /** Taps the packet showing [wishes] in the room. */
    private fun tapPacket(room: Activity, wishes: String) {
        // The user's pause between taps (the app skips a second tap within a second).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Thread.sleep(1100)
        var packet: View? = null
        until {
            packet = findShown(room.window.decorView) { it.id == R.id.red_packet_layout && textsOf(it).contains(wishes) }
            packet != null
        }
        packet!!.performClick()
    }

    /** The next [screen] the app asks for (a launch screen the start may still ask for is passed over). */
    private fun next(screen: Class<*>): android.content.Intent {
        var next: android.content.Intent
        do next = nextScreen() while (next.component!!.className != screen.name)
        return next
    }

    private fun findShown(v: View, match: (View) -> Boolean): View? =
        if (v.isShown && match(v)) v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findShown(g.getChildAt(it), match) } }

    /**
     * G10: Bob's packet of 300 coins in 3 shares comes into the room; Ann opens it: the result page
     * shows her share, credited to her balance; back in the room the packet counts her (1人) and a
     * tap shows the grab list instead of offering it again.
     */
    @Test
    fun grabRedPacketInChatRoom() {
        val (bob, sent) = bobSends(Triple(300, 3, "Lucky day"))
        val unisn = sent.single()
        val room = chatRoom()
        pushPacket(bob, "Bob", unisn, 300, 3, "Lucky day")
        openPacket(room, "Lucky day")
        val result = open(next(GrabRedPacketResultActivity::class.java))
        val summary = result.findViewById<TextView>(R.id.summary_text)
        until { summary.text.startsWith("已领取1/3") }
        val share = account().coins
        assertEquals("已领取1/3, 共$share/300金豆", summary.text.toString())
        assertEquals("${share}金豆\n已存入钱包，可直接消费", result.findViewById<TextView>(R.id.status_text).text.toString())
        result.finish()
        until { "1人" in texts(room) }
        tapPacket(room, "Lucky day")
        assertTrue(next(GrabRedPacketResultActivity::class.java).getBooleanExtra("has_grabbed", false))
    }

    /**
     * G10 refused: a packet Ann grabbed already (on another phone, while this app was not yet connected) is
     * refused, an emptied one refused outright; neither credits anything.
     */
    @Test
    fun grabRefusedWhenGrabbedOrEmpty() {
        val (bob, sent) = bobSends(Triple(200, 2, "Twice"), Triple(100, 1, "Quick"))
        val (twice, empty) = sent
        cidGrabs(empty)
        signIn()
        phoneCall(account(), "v1/redpackage/snatch", JSONObject().put("unisn", twice))
        val share = account().coins
        val room = chatRoom()
        pushPacket(bob, "Bob", twice, 200, 2, "Twice")
        openPacket(room, "Twice")
        until { ShadowToast.getTextOfLatestToast() == "你已经抢过这个红包了" }
        pushPacket(bob, "Bob", empty, 100, 1, "Quick")
        openPacket(room, "Quick")
        until { ShadowToast.getTextOfLatestToast() == "来晚了，红包已被抢空" }
        assertEquals(share, account().coins)
        val asked = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()
        assertFalse(GrabRedPacketResultActivity::class.java.name in asked)
    }
}
