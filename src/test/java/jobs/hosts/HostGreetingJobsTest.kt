package jobs.hosts

import com.google.gson.JsonObject
import com.welvidor.natives.ivp.R
import jobs.hostmoney.HostMoneyTest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** D10: the host's manual greeting, from the server's system tip in a chat (its "appss://sendManualGreeting" link). */
class HostGreetingJobsTest : HostMoneyTest() {


    /**
     * D10: the tip's greeting link, tapped before the host has saved a custom greeting, is refused
     * by the server and the chat offers to upload one (its prompt opens the custom greeting page, whose blocks offer
     * to add); once one is saved, the link has the server
     * greet the user.
     */
    @Test
    fun chatTipLinkSendsManualGreeting() {
        val bob = user("Bob")
        val tip = "Bob来看过你，去打个招呼"
        messageFrom(bob.uid, "[sys ]" + JSONObject().put("msg", tip).put("description", tip)
            .put("linkText", "去打个招呼").put("linkClientUrl", "appss://sendManualGreeting?userId=${bob.uid}"), "{\"version\":\"7.0\"}")
        val chat = openChat(hostMain(), "Bob")

        tapLink(chat, tip)
        waitFor { "需要完成上传自定义招呼才能使用哦~" in dialogTexts() }
        assertTrue(me().greeted.isEmpty())
        assertAlertApart("需要完成上传自定义招呼才能使用哦~")
        tapDialogText("上传自定义招呼")
        val page = open(nextScreen())
        assertEquals(listOf("添加", "添加"), listOf(R.id.add_voice, R.id.add_photo).map { page.findViewById<android.widget.TextView>(it).text.toString() })
        leave(page)

        me().autoChatDef = JsonObject().apply { addProperty("text", "你好呀") } // saved earlier on the custom greeting page
        Thread.sleep(1100) // the link's second tap, past the app's double-tap guard
        tapLink(chat, tip)
        waitFor { bob.uid in me().greeted }
        assertEquals(2, backend.state.reports().count { it.path == "v1/alias/send/manual/greeting" })
    }
}
