package jobs.settings

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.ui.NewSettingCheckBoxItem
import jobs.tasks.MainPageTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SettingsJobsTest : MainPageTest() {
    /** The main page's last tab, "我的". */
    private fun mineTab(main: FragmentActivity): FragmentActivity {
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        tabs.selectedItemId = tabs.menu.getItem(tabs.menu.size() - 1).itemId
        until { main.findViewById<View>(R.id.item_private)?.isShown == true }
        return main
    }

    private fun reported(path: String) = backend.state.reports().filter { it.path == path }.map { it.body }

    /**
     * H1 + H12: the Mine tab shows my account as the server has it, and its privacy entry opens
     * the message-wall hide settings, two labelled switches one under the other; hiding recharges
     * is sent and kept; when the server refuses (the session ended), the gift switch goes back.
     */
    @Test
    fun mineTabShowsProfileAndHidesMessageWallEntries() {
        val mine = mineTab(mainPage())
        val me = account()
        until { "ID：${me.uid}" in allTexts(mine) && me.nickName in allTexts(mine) }

        mine.findViewById<View>(R.id.item_private).performClick()
        val intent = nextScreen()
        assertEquals("com.welvidor.natives.ivp.setting.gardavio.GardaVioActivity", intent.component!!.className)
        val hide = open(intent)
        assertTrue(texts(hide).containsAll(listOf("隐藏充值", "隐藏送礼")))
        val (rechargeRow, giftRow) = listOf(R.id.hide_wall_recharge, R.id.hide_wall_gift).map { hide.findViewById<View>(it) }
        assertTrue(rechargeRow.height > 0 && giftRow.top >= rechargeRow.bottom)
        val recharge = hide.findViewById<NewSettingCheckBoxItem>(R.id.hide_wall_recharge).checkBox
        recharge.performClick()
        until { reported("v1/hidden/set/recharge").isNotEmpty() }
        assertTrue(reported("v1/hidden/set/recharge").single().contains("\"rechargeState\":1"))
        idle()
        assertTrue(recharge.isChecked)
        assertTrue(open(intent).findViewById<NewSettingCheckBoxItem>(R.id.hide_wall_recharge).checkBox.isChecked)

        backend.state.endSession(me)
        val gift = hide.findViewById<NewSettingCheckBoxItem>(R.id.hide_wall_gift).checkBox
        gift.performClick()
        assertTrue(gift.isChecked)
        until { !gift.isChecked }
        assertTrue(reported("v1/hidden/set/gift").isEmpty())
    }

    /**
     * H13 (Mine toggles): a woman's Mine tab holds the hide-location and do-not-disturb switches;
     * each tap is sent to the server and the switch shows the new state.
     */
    @Test
    fun womanMineTabSendsHideLocationAndDisturbSwitches() {
        val mine = mineTab(mainPage { it.gender = "女" })
        val location = mine.findViewById<CheckBox>(R.id.cb_hide_location)
        location.performClick()
        until { reported("v1/hidden/set/geo").isNotEmpty() }
        assertTrue(reported("v1/hidden/set/geo").single().contains("\"geoState\":1"))
        idle()
        assertTrue(location.isChecked)

        val disturb = mine.findViewById<CompoundButton>(R.id.cb_host_first)
        assertFalse(disturb.isChecked)
        disturb.performClick()
        until { reported("v1/alias/disturb/set").isNotEmpty() }
        assertTrue(reported("v1/alias/disturb/set").single().contains("\"disturb\":1"))
        until { disturb.isChecked }
    }

    /**
     * G12: the Mine tab offers the invitation-code entry while no inviter is bound; an empty code
     * is refused at once, an unknown code by the server (the entry stays), and another user's ID
     * binds them and hides the entry.
     */
    @Test
    fun invitationCodeBindsAnotherUserOnce() {
        val inviter = backend.state.register("13900000009", "secret9", "Bob")
        val mine = mineTab(mainPage())
        val layout = mine.findViewById<View>(R.id.invitation_code_layout)
        until { layout.isShown }
        val code = mine.findViewById<android.widget.EditText>(R.id.invitation_code_edit)
        val bind = mine.findViewById<View>(R.id.bind_invitation_code)
        bind.performClick()
        assertEquals("邀请码不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        code.setText("99999")
        android.os.SystemClock.sleep(1500)
        bind.performClick()
        idle(40)
        assertTrue(layout.isShown)
        assertEquals(null, account().inviter)
        code.setText(inviter.uid.toString())
        android.os.SystemClock.sleep(1500)
        bind.performClick()
        until { !layout.isShown }
        assertEquals(inviter.uid, account().inviter)
    }

    /**
     * H11 + H10: real-name certification waits for the real-person check; the Mine tab's check
     * asks the server for its parameters and hands them to the face SDK, whose refusal (the
     * stand-in never verifies) leaves the dialog open and the real-name entry still closed.
     */
    @Test
    fun realNameWaitsForFaceCheckWhichTheSdkRefuses() {
        val mine = mineTab(mainPage())
        mine.findViewById<View>(R.id.item_real_name_auth).performClick()
        assertEquals("请先完成真人认证", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(null, org.robolectric.Shadows.shadowOf(app).nextStartedActivity)

        mine.findViewById<View>(R.id.item_certificate).performClick()
        inDialog<View>(mine, R.id.submit).performClick()
        until { reported("v1/auth/getAuthParams").isNotEmpty() }
        idle()
        assertTrue(dialogs(mine).any { it is com.welvidor.natives.ivp.realperson.RealCertificateDialog })
        android.os.SystemClock.sleep(1500)
        mine.findViewById<View>(R.id.item_real_name_auth).performClick()
        assertEquals("请先完成真人认证", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** H10: once the real-person check has passed (the operator's mark), Mine's real-name entry opens the form, which reads the earlier submission from the server. */
    @Test
    fun realNameFormOpensFromMineOnceFaceCheckPassed() {
        val mine = mineTab(mainPage { it.auth = 1 })
        until { "ID：${account().uid}" in allTexts(mine) }
        mine.findViewById<View>(R.id.item_real_name_auth).performClick()
        val form = open(nextScreen())
        assertEquals("com.welvidor.natives.ivp.mainpage.realname.RealNameActivity", form.javaClass.name)
        until { reported("v1/user/auth/info").isNotEmpty() }
        assertTrue(texts(form).contains("提交"))
    }
}
