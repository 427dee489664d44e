package jobs.account

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.im.UserSessionStore
import com.welvidor.natives.ivp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The login screens (A5, A6, A8, A12): from the login hub the app's navigator opens. */
class LoginJobsTest : AccountHands() {

    /**
     * A6 + A5: the hub asks for the protocol before the phone login; agreeing ticks it and goes on; refusing stays.
     * On the hub and in the dialog, 《用户注册协议》 opens the user agreement and 《用户隐私协议》 the privacy policy.
     */
    @Test
    fun loginHubAsksForProtocolBeforePhoneLogin() {
        val hub = loginHub()
        val pages = listOf("userAgreement.html", "privacy.html")
        assertEquals(pages, linkPages(hub.findViewById(R.id.tv_login_protocol)))
        tap(hub, R.id.btn_phone)
        assertEquals(pages, linkPages(inDialog(hub, R.id.content)))
        tapInDialog(hub, R.id.disagree)
        idle()
        idle()
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(protocolTicked(hub))

        tap(hub, R.id.btn_phone)
        tapInDialog(hub, R.id.agree)
        idle()
        assertEquals("com.welvidor.ivp.login.phone.PhoneLoginActivity", nextScreen().component!!.className)
        assertTrue(protocolTicked(hub))
    }

    /**
     * A8 + A12: a new phone gets a code, signs in with it, picks a gender (a woman's invite code that
     * names no account is refused with the app's text, another account's is taken and bound as the inviter) and lands on the
     * main page with the avatar it was given; its next login opens the main page.
     */
    @Test
    fun phoneCodeLoginOfNewUserSetsGenderAndOpensMain() {
        val sexSetting = phoneLogin("13900000002")
        assertEquals("com.welvidor.ivp.login.info.SexSettingActivity", sexSetting.component!!.className)
        val uid = UserSessionStore.getUid2()
        assertTrue(uid > 0)

        val screen = open(sexSetting)
        assertFalse(screen.findViewById<View>(R.id.confirm).isEnabled)
        tap(screen, R.id.btn_woman)
        type(screen, R.id.invitation_code_edit, "999999")
        tap(screen, R.id.confirm)
        until { textsOf(shownDialog().window!!.decorView).contains("您提交的邀请码不正确，可在创建账号后再次填写") }
        shownDialog().dismiss()
        val eve = backend.state.register("eve", "pw", "Eve")
        type(screen, R.id.invitation_code_edit, eve.uid.toString())
        tap(screen, R.id.confirm)
        assertEquals("com.welvidor.natives.ivp.mainpage.MainActivity", nextScreen().component!!.className)
        assertEquals("女", backend.state.find(uid)!!.gender)
        assertEquals(eve.uid, backend.state.find(uid)!!.inviter)
        // The avatar the screen was given is sent and kept on the phone.
        assertTrue(backend.state.find(uid)!!.avatar.isNotBlank())
        assertEquals(backend.state.find(uid)!!.avatar, UserSessionStore.getCurrentUser().avatarUrl)
        assertEquals("com.welvidor.natives.ivp.mainpage.MainActivity", phoneLogin("13900000002").component!!.className)
    }

    /** A8's other branch: a known phone with a complete profile goes straight to the main page. */
    @Test
    fun phoneCodeLoginOfKnownUserOpensMain() {
        val known = backend.state.register("13900000005", "", "Eve").apply {
            mobileNo = "13900000005"; gender = "女"; avatar = "http://localhost/e.png"
        }
        assertEquals("com.welvidor.natives.ivp.mainpage.MainActivity", phoneLogin("13900000005").component!!.className)
        assertEquals(known.uid, UserSessionStore.getUid2())
    }

    /** A8's rules: a malformed phone gets no code; a wrong code does not sign in. */
    @Test
    fun phoneLoginRefusesBadPhoneAndWrongCode() {
        val phone = openPhoneLogin()
        type(phone, R.id.phone_input, "12345")
        tap(phone, R.id.code_status)
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
        assertNull(backend.lastCode("12345"))

        type(phone, R.id.phone_input, "13900000003")
        tap(phone, R.id.code_status)
        patiently { backend.lastCode("13900000003") != null }
        val wrong = if (backend.lastCode("13900000003") == "111111") "222222" else "111111"
        type(phone, R.id.code_input, wrong)
        until { ShadowToast.showedToast("验证码错误") }
        assertTrue(UserSessionStore.getUid2() <= 0)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** A12's rule: a gender must be picked; the invitation code shows for women only and is dropped for men. */
    @Test
    fun sexSettingKeepsInviteCodeForWomenOnly() {
        val screen = open(phoneLogin("13900000004"))
        tap(screen, R.id.btn_woman)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.invite_code_layout).visibility)
        type(screen, R.id.invitation_code_edit, "ABC123")
        tap(screen, R.id.btn_man)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.invite_code_layout).visibility)
        assertEquals("", screen.findViewById<EditText>(R.id.invitation_code_edit).text.toString())
        tap(screen, R.id.confirm)
        nextScreen()
        assertEquals("男", backend.state.find(UserSessionStore.getUid2())!!.gender)
    }

    /** The pages that [view]'s links open, in their order in the text. */
    private fun linkPages(view: TextView): List<String> {
        val text = view.text as Spanned
        return text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
            .map { it.onClick(view); nextScreen().getStringExtra("actUrl")!!.substringAfterLast('/') }
    }

    private fun protocolTicked(hub: Activity) =
        hub.findViewById<com.welvidor.ivp.login.widget.ProtocolView>(R.id.privacy_check).isProtocolChecked()

    private fun openPhoneLogin(): Activity {
        val hub = loginHub()
        tap(hub, R.id.btn_phone)
        tapInDialog(hub, R.id.agree)
        idle()
        return open(nextScreen())
    }

    /** Signs [phoneNo] in by SMS code on the phone login screen; the screen the app asks for next. */
    private fun phoneLogin(phoneNo: String): android.content.Intent {
        val phone = openPhoneLogin()
        type(phone, R.id.phone_input, phoneNo)
        tap(phone, R.id.code_status)
        patiently { backend.lastCode(phoneNo) != null }
        type(phone, R.id.code_input, backend.lastCode(phoneNo)!!)
        return nextScreen()
    }
}
