package jobs.hosts

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.auth.AppSettings
import app.im.ImIdentityHelper
import backend.BackendState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.mainpage.MainActivity
import com.welvidor.rongim.greeting.HostGreetingDialogFragment
import jobs.home.MainPageTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Host (alias) side: C2 match order, D10 host greeting, D12 group greeting; a host made by the operator, signed in. */
class HostJobsTest : MainPageTest() {

    private lateinit var host: BackendState.Account

    /**
     * A host account as the operator makes it (userType 1, IdentityType IVP_HOST), signed in as the
     * login screen signs in, and the launcher started again: the main page, once IM is connected.
     */
    private fun hostMainPage(permissions: Boolean = true): FragmentActivity {
        if (permissions) shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val splash = launch()
        tapInDialog(splash, R.id.agree)
        tapInDialog(splash, R.id.btn_dialog_permission_agree)
        nextScreen()
        host = backend.state.register(PHONE, "secret1", "Hana").apply { mobileNo = PHONE; userType = 1; gender = "女"; age = 22 }
        signInAs(PHONE)
        launch()
        return (open(nextScreen()) as FragmentActivity).also { until { AppSettings.isConnected } }
    }

    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    /** The group greeting, opened from the "群招呼" entry of [main]'s Messages tab (a built-in row: it shows no time). */
    private fun groupGreet(main: android.app.Activity): android.app.Activity {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_page_message
        until { idle(); viewShowing(main.window.decorView, "群招呼") != null }
        val entry = row(main.window.decorView, "群招呼")
        assertTrue(textsOf(entry).toString(), textsOf(entry).none { Regex("\\d:\\d\\d").containsMatchIn(it) })
        entry.performClick()
        return open(nextScreen())
    }

    /** The texts of the group greeting's history list. */
    private fun history(greet: android.app.Activity) = textsOf(greet.findViewById(R.id.history_list))

    /** The main page took the identity the server gives the account (v1/user/getGenderAge): the host side. */
    private fun assertHostMode(main: FragmentActivity) {
        until { (main as MainActivity).authMode == true }
        until { ImIdentityHelper.isHost() }
    }

    /**
     * C2: a signed-in host is in host mode; the IM server's match order (MATCHING, priority 1)
     * opens the host's confirmation screen, which rings; accepting it tells the server and closes.
     */
    @Test
    fun hostAcceptsMatchOrder() {
        val bob = other("Bob", "男")
        val main = hostMainPage()
        assertHostMode(main)
        matchOrder(bob)
        val order = nextScreen()
        assertEquals("com.welvidor.natives.ivp.audio.invite.InviteCallActivity", order.component!!.className)
        val screen = open(order)
        assertTrue(texts(screen).contains("音频匹配"))
        assertEquals("com.welvidor.ivp.core.AudioRingService", shadowOf(app).nextStartedService.component!!.className)

        screen.findViewById<View>(R.id.confirm_button).performClick()
        until { backend.state.reports().any { it.path.endsWith("matching/auto/recv") && it.body.contains("\"avType\":2") } }
        until { screen.isFinishing }
    }

    /** A match order of the IM server (MATCHING) from [from]: [popup] asks for the host's confirmation screen. */
    private fun matchOrder(from: BackendState.Account, popup: Boolean = true, expire: Long = now() + 60, video: Boolean = false) =
        receiveSignal("[call]" + """{"actionType":1,"priority":${if (popup) 1 else 0},"inviteId":"m1","startTime":${now()},"expireTime":$expire,
            "mediaType":${if (video) 1 else 0},"from":{"userId":${from.uid},"nickName":"${from.nickName}"},"to":{"userId":${host.uid},"nickName":"Hana"}}""")

    /**
     * C2 rules: an expired order and one that asks for no confirmation open nothing; an order the
     * host declines closes its screen without telling the server it was taken.
     */
    @Test
    fun expiredOrSilentOrdersOpenNothingDeclinedOrderIsNotTaken() {
        val bob = other("Bob", "男")
        val main = hostMainPage()
        assertHostMode(main)
        while (shadowOf(app).nextStartedActivity != null) Unit
        matchOrder(bob, expire = now() - 1)
        matchOrder(bob, popup = false)
        idle()
        assertEquals(null, shadowOf(app).nextStartedActivity)

        matchOrder(bob, video = true)
        val screen = open(nextScreen())
        assertTrue(texts(screen).contains("视频匹配"))
        screen.findViewById<View>(R.id.cancel_button).performClick()
        until { screen.isFinishing }
        assertFalse(backend.state.reports().any { it.path.endsWith("matching/auto/recv") })
    }

