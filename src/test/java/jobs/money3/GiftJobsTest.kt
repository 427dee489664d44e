package jobs.money3

import android.app.Activity
import android.view.View
import com.welvidor.natives.ivp.R
import jobs.home.MainPageTest
import org.junit.Test
import org.junit.Assert.assertTrue
import com.welvidor.rongim.conversation.IMFirstRechargeDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import com.welvidor.natives.ivp.common.pay.SocialRechargeDialogFragment

class GiftJobsTest : MainPageTest() {

    /** Bob, a host, has written to Ann; Ann, granted [coins], opens his chat from her main page: Bob and the chat. */
    private fun chatWithBob(coins: Long = 0): Pair<backend.BackendState.Account, Activity> {
        val bob = other("Bob", "女").also { it.userType = 1 }
        messageFrom("etp${bob.uid}", "[chat]hi ann")
        val main = mainPage()
        if (coins > 0) backend.state.grant(me(), coins)
        val chat = openChat(main, "Bob")
        // The call and gift buttons answer once the chat's config has set their click handlers.
        until { chat.findViewById<View>(R.id.im_input_gift)?.isShown == true && chat.findViewById<View>(R.id.im_input_call).hasOnClickListeners() }
        return bob to chat
    }

    /** The chat's gift panel, opened by the input bar's gift button, once it lists the gifts. */
    private fun giftPanel(chat: Activity): View {
        touch(chat.findViewById(R.id.im_input_gift))
        waitFor { chat.findViewById<View>(R.id.tv_im_gift_send)?.isShown == true }
        return chat.findViewById(R.id.tv_im_gift_send)
    }

    /** Taps the gift shown as [name] on the panel's current page. */
    private fun pick(chat: Activity, name: String) {
        val pager = chat.window.decorView
        var item: View? = null
        waitFor { item = rowShowing(pager, name); item != null }
        item!!.performClick()
    }

    /** F10: a gift picked on the chat's panel is paid from the balance, credited to the host and shown in the chat. */
    @Test
    fun chatGiftIsPaidAndShown() {
        val (bob, chat) = chatWithBob(600)
        val send = giftPanel(chat)
        pick(chat, "爱心")
        send.performClick()
        waitFor { "爱心x1" in texts(chat) }
        assertEquals(80L, me().coins)
        assertEquals(520L, bob.conch)
    }

    /** F10: a gift dearer than the balance is refused; the panel offers recharge, which opens the recharge sheet. */
    @Test
    fun chatGiftOnShortBalanceOffersRecharge() {
        val (bob, chat) = chatWithBob(600)
        val send = giftPanel(chat)
        waitFor { chat.findViewById<android.widget.TextView>(R.id.balance).text.toString() == "600" }
        pick(chat, "跑车")
        send.performClick()
        waitFor { "余额不足，是否去充值？" in dialogTexts() }
        assertEquals(600L, me().coins)
        assertEquals(0L, bob.conch)
        tapDialogText("去充值")
        waitFor { dialogs(chat).any { it is SocialRechargeDialogFragment } }
    }

    /** F10: a host who has blocked the user refuses the gift (nothing is paid) and the chat shows the blocked hint. */
    @Test
    fun chatGiftToBlockerShowsHint() {
        val (bob, chat) = chatWithBob(600)
        bob.blacklist.add(me().uid)
        val send = giftPanel(chat)
        pick(chat, "爱心")
        send.performClick()
        waitFor { "对方已将你屏蔽，礼物无法送达" in texts(chat) }
        assertEquals(600L, me().coins)
        assertEquals(0L, bob.conch)
    }

    /** F11: in a voice call the gift panel sends the picked gift to the peer and shows the new balance; one dearer than the balance is refused with the server's message. */
    @Test
    fun callGiftIsPaidShortBalanceRefused() {
        val bea = other("Bea", "女")
        mainPage()
        backend.state.grant(me(), 10_000)
        callSignal(40, bea)
        val invite = open(nextScreen())
        invite.findViewById<View>(R.id.accept_button).performClick()
        val call = open(nextScreen())
        // Bea's side answers: the IM server tells the caller the call is connected, and its talk starts (a minute, 3000, paid).
        val placed = backend.state.callsOf(bea.uid).single()
        callSignal(30, bea, invite = placed.id)
        waitFor { placed.talkStart > 0 }
        val send = call.findViewById<View>(R.id.gift_container)
        waitFor { viewShowing(send, "城堡") != null }
        pick(call, "跑车")
        call.findViewById<View>(R.id.tv_im_gift_send).performClick()
        waitFor { call.findViewById<android.widget.TextView>(R.id.balance).text.toString() == "2000" }
        assertEquals(2000L, me().coins)
        assertEquals(8000L, bea.conch)

        pick(call, "城堡")
        call.findViewById<View>(R.id.tv_im_gift_send).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "余额不足" }
        assertEquals(2000L, me().coins)
        assertEquals(8000L, bea.conch)
    }

    /** F5: a voice call from the chat on a short balance is refused; the quick-pay sheet orders with WeChat Pay, which stays unpaid. */
    @Test
    fun chatCallOnShortBalanceOpensQuickPay() {
        val (_, chat) = chatWithBob()
        touch(chat.findViewById(R.id.im_input_call))
        waitFor { dialogTexts().any { it.startsWith("语音通话") } }
        val audio = dialogTexts().first { it.startsWith("语音通话") }
        tapDialogText(audio)

        var quickPay: IMFirstRechargeDialog? = null
        waitFor { quickPay = dialogs(chat).filterIsInstance<IMFirstRechargeDialog>().firstOrNull(); quickPay?.view?.findViewById<View>(R.id.recharge_wx)?.isShown == true }
        assertTrue(backend.state.reports().none { it.path.endsWith("invite/talkStart") })
        assertTrue(dialogTexts().none { it.contains("金豆不足") }) // the one refusal
        quickPay!!.requireView().findViewById<View>(R.id.recharge_wx).performClick()
        waitFor { backend.state.orders().isNotEmpty() }
        val order = backend.state.orders().single()
        assertEquals(2166, order.acid)
        assertEquals(1000L, order.amount) // 10 yuan, in fen
        assertEquals(false, order.paid)
        assertTrue(!quickPay!!.isAdded)
    }
}
