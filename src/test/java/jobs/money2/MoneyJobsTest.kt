package jobs.money2

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.WebDialogFragment
import backend.BackendState
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.activity.zaltatra.ZaltatraActivityDialogFragment
import com.welvidor.natives.ivp.common.pay.CashierDestActivity
import com.welvidor.natives.ivp.common.pay.SocialRechargeDialogFragment
import jobs.tasks.MainPageTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Areas G and F from the main page: the task centre's activity list, the recharge sheet and the cashier's pay ways. */
class MoneyJobsTest : MainPageTest() {

    /** G4: the task centre's activity tab lists the server's events; a web event opens its page in a dialog (B8), the seven-day route its board (G5). */
    @Test
    fun activityListOpensEventPageOrSevenDayTask() {
        val page = backend.url + "event/summer.html"
        backend.state.events += BackendState.Event("", 1, page)
        backend.state.events += BackendState.Event("", 0, "apps://sevenDayTask")
        val main = mainPage()
        val list = activityList(main)

        list.getChildAt(0).performClick()
        var web: WebDialogFragment? = null
        until { web = dialogs(main).filterIsInstance<WebDialogFragment>().firstOrNull(); web != null }
        assertEquals(page, shadowOf(web!!.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        web!!.dismiss()
        idle()

        list.getChildAt(1).performClick()
        until { dialogs(main).any { it is ZaltatraActivityDialogFragment } }
    }

    /** F2: the chat's free-gold entry opens the recharge sheet with the server's options; WeChat Pay orders the default one, which stays unpaid. */
    @Test
    fun chatRechargeSheetOrdersDefaultOption() {
        val bob = backend.state.register("bob", "secret2", "Bob").uid
        messageFrom(bob, "hi ann")
        val chat = openChat(mainPage(), "Bob")
        until { "Bob" in texts(chat) && chat.findViewById<View>(R.id.iv_item_conversation_entry) != null }
        chat.findViewById<View>(R.id.iv_item_conversation_entry).performClick()

        var sheet: SocialRechargeDialogFragment? = null
        until { sheet = dialogs(chat).filterIsInstance<SocialRechargeDialogFragment>().firstOrNull(); sheet != null }
        val view = sheet!!.requireView()
        until { view.findViewById<RecyclerView>(R.id.recharge_list).childCount == 3 && view.findViewById<View>(R.id.wx_entry).isShown }
        view.findViewById<View>(R.id.wx_entry).performClick()
        until { backend.state.orders().isNotEmpty() }
        val order = backend.state.orders().single()
        assertEquals(2166, order.acid)
        assertEquals(3000L, order.amount)
        assertEquals(false, order.paid)
        assertTrue(sheet!!.isAdded)
    }

    /** F3: the H5 cashier (started as the page's butterflyRecharge starts it) shows the amount and the two pay ways side by side, WeChat Pay marked (outline and ✓, each item's parts within it and apart); WeChat Pay refuses more than 3000 yuan, a tap on Alipay marks it instead, Alipay orders it and the failed payment is shown; WeChat Pay orders 3000. */
    @Test
    fun cashierPayWayPickerOrdersWithAlipayOverWeChatLimit() {
        val main = mainPage()
        CashierDestActivity.start(main, 3500, "", 1, "金币礼包", 2, "h5order7")
        val cashier = open(nextScreen())
        assertTrue("支付金额：3500元" in texts(cashier))
        until { cashier.findViewById<View>(R.id.wx_pay).isShown && cashier.findViewById<View>(R.id.zfb_pay).isShown }
        assertEquals(listOf("微信支付"), textsOf(cashier.findViewById(R.id.wx_pay)))
        assertEquals(listOf("支付宝支付"), textsOf(cashier.findViewById(R.id.zfb_pay)))
        assertTrue(cashier.findViewById<View>(R.id.wx_pay).right <= cashier.findViewById<View>(R.id.zfb_pay).left)
        // Marked: the red outline and the ✓ shown, the item's shown parts within it.
        fun marked(id: Int) = cashier.findViewById<View>(id).let { way ->
            assertTrue("$way's parts within it", listOf(R.id.pay_way_root, R.id.pay_icon, R.id.pay_name, R.id.pay_selected_icon).map { way.findViewById<View>(it) }
                .filter { it.isShown }.all { rect(way).contains(rect(it)) })
            assertApart(listOf(R.id.pay_icon, R.id.pay_name, R.id.pay_selected_icon).map { way.findViewById<View>(it) }.filter { it.isShown })
            val outline = way.findViewById<carbon.widget.ConstraintLayout>(R.id.pay_way_root)
            outline.strokeWidth > 0 && outline.stroke.defaultColor == 0xFFFC5A58.toInt() && way.findViewById<View>(R.id.pay_selected_icon).isShown
        }
        assertEquals(listOf(true, false), listOf(marked(R.id.wx_pay), marked(R.id.zfb_pay)))
        cashier.findViewById<View>(R.id.pay_button).performClick()
        assertEquals("微信单笔支付不能超过3000元", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.state.orders().isEmpty())

        touch(cashier.findViewById(R.id.zfb_pay))
        assertEquals(listOf(false, true), listOf(marked(R.id.wx_pay), marked(R.id.zfb_pay)))
        cashier.findViewById<View>(R.id.pay_button).performClick()
        until { backend.state.orders().isNotEmpty() }
        val order = backend.state.orders().single()
        assertEquals(2127, order.acid)
        assertEquals(3500L, order.amount)
        assertEquals(false, order.paid)
        until { ShadowToast.getTextOfLatestToast() == "支付失败" }

        CashierDestActivity.start(main, 3000, "", 1, "金币礼包", 2, "h5order8")
        val second = open(nextScreen())
        until { second.findViewById<View>(R.id.wx_pay).isShown }
        second.findViewById<View>(R.id.zfb_pay).performClick()
        second.findViewById<View>(R.id.wx_pay).performClick()
        second.findViewById<View>(R.id.pay_button).performClick()
        until { backend.state.orders().size == 2 }
        assertEquals(listOf(2127, 2166), backend.state.orders().map { it.acid })
    }
}
