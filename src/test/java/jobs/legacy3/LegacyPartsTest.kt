package jobs.legacy3

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.util.PreferenceStore
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.pay.PayType
import com.welvidor.natives.ivp.common.pay.RechargeActivity
import com.welvidor.natives.ivp.common.pay.RechargeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import app.im.UserSessionStore
import android.view.ViewGroup
import android.widget.Button
import com.welvidor.natives.ivp.widget.EnvironmentSwitcher
import core.EnvironmentConfig
import jobs.home.MainPageTest
import org.junit.After

/** Parts of the program that nothing in it starts (F3, H15), each started as its own code starts it. */
class LegacyPartsTest : MainPageTest() {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** F3 (nothing in the program starts RechargeActivity): the balance shows; Alipay orders the chosen 500 yuan, which stays unpaid, and the failed payment is shown. */
    @Test
    fun customRechargeOrdersChosenAmountWithAlipay() {
        val me = signIn()
        backend.state.find(me)!!.coins = 200
        RechargeActivity.start(hostScreen())
        val page = open(nextScreen())
        until { page.findViewById<TextView>(R.id.tv_recharge_gold_num).text == "200" && page.findViewById<View>(R.id.zfb_pay).isShown }
        val amounts = page.findViewById<RecyclerView>(R.id.pay_list)
        until { amounts.findViewHolderForAdapterPosition(5) != null }
        amounts.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        page.findViewById<View>(R.id.zfb_pay).performClick()
        page.findViewById<View>(R.id.btn_charge_immediately).performClick()
        until { backend.state.orders().isNotEmpty() }
        val order = backend.state.orders().single()
        assertEquals(2127, order.acid)
        assertEquals(500L, order.amount)
        assertFalse(order.paid)
        until { ShadowToast.getTextOfLatestToast() == "支付失败" }
        assertEquals(500, PreferenceStore.getInstance().getInt("pay_amount"))
        assertEquals("200", page.findViewById<TextView>(R.id.tv_recharge_gold_num).text.toString())
    }

    /** F3 (nothing in the program shows RechargeDialog): an empty or under-10 amount is refused with its toast; 50 closes the input and is handed on. */
    @Test
    fun customAmountInputRefusesEmptyAndSmallAmounts() {
        signIn()
        val host = hostScreen()
        var chosen = 0
        val input = RechargeDialog.newInstance(PayType.ZFB.value)
        input.setCustomRechargeListener(object : RechargeDialog.OnCustomRechargeListener {
            override fun onAmountSelected(amount: Int) { chosen = amount }
            override fun onInputVisibilityChanged(visible: Boolean) {}
            override fun onCancel() {}
        })
        input.show(host.supportFragmentManager, "recharge")
        waitFor { inDialogShown(host) }
        val field = inDialog<EditText>(host, R.id.recharge_edit_text)
        fun enter(text: String) {
            field.setText(text)
            input.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            idle()
        }
        enter("")
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast())
        enter("5")
        assertEquals("充值金额不能少于10元", ShadowToast.getTextOfLatestToast())
        assertTrue(input.dialog!!.isShowing)
        assertEquals(0, chosen)
        enter("50")
        assertEquals(50, chosen)
        assertTrue(dialogs(host).isEmpty())
    }

    /** H15 (nothing in the program shows EnvironmentSwitcher): a tap over the main page switches to the test environment, stored, signs out to the login screen and closes the main page; a new switcher's tap goes back to release. */
    @Test
    fun environmentSwitcherSwitchesAndSignsOut() {
        val main = mainPage()
        val switcher = EnvironmentSwitcher(main)
        (main.findViewById<ViewGroup>(android.R.id.content)).addView(switcher)
        idle()
        switcher.findViewById<Button>(R.id.btn_environment_switcher).performClick()
        idle()
        assertEquals("测试", switcher.button.text.toString())
        assertTrue(EnvironmentConfig.isTestEnvironment)
        assertEquals(true, PreferenceStore.getStore("share_data").getBoolean("isTest"))
        assertEquals(-1, UserSessionStore.getUid2())
        assertTrue(nextScreen().component!!.className.contains("Login"))
        assertTrue(main.isFinishing)

        val again = EnvironmentSwitcher(main)
        again.button.performClick()
        idle()
        assertEquals("正式", again.button.text.toString())
        assertFalse(EnvironmentConfig.isTestEnvironment)
    }

    /** The switch is one for the JVM; later tests start in the release environment, as a new process does. */
    @After
    fun releaseEnvironment() = EnvironmentConfig.setTestEnvironment(app, false)

    private fun inDialogShown(host: FragmentActivity) = dialogs(host).isNotEmpty() &&
        dialogs(host).single().dialog!!.window!!.decorView.findViewById<View>(R.id.recharge_edit_text)?.isShown == true
}
