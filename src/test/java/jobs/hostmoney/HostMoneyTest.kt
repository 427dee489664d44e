package jobs.hostmoney

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import backend.BackendState
import com.welvidor.natives.ivp.R
import jobs.home.MainPageTest
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** The host's part of the host-money job tests: a signed-in host, other users paying her, pickers and Compose screens. */
abstract class HostMoneyTest : MainPageTest() {

    /** A host (made by the operator: userType 1, a woman; with a mobile bound unless not [phone]) signed in on the main page, once IM is connected. */
    protected fun hostMain(phone: Boolean = true): Activity {
        if (phone) signIn(name = "Host")
        else {
            // An account the operator made, with no mobile bound, signed in by account and password as the login screen does.
            backend.state.register("host_acc", "secret1", "Host").apply { userType = 1; gender = "女"; age = 22 }
            signInAs("host_acc")
        }
        return mainPage { it.userType = 1; it.gender = "女"; it.age = 22 }
    }

    /** Another user of the server with [coins], signed in on their own phone. */
    protected fun user(name: String, coins: Long = 0): BackendState.Account =
        other(name, "男").also { backend.state.startSession(it); backend.state.grant(it, coins) }

    /** [from] gives the signed-in host the gift [giftSn]. */
    protected fun gift(from: BackendState.Account, giftSn: Int) =
        send(from, "v1/gift/send", """{"recvUserId":${me().uid},"giftSn":$giftSn,"giftNum":1}""")

    /** [from] calls the signed-in host by voice and the call starts: its first minute is paid. */
    protected fun voiceCall(from: BackendState.Account) {
        val invite = send(from, "v1/invite/sent/one", """{"toUserId":${me().uid},"sendType":2}""").getAsJsonObject("data").get("callInvite").asString
        send(from, "v1/invite/talkStart", """{"inviteId":"$invite"}""")
    }

    /** The income page, opened from the Mine tab of [main] once it shows today's income [today]. */
    protected fun incomePage(main: Activity, today: String): Activity {
        mineTab(main)
        main.findViewById<View>(R.id.host_reward_layout).performClick()
        val reward = open(nextScreen())
        waitFor { reward.findViewById<TextView>(R.id.today_income).text.toString() == today }
        return reward
    }

    /** The withdraw page the income page's menu opens, and the app's bridge object the page calls. */
    protected fun withdrawPage(reward: Activity): Pair<Activity, Any> {
        var item: View? = null
        waitFor { item = reward.findViewById(R.id.withdraw); item?.isShown == true }
        assertEquals("提现", (item as TextView).text.toString())
        item!!.performClick()
        val page = open(nextScreen())
        return page to shadowOf(page.findViewById<android.webkit.WebView>(R.id.pb_web_view)).getJavascriptInterface("android")
    }

    /** The page's call of the bridge: the withdraw on offer ([hasOne] 1: the first yuan at once) and its amount in yuan. */
    protected fun onShareWithdraw(bridge: Any, hasOne: Int, price: Double) {
        bridge.javaClass.getMethod("onShareWithdraw", Int::class.java, Double::class.java).invoke(bridge, hasOne, price)
    }

    protected fun mineTab(main: Activity) {
        main.findViewById<View>(R.id.action_page_mine).performClick()
        waitFor { main.findViewById<View>(R.id.host_reward_layout)?.isShown == true }
    }

    /** The options of the picker shown last. */
    protected fun pickerOptions(): List<String> {
        val list = picker().listView
        return (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
    }

    protected fun composeRoot(activity: Activity): SemanticsNode {
        fun roots(v: View): List<View> = if (v is ViewRootForTest) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        return (roots(activity.window.decorView).first() as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
    }

    protected fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    protected fun composeTexts(activity: Activity): List<String> = nodes(composeRoot(activity))
        .flatMap { it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { t -> t.text } }

    /** Taps the link of the system tip [tip] in [chat]. */
    protected fun tapLink(chat: Activity, tip: String) {
        var view: TextView? = null
        waitFor { view = viewShowing(chat.window.decorView, tip); view != null }
        val text = view!!.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(view!!)
    }
}
