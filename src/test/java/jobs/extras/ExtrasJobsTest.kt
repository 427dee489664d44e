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

    /** G9: the chat room's red-packet page shows the balance; 12 packets raise 10000 to 50000 and the wishes go with the packet. */
    @Test
    fun sendRedPacket() {
        signIn()
        // As RedPacketActivity.start builds it for the chat room's input bar.
        val page = open(android.content.Intent(app, RedPacketActivity::class.java))
        until { page.findViewById<TextView>(R.id.gold_num).text.toString() == "余额：0金豆" }
        page.findViewById<android.view.View>(R.id.packet_amount_12).performClick()
        assertTrue(page.findViewById<TextView>(R.id.benefit_hint).text.contains("25"))
        page.findViewById<TextView>(R.id.wishes_editor).text = "happy new year"
        page.findViewById<android.view.View>(R.id.send_red_packet).performClick()
        until { backend.state.reports().any { it.path == "v1/redpackage/send" } }
        val sent = com.google.gson.JsonParser.parseString(backend.state.reports().single { it.path == "v1/redpackage/send" }.body).asJsonObject
        assertEquals(50000, sent["coin"].asInt)
        assertEquals(12, sent["num"].asInt)
        assertEquals("happy new year", sent["msg"].asString)
    }
}
