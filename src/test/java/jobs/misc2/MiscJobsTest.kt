package jobs.misc2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.shield.ShieldRepository
import com.welvidor.natives.ivp.R
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import com.welvidor.natives.ivp.mainpage.newusergreet.NewUserGreetingDialogFragment
import com.welvidor.rongim.greeting.UserGreetingDialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.time.Duration
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.ProgramTest
import com.welvidor.natives.ivp.sdk.R as SdkR

/** H14 block/shield/report, H3 bind mobile, D8/D9 greeting dialogs of the main page. */
class MiscJobsTest : ProgramTest() {

    /** Taps the row [text] of the dialog shown last. */
    private fun tapRow(text: String) {
        var row: View? = null
        until { row = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { viewShowing(it, text) }; row != null }
        row!!.performClick()
    }

    /** H14: from the chat's title menu the user shields the peer (server blacklist, local shield), reports him, and lifts the shield. */
    @Test
    fun shieldAndReportFromTheChatMenu() {
        val bob = signIn("13800000021", name = "Bob")
        messageFrom(bob, "[chat]hello")
        val ann = signIn("13800000022", name = "Ann")
        val chat = openChat(mainPage(), "Bob")
        val more = chat.findViewById<View>(R.id.iv_conversation_more)

        fun toggleShield(row: String) {
            touch(more)
            tapRow(row)
            var ok: View? = null
            until { ok = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(SdkR.id.btn_positiveButton); ok != null }
            ok!!.performClick()
        }
        toggleShield("屏蔽此人")
        until { ShadowToast.getTextOfLatestToast() == "屏蔽成功" }
        assertTrue(bob in backend.state.find(ann)!!.blacklist)
        assertTrue(ShieldRepository.isShielded("$bob"))

        more.performClick()
        tapRow("举报此人")
        tapRow("广告骚扰")
        until { ShadowToast.getTextOfLatestToast() == "举报成功" }
        assertTrue(backend.state.reports().any { it.path.endsWith("v1/setup/report") && "\"toUserId\":\"$bob\"" in it.body && "\"reportId\":3" in it.body })

        // The menu now offers to lift the shield; lifting it takes Bob off the blacklist again.
        toggleShield("解除屏蔽")
        until { ShadowToast.getTextOfLatestToast() == "取消屏蔽成功" }
        assertFalse(bob in backend.state.find(ann)!!.blacklist)
        assertFalse(ShieldRepository.isShielded("$bob"))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Signs in an account the stand-in holds with no phone (one registered by another way than the phone); its uid. */
    private fun signInWithoutPhone(account: String, password: String = "secret1"): Int {
        backend.state.register(account, password, "Ann")
        return signInAs(account, password)
    }

    /**
     * H3: an account without a phone binds one from the settings hub: a malformed number and a
     * wrong code are refused, the code sent to the number binds it; the hub shows it and refuses a
     * second bind.
     */
    @Test
    fun bindMobileFromSettings() {
        val uid = signInWithoutPhone("ann_wx")
        val settings = settingsFromMine()
        assertTrue(texts(settings).contains("未绑定"))
        settings.findViewById<View>(R.id.ll_bind_mobile).performClick()
        idle()
        val asked = nextScreen()
        val bind = open(asked)
        fun type(id: Int, text: String) = bind.findViewById<EditText>(id).setText(text)

        type(R.id.et_mobilenum, "12345")
        bind.findViewById<View>(R.id.btn_send_verify).performClick()
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())

        val phone = "13900000031"
        type(R.id.et_mobilenum, phone)
        bind.findViewById<View>(R.id.btn_send_verify).performClick()
        until { ShadowToast.getTextOfLatestToast() == "验证码已发送至$phone" }
        val code = backend.lastCode(phone)!!
        type(R.id.et_verification, if (code == "111111") "222222" else "111111")
        bind.findViewById<View>(R.id.btn_bind_mobile).performClick()
        until { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(bind.isFinishing)

        type(R.id.et_verification, code)
        bind.findViewById<View>(R.id.btn_bind_mobile).performClick()
        until { bind.isFinishing }
        assertEquals(phone, backend.state.find(uid)!!.mobileNo)
        shadowOf(settings).receiveResult(asked, shadowOf(bind).resultCode, shadowOf(bind).resultIntent)
        until { texts(settings).contains("139xxxx0031") }
        settings.findViewById<View>(R.id.ll_bind_mobile).performClick()
        assertEquals("已绑定手机号", ShadowToast.getTextOfLatestToast())
    }

    /** The main page, the day's teenager hint closed where it shows, until [shown] holds. */
    private fun mainPageUntil(main: FragmentActivity, shown: () -> Boolean) = until {
        // The popups wait for the first frame; frames come as the phone's clock runs on.
        idle()
        main.supportFragmentManager.fragments.filterIsInstance<com.welvidor.natives.ivp.teenager.TeenagerHintDialogFragment>()
            .firstOrNull()?.view?.findViewById<View>(R.id.known)?.performClick()
        shown()
    }

    /**
     * D8: a user who has greeted before is offered the others to greet on the main page; short of
     * coins the send is refused with the recharge offer; with coins the ticked users get the
     * greeting gift, paid, and the dialog closes.
     */
    @Test
    fun userGreetsSuggestedUsersFromTheMainPage() {
        val bob = signIn("13800000061", name = "Bob")
        val cid = signIn("13800000062", name = "Cid")
        val ann = signIn("13800000063", name = "Ann")
        // Ann said hi to Bob on an earlier day and has signed today in (else the main page pops the sign-in).
        backend.state.find(ann)!!.apply { greeted.add(bob); lastSignDay = backend.state.today }
        val main = mainPage() as FragmentActivity
        fun dialog() = main.supportFragmentManager.fragments.filterIsInstance<UserGreetingDialogFragment>().firstOrNull()
        mainPageUntil(main) { dialog()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.childCount == 1 }
        val submit = dialog()!!.requireView().findViewById<View>(R.id.submit_button)

        submit.performClick()
        until { ShadowDialog.getLatestDialog()?.let { it.isShowing && textsOf(it.window!!.decorView).contains("当前余额不足") } == true }
        tapRow("取消")
        assertFalse(cid in backend.state.find(ann)!!.greeted)

        backend.state.grant(backend.state.find(ann)!!, 150) // coins earned, as the sign-in and task prizes grant them
        submit.performClick()
        until { idle(); dialog() == null }
        assertTrue(cid in backend.state.find(ann)!!.greeted)
        assertEquals(50L, backend.state.find(ann)!!.coins)
    }

    /**
     * D9: a new user's main page offers six people to say hi to; those left ticked are greeted,
     * the next six come ticked, and with no full third page the dialog closes.
     */
    @Test
    fun newUserSaysHiFromTheMainPage() {
        val others = (10..22).map { signIn("138000000$it", name = "U$it") }
        val ann = signIn("13800000050", name = "Ann")
        val main = mainPage() as FragmentActivity
        fun dialog() = main.supportFragmentManager.fragments.filterIsInstance<NewUserGreetingDialogFragment>().firstOrNull()
        mainPageUntil(main) { dialog()?.view?.let { textsOf(it).contains("U15") } == true }
        val view = dialog()!!.requireView()
        assertTrue(textsOf(view).toString(), textsOf(view).containsAll(listOf("U10", "U14", "剩余7人")))
        assertFalse(textsOf(view).contains("U16"))

        val box6 = view.findViewById<View>(R.id.item6).findViewById<CheckBox>(R.id.check_box)
        box6.performClick()
        touch(view.findViewById(R.id.confirm))
        until { idle(); textsOf(view).contains("U21") }
        assertTrue(box6.isChecked)
        Thread.sleep(1100) // past the double-tap guard
        touch(view.findViewById(R.id.confirm))
        until { idle(); dialog() == null }
        assertEquals((others.take(5) + others.subList(6, 12)).toSet(), backend.state.find(ann)!!.greeted.toSet())
    }
}