    /**
     * D10: on the host's main page the day's popups lead, once the video permissions are granted,
     * to the host greeting: the users are listed ticked; an empty text is refused; the greeting
     * goes to those left ticked, free for a host, and the dialog closes.
     */
    @Test
    fun hostGreetsUsersFromTheMainPage() {
        val bob = other("Bob", "男")
        val cid = other("Cid", "男")
        val main = hostMainPage(permissions = false)
        fun dialog() = main.supportFragmentManager.fragments.filterIsInstance<HostGreetingDialogFragment>().firstOrNull()
        until {
            idle()
            main.supportFragmentManager.fragments.filterIsInstance<com.welvidor.natives.ivp.teenager.TeenagerHintDialogFragment>()
                .firstOrNull()?.view?.findViewById<View>(R.id.known)?.performClick()
            main.supportFragmentManager.fragments.any { it is dialog.ConfirmDialog && it.view != null }
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tapInDialog(main, R.id.confirm_button)
        until { idle(); dialog()?.view?.let { textsOf(it).containsAll(listOf("Bob", "Cid")) } == true }
        val view = dialog()!!.requireView()

        view.findViewById<View>(R.id.item_greeting_send).performClick()
        assertTrue(ShadowToast.showedToast("输入内容不能为空"))

        (row(view, "Cid") as ViewGroup).findViewById<android.widget.CheckBox>(R.id.item_greeting_select).performClick()
        view.findViewById<EditText>(R.id.item_greeting_message).setText("你好呀")
        view.findViewById<View>(R.id.item_greeting_send).performClick()
        until { idle(); dialog() == null }
        assertEquals(setOf(bob.uid), host.greeted.toSet())
        assertTrue(backend.state.reports().any { it.path == "v1/user/greeting/send" && it.body.contains("你好呀") })
        assertEquals(0L, host.coins)
        assertFalse(cid.uid in host.greeted)
    }

    /**
     * D12: the host's message tab shows the group greeting entry; it opens the group greeting with
     * the users as targets, free the first time of the day; the message sent shows in the history,
     * whose detail counts the targets and those who wrote back.
     */
    @Test
    fun hostSendsGroupGreetingFromMessageTab() {
        val bob = other("Bob", "男")
        other("Cid", "男")
        val main = hostMainPage()
        val greet = groupGreet(main)
        assertEquals("com.welvidor.rongim.greeting.group.GroupGreetActivity", greet.javaClass.name)
        until { idle(); texts(greet).contains("一键群发：2人") }
        assertEquals(View.VISIBLE, greet.findViewById<View>(R.id.free_icon).visibility)

        greet.findViewById<EditText>(R.id.input_edit).setText("今晚有空聊聊吗")
        greet.findViewById<View>(R.id.send_button).performClick()
        until { idle(); history(greet).contains("今晚有空聊聊吗") }
        assertTrue(ShadowToast.showedToast("发送成功"))
        assertEquals("", greet.findViewById<EditText>(R.id.input_edit).text.toString())
        assertTrue(backend.state.reports().any { it.path == "v1/chat/sendGroupMsg" && it.body.contains("今晚有空聊聊吗") })

        backend.state.chat(bob.uid, host.uid) // Bob writes back in private chat
        row(greet.findViewById<View>(R.id.history_list), "今晚有空聊聊吗").performClick()
        val detail = open(nextScreen())
        until { idle(); texts(detail).contains("发出2人，回复1人") }
        assertTrue(texts(detail).containsAll(listOf("Hana的群招呼", "今晚有空聊聊吗")))
    }

    /**
     * D12 rules: after the day's free message the next one costs its price, shown on the screen;
     * short of coins it is refused with the recharge hint and nothing is added; with coins it is
     * sent and paid.
     */
    @Test
    fun groupGreetingPaidAfterTheFreeOneRefusedWhenShort() {
        other("Bob", "男")
        val main = hostMainPage()
        val greet = groupGreet(main)
        until { idle(); texts(greet).contains("一键群发：1人") }
        fun send(text: String) {
            // The send button takes one tap a second.
            Thread.sleep(1000)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
            greet.findViewById<EditText>(R.id.input_edit).setText(text)
            greet.findViewById<View>(R.id.send_button).performClick()
        }
        send("第一条")
        until { idle(); history(greet).contains("第一条") && texts(greet).contains("200金豆/次") }

        send("第二条")
        until { idle(); ShadowToast.showedToast("余额不足，是否立即充值？") }
        assertFalse(history(greet).contains("第二条"))
        assertEquals(0L, host.coins)

        backend.state.grant(host, 300)
        send("第二条")
        until { idle(); history(greet).contains("第二条") }
        assertEquals(100L, host.coins)
    }

    private companion object {
        const val PHONE = "13900000001"
    }
}
