package jobs.extras

import android.widget.TextView
import com.welvidor.rongim.R
import com.welvidor.rongim.redpacket.send.RedPacketActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.ProgramTest

/** Jobs of the chat room's red packets and of the profile's media (JOBS.md G9-G11, E6, E8). */
class ExtrasJobsTest : ProgramTest() {

    /**
     * G9: the red-packet page opened from the chat room's input bar shows the balance; 12 packets raise 10000 to 50000, which the
     * send takes from the balance; the room shows the packet, and another account grabs a share of it.
     */
    @Test
    fun sendRedPacket() {
        val ann = backend.state.find(signIn())!!
        backend.state.grant(ann, 60000) // coins earned, as the sign-in and task prizes grant them
        val main = mainPage()
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_page_message
        until { main.findViewById<android.view.View>(R.id.chat_room_entry)?.isShown == true }
        main.findViewById<android.view.View>(R.id.chat_room_entry).performClick()
        val room = open(generateSequence { nextScreen() }.first { it.component!!.className.endsWith(".ChatRoomActivity") })
        until { room.findViewById<android.view.View>(R.id.im_input_red_packet) != null }
        room.findViewById<android.view.View>(R.id.im_input_red_packet).performClick()
        val page = open(nextScreen())
        until { page.findViewById<TextView>(R.id.gold_num).text.toString() == "余额：60000金豆" }
        page.findViewById<android.view.View>(R.id.packet_amount_12).performClick()
        assertTrue(page.findViewById<TextView>(R.id.benefit_hint).text.contains("25"))
        page.findViewById<TextView>(R.id.wishes_editor).text = "happy new year"
        page.findViewById<android.view.View>(R.id.send_red_packet).performClick()
        until { page.isFinishing }
        assertEquals(10000L, ann.coins)
        val list = room.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_message_list)
        until { rowShowing(list, "happy new year") != null }
        val packet = (list.adapter as app.chat.message.MessageAdapter).messages.filterIsInstance<app.chat.message.MessageUiModel.RedPacketMessage>().single()
        val bob = someone("Bob")
        send(bob, "v1/redpackage/snatch", """{"unisn":"${packet.id}"}""")
        assertTrue(bob.coins > 0)
    }

    /** G9 refused: with fewer coins than the packet holds, the send is refused with the server's message and the page stays open. */
    @Test
    fun redPacketShortBalance() {
        signIn()
        val page = open(android.content.Intent(app, RedPacketActivity::class.java))
        until { page.findViewById<TextView>(R.id.gold_num).text.toString() == "余额：0金豆" }
        page.findViewById<android.view.View>(R.id.send_red_packet).performClick()
        until { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "余额不足" }
        assertTrue(!page.isFinishing)
    }

    /** G11: from the chat room's rank button, the rank page puts the sender of the packet on the podium with the coins sent. */
    @Test
    fun redPacketRank() {
        backend.state.grant(backend.state.find(signIn(name = "Ann"))!!, 100000)
        val send = open(android.content.Intent(app, RedPacketActivity::class.java))
        until { send.findViewById<TextView>(R.id.gold_num).text.contains("100000") }
        send.findViewById<android.view.View>(R.id.packet_amount_20).performClick()
        send.findViewById<android.view.View>(R.id.send_red_packet).performClick()
        until { send.isFinishing }
        // As RedPacketRankActivity.start builds it for ChatRoomFragment's rank button.
        val rank = open(android.content.Intent(app, com.welvidor.rongim.redpacket.rank.RedPacketRankActivity::class.java))
        val first = rank.findViewById<android.view.View>(R.id.rank_first)
        until { first.visibility == android.view.View.VISIBLE }
        assertEquals(listOf("Ann", "100000"), textsOf(first).filter { it == "Ann" || it == "100000" })
        assertEquals(android.view.View.GONE, rank.findViewById<android.view.View>(R.id.rank_second).visibility)
    }
}
