package jobs.settings2

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.auth.AppSettings
import app.common.AccountStore
import app.common.ActivityNavigator
import app.im.UserSessionStore
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.ui.SettingCheckBoxItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.ProgramTest
import java.time.Duration

/** H2 settings hub, H7 feedback, H8 about, A19 account switch, A14 not-logged-in, F8/F9 membership, C7 beauty. */
class SettingsJobsTest : ProgramTest() {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** The main page on its Mine tab, as the app's navigator opens it; earlier screen requests are dropped. */
    private fun mineTab(): Activity {
        ActivityNavigator.openMain()
        val main = open(nextScreen())
        main.findViewById<View>(R.id.action_page_mine).performClick()
        idle()
        return main
    }

    /** Taps [id] on [screen] (again, a second apart, while the screen still loads its data) until the app asks for a screen. */
    private fun tapUntilNext(screen: Activity, id: Int, drop: (Intent) -> Boolean = { false }): Intent {
        var next: Intent? = null
        until {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            screen.findViewById<View>(id)?.performClick()
            idle()
            next = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { !drop(it) }
            next != null
        }
        return next!!
    }

    private fun tap(screen: Activity, id: Int): Intent {
        screen.findViewById<View>(id).performClick()
        idle()
        return nextScreen()
    }

