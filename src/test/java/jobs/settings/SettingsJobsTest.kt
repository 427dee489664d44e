package jobs.settings

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.ui.NewSettingCheckBoxItem
import jobs.tasks.MainPageTest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.Activity
import android.content.Intent
import com.welvidor.natives.ivp.realperson.RealCertificateDialog
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.welvidor.natives.ivp.mainpage.realname.RealNameViewModel
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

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
     * H1 + H12: the Mine tab shows my account as the server has it, with no loading over it; each entry
     * a man's tab shows, apart from the others and the invite field, reads its label and, touched, opens
     * what it offers; the privacy entry opens the message-wall hide settings, titled, two labelled switches one
     * under the other; hiding recharges is sent and kept; when the server refuses (the session ended),
     * the gift switch goes back; the title bar's back arrow closes the screen.
     */
    @Test
    fun mineTabShowsProfileAndHidesMessageWallEntries() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val mine = mineTab(mainPage())
        val me = account()
        until { "ID：${me.uid}" in allTexts(mine) && me.nickName in allTexts(mine) }
        assertFalse(mine.findViewById<View>(R.id.loading_view).isShown)

        fun opens(screen: String): () -> Unit = { assertEquals("com.welvidor.natives.ivp.$screen", nextScreen().component!!.className) }
        val certificate = { until { dialogs(mine).any { it is RealCertificateDialog } }; dialogs(mine).forEach { it.dismiss() } }
        lateinit var intent: Intent
        val entries = listOf<Triple<Int, String, () -> Unit>>(
            Triple(R.id.item_certificate, "真人认证", certificate),
            Triple(R.id.item_real_name_auth, "实名认证") { assertEquals("请先完成真人认证", ShadowToast.getTextOfLatestToast()) },
            Triple(R.id.item_task, "认证任务", certificate),
            Triple(R.id.item_state, "我的动态", opens("ralsania.UserStateListActivity")),
            Triple(R.id.item_beauty, "美颜设置", opens("beauty.FaceBeautyActivity")),
            Triple(R.id.item_private, "隐私设置") { intent = nextScreen() },
            Triple(R.id.item_share, "分享") { assertTrue(nextScreen().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("?userId=${me.uid}")) },
            Triple(R.id.item_customer_service, "联系客服", opens("common.activity.IvpWebViewActivity")),
            Triple(R.id.item_setting, "设置", opens("IvpSettingActivity")),
        )
        assertApart((entries.map { it.first } + R.id.invitation_code_edit + R.id.bind_invitation_code).map { mine.findViewById<View>(it) })
        for ((id, label, check) in entries) {
            assertTrue(label, viewShowing(mine.findViewById(id), label) != null)
            touch(mine.findViewById(id))
            check()
        }
        assertEquals("com.welvidor.natives.ivp.setting.gardavio.GardaVioActivity", intent.component!!.className)
        val hide = open(intent)
        assertTrue(texts(hide).containsAll(listOf("隐私设置", "隐藏充值", "隐藏送礼")))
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
        val bar = hide.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        touch((0 until bar.childCount).map(bar::getChildAt).first { it is android.widget.ImageButton })
        assertTrue(hide.isFinishing)
    }

    /**
     * H13 (Mine toggles) + H1: a woman host's Mine tab holds the hide-location and do-not-disturb switches;
     * each tap is sent to the server and the switch shows the new state. Her price settings,
     * WeChat-gift and custom-greeting entries read their labels and, touched, open their screens.
     */
    @Test
    fun womanMineTabSendsHideLocationAndDisturbSwitches() {
        val mine = mineTab(mainPage { it.gender = "女"; it.userType = 1; it.auth = 1 })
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

        until { "ID：${account().uid}" in allTexts(mine) }
        for ((id, label, screen) in listOf(Triple(R.id.item_charge, "价格设置", "mainpage.charge.ChargeSettingActivity"),
                Triple(R.id.item_wx_gift, "微信礼包", "mainpage.mine.WxGiftActivity"), Triple(R.id.item_greeting, "自定义招呼", "customgreeting.CustomGreetingActivity"))) {
            until { viewShowing(mine.findViewById(id), label) != null }
            touch(mine.findViewById(id))
            assertEquals("com.welvidor.natives.ivp.$screen", nextScreen().component!!.className)
        }
    }

    /**
     * G12: the Mine tab offers the invitation-code entry (titled, its field hinted) while no inviter is bound; an empty code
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
        assertTrue("填写邀请码" in textsOf(layout) && code.hint.toString() == "请输入邀请码")
        touch(bind)
        assertEquals("邀请码不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        code.setText("99999")
        android.os.SystemClock.sleep(1500)
        touch(bind)
        idle(40)
        assertTrue(layout.isShown)
        assertEquals(null, account().inviter)
        code.setText(inviter.uid.toString())
        android.os.SystemClock.sleep(1500)
        touch(bind)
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

    /**
     * H10: once the real-person check has passed (the operator's mark), Mine's real-name entry opens
     * the form; both ID photos, picked from the gallery and cropped, are uploaded and shown, and the
     * filled-in form is sent: the server keeps it under review, the form closes, and opened again shows it.
     */
    @Test
    fun realNameFormSendsFormFromMineOnceFaceCheckPassed() {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val mine = mineTab(mainPage { it.auth = 1 })
        until { "ID：${account().uid}" in allTexts(mine) }
        mine.findViewById<View>(R.id.item_real_name_auth).performClick()
        val intent = nextScreen()
        val form = open(intent)
        val earlier = ViewModelProvider(form as ComponentActivity)[RealNameViewModel::class.java].realNameInfo
        until { earlier.value != null }
        for ((side, close) in listOf(R.id.id_card_front_container to R.id.id_card_front_close, R.id.id_card_back_container to R.id.id_card_back_close)) {
            form.findViewById<View>(side).performClick()
            viewShowing(ShadowDialog.getLatestDialog().window!!.decorView, "相册")!!.performClick()
            pickAndCrop(form, java.io.File(app.cacheDir, "photo$side.jpg").apply { writeBytes(ByteArray(2048) { (it * side).toByte() }) })
            until { form.findViewById<View>(close).isShown }
        }
        form.findViewById<android.widget.EditText>(R.id.name_edit_text).setText("张三")
        form.findViewById<android.widget.EditText>(R.id.id_number_edit_text).setText("11010119900307123X")
        val submit = form.findViewById<View>(R.id.submit_button)
        assertTrue(submit.isEnabled)
        submit.performClick()
        until { form.isFinishing }
        assertEquals("已提交，请等待审核", ShadowToast.getTextOfLatestToast())
        val sent = account().realNameForm!!
        assertEquals(listOf("张三", "11010119900307123X"), listOf(sent["realName"].asString, sent["cardId"].asString))
        for ((photo, kept) in listOf("frontUrl" to "id_card_front_", "backUrl" to "id_card_back_")) {
            assertArrayEquals(app.cacheDir.listFiles()!!.single { it.name.startsWith(kept) }.readBytes(), java.net.URL(sent[photo].asString).readBytes())
        }
        val again = open(intent)
        until { texts(again).containsAll(listOf("张三", "审核中")) }
    }
}
