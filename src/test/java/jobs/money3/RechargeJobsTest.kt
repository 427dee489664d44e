package jobs.money3

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.R
import jobs.tasks.MainPageTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import app.request.AgreementUrls
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf

/** Areas G and F: the recharge-progress prizes of the task centre, and the H5 pages that start payments. */
class RechargeJobsTest : MainPageTest() {

    /** The task centre (the main page's task entry) on its first tab, once its recharge round has loaded. */
    private fun prizeTab(main: android.app.Activity): TextView {
        touch(main.findViewById(R.id.nav_view))
        val list = inDialog<RecyclerView>(main, R.id.recharge_task_list)
        until { list.adapter?.itemCount == 7 }
        return inDialog(main, R.id.recharge_action_button)
    }

    /** G3: recharged on two days, the user claims day 1's prize by finger: its coins are added, the day shows as claimed, and day 2 can be claimed next. */
    @Test
    fun rechargeDayPrizeIsClaimed() {
        val main = mainPage { it.rechargeDays = 2 }
        val action = prizeTab(main)
        until { action.text == "领取" && "可领取" in allTexts(main) }
        touch(action)
        until { ShadowToast.getTextOfLatestToast() == "领取成功" }
        // The round is asked again: day 1 shows as claimed, and day 2 can be claimed next.
        until { "已领取" in allTexts(main) }
        assertEquals("领取", action.text)
        assertEquals(100L, account().coins)
        assertEquals(setOf(1), account().rechargePrizes)
    }

    /** G3: with no recharge day nothing can be claimed: the days show what they need, and the button leads to the recharge page. */
    @Test
    fun withoutRechargeTheButtonOpensRecharge() {
        val main = mainPage()
        val action = prizeTab(main)
        until { action.text == "去充值" }
        assertTrue("充值1天" in allTexts(main))
        touch(action)
        assertEquals("com.welvidor.natives.ivp.common.pay.SocialRechargeActivity", nextScreen().component!!.className)
    }

    /**
     * F6: the first-recharge H5 page (opened as the recharge entry opens it for a user who has never
     * recharged; links to another host go to the browser) asks the app to pay 6 yuan by Alipay: the order is made, stays unpaid, and the
     * failed payment is shown on the page.
     */
    @Test
    fun h5PageRechargeOrdersAndShowsTheFailedPayment() {
        mainPage()
        common.RoomEntry.enterRoom("", 8)
        val page = open(nextScreen())
        // The X5 view runs on the system WebView here (no X5 core on this machine).
        val web = page.findViewById<com.tencent.smtt.sdk.WebView>(R.id.x5_webView).view as android.webkit.WebView
        assertEquals(AgreementUrls.firstRechargeUrl + "?userId=${account().uid}&roomId=", shadowOf(web).lastLoadedUrl)
        // A link to another host goes to the browser, away from the bridge; one on the page's host stays.
        val client = shadowOf(web).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.org/pay"))
        assertEquals("https://example.org/pay", nextScreen().dataString)
        assertFalse(client.shouldOverrideUrlLoading(web, AgreementUrls.firstRechargeUrl + "?step=2"))
        // The page's script calls window.android.onRechargeFee(taskType, totalFee, payChannel, userId, roomId).
        val js = shadowOf(web).getJavascriptInterface("android")
        js.javaClass.getMethod("onRechargeFee", Int::class.java, String::class.java, Int::class.java, String::class.java, String::class.java)
            .invoke(js, 0, "6", 0, account().uid.toString(), "")
        until { backend.state.orders().isNotEmpty() }
        val order = backend.state.orders().single()
        assertEquals(2127, order.acid)
        assertEquals(false, order.paid)
        until { ShadowToast.getTextOfLatestToast() == "支付失败" }
        assertTrue(!page.isFinishing)
    }
}