    /** H2: the hub shows the account's nickname, masked number and version; logout signs the account out and closes, and the page left under it doesn't crash. */
    @Test
    fun settingsHubShowsAccountAndLogsOut() {
        signIn(phone = "13800000011", name = "Ann")
        val settings = settingsFromMine()
        val shown = texts(settings)
        assertTrue(shown.toString(), "Ann" in shown)
        assertTrue(shown.toString(), shown.any { it.startsWith("当前版本") })
        settings.findViewById<View>(R.id.btn_login_out).performClick()
        idle()
        assertTrue(settings.isFinishing)
        assertTrue(UserSessionStore.getUid2() <= 0)
        // The main page left under it asks for an IM token again, which the server refuses: no crash (restart).
        repeat(32) { idle(); Thread.sleep(200) }
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className?.endsWith("IvpSplashActivity") == true })
    }

    /** H2: a switch reaches the server and is confirmed; "check update" shows that the app is current. */
    @Test
    fun settingsSwitchesReachServerAndUpdateCheckAnswers() {
        signIn(phone = "13800000012")
        val settings = settingsFromMine()
        settings.findViewById<SettingCheckBoxItem>(R.id.message_sound_item).checkBox.performClick()
        until { backend.state.reports().any { it.acid == 2387 } }
        until { ShadowToast.getTextOfLatestToast() == "设置成功" }

        settings.findViewById<View>(R.id.ll_check_update).performClick()
        // The latest dialog that shows (the main page's sign-in popup may be one before it).
        until { ShadowDialog.getLatestDialog()?.let { it.isShowing && textsOf(it.window!!.decorView).contains("当前已是最新版本") } == true }
    }

    /** H8: About opens from the hub and shows the version. */
    @Test
    fun aboutOpensFromSettings() {
        signIn(phone = "13800000013")
        val about = open(tap(settingsFromMine(), R.id.about_item))
        assertEquals("com.welvidor.natives.ivp.setting.AboutActivity", about.javaClass.name)
        assertTrue(composeTexts(about).toString(), composeTexts(about).any { it.startsWith("版本号") })
    }

    /** H7: feedback opens from the hub; the text sent reaches the server and the screen closes. */
    @Test
    fun feedbackIsSentAndScreenCloses() {
        val uid = signIn(phone = "13800000014")
        val feedback = open(tap(settingsFromMine(), R.id.feedback_item))
        // The page's send button hands the typed text to the screen's view model.
        val model = ViewModelProvider(feedback as androidx.lifecycle.ViewModelStoreOwner)[viewmodel.FeedbackViewModel::class.java]
        model.submitFeedback(uid, "声音太小")
        until { feedback.isFinishing }
        assertTrue(backend.state.reports().any { it.path.endsWith("v1/user/feedback") && "声音太小" in it.body })
    }

    /** H4: the password screen opens from the hub; a short password and a wrong old one are refused; the right one changes it. */
    @Test
    fun changePasswordFromSettings() {
        val uid = signIn(phone = "13800000015", password = "secret1")
        val screen = open(tap(settingsFromMine(), R.id.password_item))
        fun change(old: String, new: String, confirm: String = new) {
            for ((id, text) in listOf(R.id.old_password_edit to old, R.id.new_password_edit to new, R.id.confirm_password_edit to confirm)) {
                screen.findViewById<android.widget.EditText>(id).setText(text)
            }
            screen.findViewById<View>(R.id.btn_ok).performClick()
            idle()
        }
        change("secret1", "new1")
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.new_password_tip).visibility)
        change("secret1", "newpass1", "newpass2")
        assertEquals(app.getString(R.string.imi_modify_password_act_psw_error_tip), screen.findViewById<android.widget.TextView>(R.id.confirm_password_tip).text)
        change("wrong12", "newpass1")
        until { ShadowToast.getTextOfLatestToast() == "原密码错误" }
        assertFalse(screen.isFinishing)
        change("secret1", "newpass1")
        until { screen.isFinishing }
        assertEquals("newpass1", backend.state.find(uid)!!.password)
    }

    /** H5: the nickname screen opens from the hub; a short name is refused; a new one, confirmed, is saved, shown, and locked for the day. */
    @Test
    fun editNicknameOncePerDay() {
        val uid = signIn(phone = "13800000016", name = "Ann")
        val settings = settingsFromMine()
        val asked = tap(settings, R.id.nickname_item)
        val screen = open(asked)
        val name = screen.findViewById<android.widget.EditText>(R.id.nickname_edit)
        name.setText("Bo")
        shadowOf(screen).clickMenuItem(R.id.submit)
        assertEquals("昵称太短了", ShadowToast.getTextOfLatestToast())
        name.setText("Bobby")
        shadowOf(screen).clickMenuItem(R.id.submit)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positiveButton).performClick()
        until { screen.isFinishing }
        assertEquals("Bobby", backend.state.find(uid)!!.nickName)

        shadowOf(settings).receiveResult(asked, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertTrue(texts(settings).contains("Bobby"))
        settings.findViewById<View>(R.id.nickname_item).performClick()
        assertEquals("昵称每天只能修改一次", ShadowToast.getTextOfLatestToast())
    }

    /** H6: delete account from the hub: confirm (after its countdown), agreement, SMS check; the final confirm deletes it and opens login. */
    @Test
    fun deleteAccountAfterSmsCheck() {
        val uid = signIn(phone = "13800000017")
        val settings = settingsFromMine() as androidx.fragment.app.FragmentActivity
        settings.findViewById<View>(R.id.delete_account_item).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        tapInDialog(settings, R.id.btn_confirm)
        idle()
        // The agreement can be agreed to once its ten seconds have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        tapInDialog(settings, R.id.btn_agree)
        idle()
        assertApart(listOf(R.id.phone_input, R.id.code_input, R.id.send_code_button, R.id.cancel_button, R.id.verify_button).map { inDialog<View>(settings, it) })
        inDialog<android.widget.EditText>(settings, R.id.phone_input).setText("13800000017")
        tapInDialog(settings, R.id.send_code_button)
        until { backend.lastCode("13800000017") != null }
        inDialog<android.widget.EditText>(settings, R.id.code_input).setText(backend.lastCode("13800000017"))
        tapInDialog(settings, R.id.verify_button)
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.final_confirm_content)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        idle()
        assertEquals(null, backend.state.find(uid))
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == "com.welvidor.ivp.login.login.LoginActivity" })
    }

    /** A19: the account list shows the saved accounts; tapping another one signs it in. */
    @Test
    fun switchToSavedAccount() {
        val first = signInAndSave("13800000021", "Bob")
        signInAndSave("13800000022", "Cat")
        val accounts = open(tap(settingsFromMine(), R.id.account_item))
        val list = accounts.findViewById<RecyclerView>(R.id.recycler_view)
        until { list.adapter!!.itemCount == 2 }
        idle()
        assertTrue(texts(accounts).containsAll(listOf("Bob", "Cat")))
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Bob" in textsOf(it) }
        row.performClick()
        until { UserSessionStore.getUid2() == first }
    }

    /** A19: in edit mode a saved account is deleted through its delete icon and button. */
    @Test
    fun editModeDeletesSavedAccount() {
        signInAndSave("13800000023", "Dan")
        signInAndSave("13800000024", "Eve")
        val accounts = open(tap(settingsFromMine(), R.id.account_item))
        val list = accounts.findViewById<RecyclerView>(R.id.recycler_view)
        until { list.adapter!!.itemCount == 2 }
        shadowOf(accounts).clickMenuItem(R.id.account_manager_edit)
        idle()
        assertEquals(View.GONE, accounts.findViewById<View>(R.id.btn_add_account).visibility)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Dan" in textsOf(it) }
        row.findViewById<View>(R.id.iv_account_delete).performClick()
        idle()
        val danRow = (0 until list.childCount).map { list.getChildAt(it) }.first { "Dan" in textsOf(it) }
        danRow.findViewById<View>(R.id.btn_account_delete).performClick()
        idle()
        assertEquals(listOf("Eve"), AccountStore.loggedInAccounts.map { it.nickname })
    }

    /** A14: signed out, Mine shows the placeholder; its button leads to login; back twice leaves the app. */
    @Test
    fun notLoggedInLeadsToLogin() {
        val main = mineTab()
        val intent = generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == "com.welvidor.natives.ivp.NotLoginActivity" }
        val placeholder = open(intent!!)
        assertTrue(texts(placeholder).contains("立即登录"))
        placeholder.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(app.getString(R.string.imi_toast_exit_app), ShadowToast.getTextOfLatestToast())
        assertFalse(placeholder.isFinishing)
        placeholder.findViewById<View>(R.id.login_immediately).performClick()
        idle()
        assertTrue(placeholder.isFinishing)
        assertEquals("com.welvidor.ivp.login.login.LoginActivity", nextScreen().component!!.className)
        main.finish()
    }

    /** F8: the membership centre opens from Mine with the priced cards and the VIP privileges; the SVIP card switches to the SVIP ones and WeChat Pay orders its price, unpaid. */
    @Test
    fun membershipCentreShowsCardsAndPrivileges() {
        signIn(phone = "13800000031")
        val main = mineTab()
        val member = open(tapUntilNext(main, R.id.member_layout) { it.component?.className != "com.welvidor.natives.ivp.member.MemberActivity" })
        val list = member.findViewById<RecyclerView>(R.id.privilege_recycler)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        idle()
        assertTrue(texts(member).containsAll(listOf("会员特权 1", "¥ 30", "¥ 98")))
        val vipCount = list.adapter!!.itemCount
        member.findViewById<View>(R.id.svip_card).performClick()
        idle()
        assertEquals(vipCount + 1, list.adapter!!.itemCount)
        until { member.findViewById<View>(R.id.wx_pay_button).isShown }
        member.findViewById<View>(R.id.wx_pay_button).performClick()
        until { backend.state.orders().isNotEmpty() }
        assertEquals(9800L, backend.state.orders().single().amount)
        assertFalse(backend.state.orders().single().paid)
    }

    /** F9: the membership dialog the app's navigator shows offers SVIP with its price and lists its privileges. */
    @Test
    fun membershipDialogOffersSvip() {
        signIn(phone = "13800000032")
        ActivityNavigator.openMain()
        val main = open(nextScreen()) as androidx.fragment.app.FragmentActivity
        ActivityNavigator.showMemberDialog(main.supportFragmentManager)
        until { texts(main).contains("开通高级会员") }
        assertTrue(texts(main).contains("高级会员SVIP"))
        assertTrue(texts(main).any { it.startsWith("¥ ") })
        val privileges = inDialog<RecyclerView>(main, R.id.privilege_list)
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); privileges.childCount > 1 }
        assertEquals(4, privileges.adapter!!.itemCount)
        assertApart((0 until privileges.childCount).map(privileges::getChildAt))
        tapInDialog(main, R.id.close)
        idle()
        assertFalse(texts(main).contains("开通高级会员"))
    }

    /** C7: the beauty screen opens from Mine with the saved settings and saves them back to the server. */
    @Test
    fun beautySettingsAreSaved() {
        signIn(phone = "13800000033")
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = mineTab()
        val beauty = open(tapUntilNext(main, R.id.item_beauty) { it.component?.className != "com.welvidor.natives.ivp.beauty.FaceBeautyActivity" })
        // Saving needs the saved settings loaded first (the screen's own view model holds them).
        val model = ViewModelProvider(beauty as androidx.lifecycle.ViewModelStoreOwner)[com.welvidor.natives.ivp.beauty.BeautySettingViewModel::class.java]
        until { model.faceUParams.value != null }
        beauty.findViewById<View>(R.id.face_unity_save).performClick()
        until { beauty.isFinishing }
        assertTrue(backend.state.reports().any { it.path.endsWith("v2/skinCare/save") && "filter_name" in it.body })
    }

    /** The texts a Compose page of [activity] shows. */
    private fun composeTexts(activity: Activity): List<String> {
        fun roots(v: View): List<View> = if (v is ViewRootForTest) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        fun walk(n: SemanticsNode): List<String> =
            n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } + n.children.flatMap { walk(it) }
        return roots(activity.window.decorView).flatMap { walk((it as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Signs [phone] in and keeps it among the saved accounts, as the login screen does after a login. */
    private fun signInAndSave(phone: String, name: String): Int {
        val uid = signIn(phone = phone, name = name)
        val login = org.json.JSONObject()
            .put("uid", uid).put("avatarUrl", "").put("nickName", name)
            .put("loginToken", "")
        AccountStore.saveAccount(login, phone, "secret1", true, "")
        return uid
    }
}
