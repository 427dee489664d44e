package jobs.hostmoney

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.welvidor.natives.ivp.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** F12: WeChat for gifts, from the chat (a Compose screen: alone in its class, as Compose keeps its frame clock in statics). */
class WxGiftJobsTest : HostMoneyTest() {


    private fun clickNode(activity: Activity, text: String) = nodes(composeRoot(activity))
        .first { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == text } }
        .let { n -> generateSequence(n) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) } }
        .config[SemanticsActions.OnClick].action!!.invoke()

    private fun type(activity: Activity, text: String) = nodes(composeRoot(activity))
        .first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))


    /**
     * F12: the chat's tip "去绑定微信" opens the WeChat-for-gift page with the server's status; an empty
     * number is refused on the page, a number submitted reaches the server and the page closes; the
     * tip then shows it under review.
     */
    @Test
    fun hostSubmitsWeChatFromChatTip() {
        val bob = user("Bob")
        val tip = "Bob想要你的微信，去绑定微信"
        messageFrom(bob.uid, "[sys ]" + org.json.JSONObject().put("msg", tip).put("description", tip)
            .put("linkText", "去绑定微信").put("linkClientUrl", "appss://toBindWeiXin").put("templateId", 2001), "{\"version\":\"7.0\"}")
        val main = hostMain()
        val chat = openChat(main, "Bob")
        tapLink(chat, tip)
        val page = open(nextScreen())
        waitFor { composeTexts(page).containsAll(listOf("微信号：", "输入你的微信号", "提交")) }
        clickNode(page, "提交")
        waitFor { ShadowToast.getTextOfLatestToast() == "微信号不能为空" }
        assertTrue(backend.state.reports().none { it.path.endsWith("bindWeiXin") })
        type(page, "host_wx01")
        waitFor { nodes(composeRoot(page)).any { it.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text == "host_wx01" } }
        clickNode(page, "提交")
        waitFor { page.isFinishing }
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast())
        assertEquals("host_wx01", backend.state.hostMoney.weChat(me())!!.weiXin)

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        Thread.sleep(1100) // the link's second tap, past the app's double-tap guard
        tapLink(chat, tip)
        val again = open(nextScreen())
        waitFor { composeTexts(again).containsAll(listOf("host_wx01", "审核中")) }
    }
}
