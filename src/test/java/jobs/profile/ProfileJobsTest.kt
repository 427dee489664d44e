package jobs.profile

import android.app.Activity
import testing.firstAnswer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import androidx.lifecycle.ViewModelProvider
import com.welvidor.natives.ivp.member.MemberViewModel
import com.welvidor.natives.ivp.member.buy.MemberPayDialog
import org.junit.Test
import network.ServiceFactory
import android.widget.EditText
import com.welvidor.natives.ivp.profile.EditSignatureActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Area E (profile & social), started where the app starts each screen. */
class ProfileJobsTest : SignedInJobsTest() {

    /** Opens the signature editor as the profile editor does (EditSignatureActivity.start, for a result). */
    private fun signatureEditor(old: String?): Pair<Activity, Activity> {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        EditSignatureActivity.start(caller, 7, old)
        return caller to open(nextScreen())
    }
    /** E5: a new signature is saved on the server and handed back to the caller. */
    @Test
    fun signatureSavedAndReturned() {
        me = signIn()
        val (_, editor) = signatureEditor("old words")
        editor.findViewById<EditText>(R.id.signature_editor).setText("  Hello there  ")
        shadowOf(editor).clickMenuItem(R.id.submit)
        until { editor.isFinishing }
        assertEquals("Hello there", backend.state.find(me)!!.signature)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        assertEquals("Hello there", shadowOf(editor).resultIntent.getStringExtra("signature"))
    }
    /** E5 rule: unchanged text closes with no request and no result. */
    @Test
    fun signatureUnchangedSendsNothing() {
        me = signIn()
        val (_, editor) = signatureEditor("same")
        val field = editor.findViewById<EditText>(R.id.signature_editor)
        field.setText(" same ")
        shadowOf(editor).clickMenuItem(R.id.submit)
        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).resultCode)
        assertEquals("", backend.state.find(me)!!.signature)
    }

    /**
     * E14 + E1: Mine's follow count opens my follows; a followed user's avatar opens her social
     * profile. A host's, opened from her state on the States tab, offers the plain user 关注, which follows her; 已关注, confirmed, unfollows her.
     */
    @Test
    fun followsListOpensSocialProfile() {
        val bob = backend.state.register("bob", "pw", "Bob")
        val carol = backend.state.register("carol", "pw", "Carol")
        val mine = mineTab { me ->
            backend.state.follow(me, bob.uid, true)
            backend.state.follow(carol, bob.uid, true)
        }
        until { texts(mine).any { it.startsWith("1") && it.endsWith("关注") } }
        tap(mine, R.id.tv_mine_attention)
        val follows = open(nextScreen())
        until { texts(follows).contains("Bob") }
        assertEquals("关注", follows.title)
        val row = follows.findViewById<RecyclerView>(R.id.relation_list).getChildAt(0)
        row.findViewById<View>(R.id.iv_item_contact_avatar).performClick()
        val profile = open(nextScreen())
        until { texts(profile).contains("Bob") }
        assertTrue(texts(profile).contains("粉丝 2"))
        val dan = someone("Dan").apply { userType = 1 }
        send(dan, "v1/person/news/create", """{"content":"Dan's day"}""")
        tab(mine, 1, R.id.publish_button)
        var post: View? = null
        until { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); post = rowShowing(mine.window.decorView, "Dan's day"); post != null }
        post!!.findViewById<View>(R.id.item_state_avatar).performClick()
        val host = open(nextScreen())
        until { host.findViewById<View>(R.id.social_profile_follow).isShown }
        tap(host, R.id.social_profile_follow)
        until { texts(host).contains("已关注") && dan.uid in ann.follows }
        // 已关注 asks before unfollowing; its OK, touched, unfollows her.
        touch(host.findViewById(R.id.social_profile_follow))
        val ask = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(textsOf(ask.window!!.decorView).contains("确定不再关注TA吗？"))
        touch(ask.findViewById(android.R.id.button1))
        until { texts(host).contains("关注") && dan.uid !in ann.follows }
    }

    /** E1: a host follows her fan from his social profile (opened from her fans list): the server lists him among her follows and her among his fans. */
    @Test
    fun followFromSocialProfile() {
        val carol = someone("Carol")
        backend.state.register("ann", "secret1", "Ann").userType = 1
        signInAs("ann")
        val mine = mineTab { backend.state.follow(carol, it.uid, true) }
        until { texts(mine).any { it.startsWith("1") && it.endsWith("粉丝") } }
        tap(mine, R.id.tv_mine_fans)
        val fans = open(nextScreen())
        until { texts(fans).contains("Carol") }
        fans.findViewById<RecyclerView>(R.id.relation_list).getChildAt(0).findViewById<View>(R.id.iv_item_contact_avatar).performClick()
        val profile = open(nextScreen())
        until { profile.findViewById<View>(R.id.social_profile_follow).isShown }
        tap(profile, R.id.social_profile_follow)
        until { texts(profile).contains("已关注") }
        assertTrue(send(ann, "v1/follow/user/follows").toString().contains("\"Carol\""))
        assertTrue(send(carol, "v1/follow/user/fans").toString().contains("\"Ann\""))
    }

    /** Opens the publish screen from the States tab's button and posts [text]. */
    private fun publish(main: Activity, text: String): Activity {
        tab(main, 1, R.id.publish_button)
        tap(main, R.id.publish_button)
        val editor = open(nextScreen())
        editor.findViewById<EditText>(R.id.publish_text).setText(text)
        tap(editor, R.id.publish_button)
        return editor
    }

    /** My states as the server lists them (v1/person/news/mine/list). */
    private fun myStates() = ServiceFactory.getAudioService()
        .getMyNewsList(ServiceFactory.createRequestBody(hashMapOf<String, Any>("pageNo" to 1, "pageSize" to 20)))
        .firstAnswer().data.list.map { it.content }

    /** E12: a state written on the States tab's publish screen is posted, trimmed, and the screen closes. */
    @Test
    fun stateIsPublished() {
        val editor = publish(mainPage(), "  Sunny day at the lake  ")
        until { editor.isFinishing }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        assertEquals(listOf("Sunny day at the lake"), myStates())
    }

    /** E12 rule: with no text, picture, video or voice nothing is sent and the screen stays. */
    @Test
    fun emptyStateIsRefused() {
        val editor = publish(mainPage(), "   ")
        assertEquals("请输入内容或添加图片、视频、语音", ShadowToast.getTextOfLatestToast())
        assertTrue(!editor.isFinishing)
        assertEquals(emptyList<String>(), myStates())
    }

    /** E15 + F9: my visitors are listed, unnamed for a non-member, whose tap on one opens the membership pay sheet; its Alipay button orders the chosen card, which stays unpaid. */
    @Test
    fun visitorsUnnamedForNonMemberWhoseTapOrdersMembership() {
        val bob = backend.state.register("bob", "pw", "Bob")
        val mine = mineTab { me -> backend.state.visit(bob, me) }
        until { texts(mine).any { it.startsWith("1") && it.endsWith("访客") } }
        tap(mine, R.id.tv_mine_visitors)
        val visitors = open(nextScreen())
        var row: View? = null
        until { row = rowShowing(visitors.window.decorView, "神秘访客"); row != null }
        assertTrue(!texts(visitors).contains("Bob") && visitors.findViewById<View>(R.id.open_member_group).isShown)
        row!!.performClick()
        var sheet: MemberPayDialog? = null
        until { sheet = dialogs(visitors).filterIsInstance<MemberPayDialog>().firstOrNull(); sheet != null }
        until { ViewModelProvider(sheet!!)[MemberViewModel::class.java].memberInfoList.value != null }
        tapInDialog(visitors, R.id.alipay_pay)
        until { backend.state.orders().isNotEmpty() }
        val order = backend.state.orders().single()
        assertEquals(2127, order.acid)
        assertFalse(order.paid)
    }
}
