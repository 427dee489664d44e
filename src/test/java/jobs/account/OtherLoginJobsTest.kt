package jobs.account

import android.Manifest
import android.app.Activity
import app.im.UserSessionStore
import com.welvidor.natives.ivp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The other login ways (A9 WeChat/QQ, A10 account + password, A11 retrieve password / register). */
class OtherLoginJobsTest : AccountHands() {

    /** A10: an account with a complete profile signs in with its password and lands on the main page. */
    @Test
    fun accountPasswordLoginOpensMain() {
        val account = backend.state.register("13700000001", "secret1", "Bea").apply {
            mobileNo = "13700000001"; gender = "女"; avatar = "http://localhost/a.png"
        }
        val login = accountLogin()
        type(login, R.id.username, "13700000001")
        type(login, R.id.password, "secret1")
        tap(login, R.id.login)
        nextIs("com.welvidor.natives.ivp.mainpage.MainActivity")
        assertEquals(account.uid, UserSessionStore.getUid2())
    }

    /** A10's rules: empty account, malformed phone, short password, wrong password; an unfinished profile goes to A12. */
    @Test
    fun accountLoginRefusesBadInputAndCompletesProfile() {
        backend.state.register("13700000002", "secret2", "Cid").mobileNo = "13700000002"
        val login = accountLogin()
        tap(login, R.id.login)
        assertEquals("请输入账号", toast())
        type(login, R.id.username, "1370000")
        tap(login, R.id.login)
        assertEquals("请输入正确的手机号码", toast())
        type(login, R.id.username, "13700000002")
        type(login, R.id.password, "12345")
        tap(login, R.id.login)
        assertEquals("请输入6-12位密码", toast())
        type(login, R.id.password, "wrong12")
        tap(login, R.id.login)
        patiently { toast() == "密码错误" }
        assertTrue(UserSessionStore.getUid2() <= 0)

        type(login, R.id.password, "secret2")
        tap(login, R.id.login)
        nextIs("com.welvidor.ivp.login.info.SexSettingActivity")
    }

    /** A11: a known phone resets its password with the code sent to it. */
    @Test
    fun retrievePasswordResetsIt() {
        val account = backend.state.register("13700000003", "oldpass1", "Dan").apply { mobileNo = "13700000003" }
        val retrieve = retrievePassword("13700000003", "newpass1")
        patiently { toast() == "密码修改成功" && retrieve.findViewById<android.view.View>(R.id.code_status).isEnabled }
        assertEquals("newpass1", account.password)
    }

    /** A11's other branch: an unknown phone is offered registration; yes registers, signs in and goes to A12. */
    @Test
    fun retrievePasswordOfUnknownPhoneRegisters() {
        retrievePassword("13700000004", "newpass2")
        val dialog = shownDialog()
        assertTrue(textsOf(dialog.window!!.decorView).contains("该手机号尚未注册，是否使用此手机号注册并登录？"))
        dialog.findViewById<android.view.View>(R.id.btn_positiveButton).performClick()
        nextIs("com.welvidor.ivp.login.info.SexSettingActivity")
        assertEquals("newpass2", backend.state.findByAccount("13700000004")!!.password)
        assertEquals(backend.state.findByAccount("13700000004")!!.uid, UserSessionStore.getUid2())
    }

    /** A9: WeChat login without a WeChat app on the phone says so and signs nobody in. */
    @Test
    fun wechatLoginWithoutWechatSaysSo() {
        val hub = loginHub()
        tap(hub, R.id.iv_login_wx)
        tapInDialog(hub, R.id.agree)
        idle()
        patiently { toast() == "您没有安装微信或微信版本过低" }
        assertTrue(UserSessionStore.getUid2() <= 0)
    }

    /** A9: QQ login first asks the system for the phone-state permission the QQ SDK reads; nobody is signed in yet. */
    @Test
    fun qqLoginAsksForPhonePermission() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        val other = otherLoginWay()
        assertTrue("QQ登录" in textsOf(other.findViewById(R.id.qq_login_layout)))
        touch(other.findViewById(R.id.qq_login_layout))
        val asked = shadowOf(other).lastRequestedPermission
        assertTrue(asked != null && Manifest.permission.READ_PHONE_STATE in asked.requestedPermissions)
        assertTrue(UserSessionStore.getUid2() <= 0)
    }

    // ---- the way there ----

    private fun otherLoginWay(): Activity {
        val hub = loginHub()
        tap(hub, R.id.other_login_way)
        tapInDialog(hub, R.id.agree)
        idle()
        return open(nextScreen())
    }

    private fun accountLogin(): Activity {
        tap(otherLoginWay(), R.id.btn_account_login)
        return open(nextScreen())
    }

    /** Asks for a code on the retrieve-password screen with [phone] and [password], and types the code sent. */
    private fun retrievePassword(phone: String, password: String): Activity {
        tap(accountLogin(), R.id.forgot_password)
        val retrieve = open(nextScreen())
        type(retrieve, R.id.phone, phone)
        type(retrieve, R.id.password, password)
        tap(retrieve, R.id.code_status)
        // As a user does, the code is typed once the screen has taken the sending (its resend countdown runs).
        patiently { backend.lastCode(phone) != null && !retrieve.findViewById<android.view.View>(R.id.code_status).isEnabled }
        type(retrieve, R.id.verification_code, backend.lastCode(phone)!!)
        return retrieve
    }
}
