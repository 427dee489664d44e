package jobs.hostmoney

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.mainpage.charge.ChargeSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** F14: the prices a host's charm level allows, and the charm page (a Compose screen: alone in its class, as Compose keeps its frame clock in statics). */
class CharmJobsTest : HostMoneyTest() {

    /**
     * F14: a price above the host's charm level is shown locked and picking it changes nothing; a gift
     * raises the charm (shown on the charm page opened from the settings' link) and unlocks it.
     */
    @Test
    fun priceAboveCharmLevelIsLockedUntilCharmGrows() {
        val main = hostMain()
        ChargeSettingActivity.start(main)
        val settings = open(nextScreen())
        waitFor { "3000金豆/分钟" in texts(settings) }
        settings.findViewById<View>(R.id.audio_item).performClick()
        assertEquals(listOf("3000金豆", "4000金豆（魅力值达到2级可选）", "6000金豆（魅力值达到3级可选）", "10000金豆（魅力值达到4级可选）"), pickerOptions())
        pick("4000金豆（魅力值达到2级可选）")
        waitFor { "3000金豆/分钟" in texts(settings) }
        assertTrue(backend.state.reports().none { it.path.endsWith("charm/price/update") })
        assertEquals(3000, backend.state.hostMoney.price(me().uid, 2).price)
        settings.finish()

        gift(user("Bob", 10_000), 3) // 跑车, 5000: charm level 2
        ChargeSettingActivity.start(main)
        val again = open(nextScreen())
        val policy = again.findViewById<TextView>(R.id.policy_text)
        (policy.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(policy) }
        val charm = open(nextScreen())
        waitFor { composeTexts(charm).containsAll(listOf("魅力等级 2", "距离升级还差：5000", "LV3")) }
        charm.finish()
        waitFor { "3000金豆/分钟" in texts(again) }
        Thread.sleep(1100) // the item's second tap, past the app's double-tap guard
        again.findViewById<View>(R.id.audio_item).performClick()
        assertEquals("4000金豆", pickerOptions()[1])
        pick("4000金豆")
        waitFor { "4000金豆/分钟" in texts(again) }
    }
}
