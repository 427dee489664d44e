package jobs.hostmoney

import android.view.View
import android.widget.TextView
import backend.HostMoney
import com.google.android.material.tabs.TabLayout
import com.welvidor.natives.ivp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Area F, a host's money: income (F13), withdraw (F15), price settings (F14). */
class HostMoneyJobsTest : HostMoneyTest() {

    /** F13: a host's income from a gift and a paid call shows on Mine and, by kind, on the income page. */
    @Test
    fun hostSeesTodaysIncomeByKind() {
        val main = hostMain()
        val bob = user("Bob", 10_000)
        gift(bob, 2) // 爱心, 520
        voiceCall(bob) // a minute at the host's voice price, 3000
        mineTab(main)
        waitFor { main.findViewById<TextView>(R.id.host_reward_amount).text.toString() == "3520 贝壳" }
        val reward = incomePage(main, "3520")
        val tabs = reward.findViewById<TabLayout>(R.id.tab_layout)
        tabs.getTabAt(2)!!.select()
        waitFor { viewShowing(reward.window.decorView, "爱心") != null && viewShowing(reward.window.decorView, "+520") != null }
        tabs.getTabAt(1)!!.select()
        waitFor { viewShowing(reward.window.decorView, "+3000") != null }
    }

    /** F15: the income page's withdraw menu opens the server's withdraw page; the page hands the amount to the withdraw screen. */
    @Test
    fun withdrawOpensFromIncomePage() {
        val main = hostMain()
        gift(user("Bob", 20_000), 4) // 城堡, 13140
        val reward = incomePage(main, "13140")
        val (page, bridge) = withdrawPage(reward)
        assertEquals(backend.url + HostMoney.WITHDRAW_PAGE, page.intent.getStringExtra("actUrl"))
        // The page offers what the host earned, 10 conch a yuan, the first yuan at once.
        onShareWithdraw(bridge, 1, me().conch / 10.0)
        val withdraw = open(nextScreen())
        assertTrue(texts(withdraw).toString(), texts(withdraw).containsAll(listOf("可提现金额：1314.00元", "首次提现1元，立即到账")))
    }

    /** F15 guard: a host with no mobile bound is asked to bind one instead of the withdraw screen; the button opens the binding page. */
    @Test
    fun withdrawAsksToBindMobileFirst() {
        val (_, bridge) = withdrawPage(incomePage(hostMain(phone = false), "0"))
        onShareWithdraw(bridge, 0, 0.0)
        waitFor { "请先完成手机号绑定，才可提现！" in dialogTexts() }
        viewShowing(ShadowDialog.getLatestDialog().window!!.decorView, "绑定手机号")!!.performClick()
        assertEquals("com.welvidor.natives.ivp.IvpBindMobileActivity", nextScreen().component!!.className)
    }

    /** The price settings, opened from the host's Mine tab once it offers them (after the user's pause between taps). */
    private fun priceSettings(main: android.app.Activity): android.app.Activity {
        val item = main.findViewById<View>(R.id.item_charge)
        waitFor { item.isShown }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        Thread.sleep(1100)
        item.performClick()
        return open(nextScreen())
    }

    /** F14: a host's Mine tab offers the price settings, which read her prices from the server; a price picked is saved there and read back on the next visit. */
    @Test
    fun hostSetsMessagePriceAndReadsItBack() {
        val main = hostMain()
        mineTab(main)
        val settings = priceSettings(main)
        waitFor { texts(settings).containsAll(listOf("0金豆/条", "3000金豆/分钟", "5000金豆/分钟")) }
        settings.findViewById<View>(R.id.message_item).performClick()
        pick("100金豆")
        waitFor { "100金豆/条" in texts(settings) }
        assertEquals(100, backend.state.hostMoney.price(me().uid, 1).price)
        settings.finish()

        val again = priceSettings(main)
        waitFor { "100金豆/条" in texts(again) }
    }

}
