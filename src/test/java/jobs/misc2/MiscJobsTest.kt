package jobs.misc2

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.AppSettings
import app.shield.ShieldRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvidor.natives.ivp.R
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.ProgramTest
import com.welvidor.natives.ivp.sdk.R as SdkR

/** H14 block/shield/report, H3 bind mobile, D8/D9 greeting dialogs of the main page. */
class MiscJobsTest : ProgramTest() {

    /** The start as the user goes through it: consent where asked, the main page, IM connected. */
    private fun mainPage(): Activity {
        val splash = launch()
        for (button in listOf(R.id.agree, R.id.btn_dialog_permission_agree)) {
            var target: View? = null
            until {
                target = (splash as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
                    .filterIsInstance<androidx.fragment.app.DialogFragment>().firstNotNullOfOrNull { it.view?.findViewById<View>(button) }
                target != null || shadowOf(app).peekNextStartedActivity() != null
            }
            target?.performClick()
        }
        var next = nextScreen()
        if (next.component!!.className.endsWith("LoginActivity")) next = launch().let { nextScreen() }
        val main = open(next)
        until { AppSettings.isConnected }
        return main
    }

    /** A private message from [from] reaching this client's IM. */
    private fun messageFrom(from: Int, body: String) {
        val message = Message.obtain(from.toString(), Conversation.ConversationType.PRIVATE, TextMessage.obtain(body))
        message.senderUserId = from.toString()
        message.messageDirection = Message.MessageDirection.RECEIVE
        RongIMClient.getInstance().sendMessage(message, null, null, null)
    }

    private fun View.withText(text: String): View? {
        if (visibility != View.VISIBLE) return null
        if (this is TextView && this.text.toString() == text) return this
        return (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }
    }

    /** The chat with the conversation showing [name], opened from the message tab. */
    private fun openChat(main: Activity, name: String): Activity {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_page_message
        var item: View? = null
        until {
            item = main.findViewById<RecyclerView>(R.id.conversation_list)?.let { list ->
                (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.withText(name) != null }
            }
            item != null
        }
        item!!.performClick()
        val chat = open(nextScreen())
        until { chat.findViewById<View>(R.id.iv_conversation_more) != null }
        return chat
    }

    /** Taps the row [text] of the dialog shown last. */
    private fun tapRow(text: String) {
        var row: View? = null
        until { row = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.withText(text); row != null }
        row!!.performClick()
    }

    /** H14: from the chat's title menu the user shields the peer (server blacklist, local shield) and reports him. */
    @Test
    fun shieldAndReportFromTheChatMenu() {
        val bob = signIn("13800000021", name = "Bob")
        messageFrom(bob, "[chat]hello")
        val ann = signIn("13800000022", name = "Ann")
        val chat = openChat(mainPage(), "Bob")
        val more = chat.findViewById<View>(R.id.iv_conversation_more)

        more.performClick()
        tapRow("屏蔽此人")
        var ok: View? = null
        until { ok = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(SdkR.id.btn_positiveButton); ok != null }
        ok!!.performClick()
        until { ShadowToast.getTextOfLatestToast() == "屏蔽成功" }
        assertTrue(bob in backend.state.find(ann)!!.blacklist)
        assertTrue(ShieldRepository.isShielded("$bob"))

        more.performClick()
        tapRow("举报此人")
        tapRow("广告骚扰")
        until { ShadowToast.getTextOfLatestToast() == "举报成功" }
        assertTrue(backend.state.reports().any { it.path.endsWith("v1/setup/report") && "\"toUserId\":\"$bob\"" in it.body && "\"reportId\":3" in it.body })
    }
}
