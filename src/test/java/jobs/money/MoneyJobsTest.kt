package jobs.money

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.setting.ExchangeCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import jobs.profile.SignedInJobsTest

/** Area F (money): what the app shows and sends; payments never pass on this machine. */
class MoneyJobsTest : SignedInJobsTest() {

    /** F16: an empty code is refused on the spot; an entered code is sent, and the server's refusal shown. */
    @Test
    fun redeemCodeSentAndRefusalShown() {
        me = signIn()
        // The settings screen opens it so: startActivity(Intent(this, ExchangeCodeActivity::class.java)).
        val screen = open(Intent(app, ExchangeCodeActivity::class.java))
        tap(screen, R.id.btn_ok)
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.state.reports().none { it.acid == 2135 })
        screen.findViewById<EditText>(R.id.ed_exchangecode).setText(" GIFT2026 ")
        tap(screen, R.id.btn_ok)
        until { ShadowToast.getTextOfLatestToast() == "兑换失败" }
        val sent = backend.state.reports().single { it.acid == 2135 }.body
        assertTrue(sent.contains("\"key\":\"GIFT2026\"") && sent.contains("\"uid\":$me"))
        assertTrue(!screen.isFinishing)
    }

    /** F1: Mine's wallet opens the recharge page with my balance; WeChat Pay orders the chosen option, which stays unpaid. */
    @Test
    fun rechargePageOrdersChosenOptionUnpaid() {
        val mine = mineTab { dailySignIn() }
        tap(mine, R.id.user_recharge_layout)
        val page = open(nextScreen())
        until { page.findViewById<TextView>(R.id.room_text).text == "200" }
        val options = page.findViewById<RecyclerView>(R.id.recycler_view)
        until { options.childCount == 3 && page.findViewById<View>(R.id.wechat_icon).isShown }
        options.getChildAt(0).performClick()
        tap(page, R.id.wechat_icon)
        until { backend.state.orders().isNotEmpty() }
        val order = backend.state.orders().single()
        assertEquals(2166, order.acid)
        assertEquals(600L, order.amount)
        assertEquals(false, order.paid)
        assertEquals(200L, ann.coins)
    }

    /** F4: before any paid recharge the recharge page shows the first-recharge banner, which opens the prize page with each day's prize. */
    @Test
    fun firstRechargeBannerOpensPrizePage() {
        val mine = mineTab()
        tap(mine, R.id.user_recharge_layout)
        val page = open(nextScreen())
        until { page.findViewById<View>(R.id.first_recharge_banner).isShown }
        tap(page, R.id.first_recharge_banner)
        val prize = nextScreen()
        assertEquals("com.welvidor.natives.ivp.common.pay.FirstRechargePrizeActivity", prize.component!!.className)
        val shown = open(prize)
        until { texts(shown).containsAll(listOf("首次充值任意金额，连续3天领取金豆", "第1天", "600", "第2天", "第3天")) }
        assertEquals(3, shown.findViewById<RecyclerView>(R.id.prize_list).adapter!!.itemCount)
        tap(shown, R.id.close_button)
        assertTrue(shown.isFinishing)
    }
}
