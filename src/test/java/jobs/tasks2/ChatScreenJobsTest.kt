package jobs.tasks2

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.couple.CpLevelDialogFragment
import com.welvidor.natives.ivp.R
import com.welvidor.rongim.config.SignalMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** In a chat with a peer: E16 the couple (CP) level the IM server announces, G7 the limited-time task. */
class ChatScreenJobsTest : jobs.tasks.MainPageTest() {

    /** A message from [from] reaching this client's IM, handed to the app's receive listener as the IM pushes it. */
    private fun push(from: Any, content: MessageContent) {
        receive(Message.obtain("$from", Conversation.ConversationType.PRIVATE, content).also { it.senderUserId = "$from" })
    }

    /** The server's couple notice: "[noti]" and the pair's level, heart value and whether it is a level-up. */
    private fun couple(level: Int, value: Double, upgrade: Boolean) =
        SignalMessage("[noti]{\"cpLevel\":$level,\"cpNum\":$value,\"cpType\":${if (upgrade) 1 else 0}}", null)

    /** Bob's chat, opened from the message tab's conversation with him ([alias]: Bob writes as a host, his IM id "etp" + uid). */
    private fun chatWithBob(alias: Boolean = false, prepare: (backend.BackendState.Account) -> Unit = {}): Pair<Activity, Int> {
        val bob = backend.state.register("bob", "secret2", "Bob").uid
        val imId = if (alias) "etp$bob" else "$bob"
        messageFrom(imId, "[chat]hi ann")
        return openChat(mainPage(prepare), "Bob") to bob
    }

    private fun levelDialog(chat: Activity) = dialogs(chat).filterIsInstance<CpLevelDialogFragment>().firstOrNull()

    /** E16: Bob and Ann reach CP level 3: the level-up dialog tells them, then closes itself. */
    @Test
    fun levelUpDialogInChat() {
        val (chat, bob) = chatWithBob()
        push(bob, couple(3, 120.5, upgrade = true))
        until { levelDialog(chat) != null }
        assertTrue(textsOf(levelDialog(chat)!!.dialog!!.window!!.decorView).contains("你们的CP等级已经达到L3"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        until { levelDialog(chat) == null }
    }

    /** E16: with a host, the chat's couple badge shows the level the IM server announces; tapped, it opens the level dialog with the heart value, and its rule the heart-value explanation. */
    @Test
    fun coupleBadgeOpensLevelDialog() {
        val (chat, bob) = chatWithBob(alias = true)
        val badge = { chat.findViewById<TextView>(R.id.couple_level).text.toString() }
        until { badge() == "L0" } // the chat's config answered first, as it does before any notice
        push("etp$bob", couple(2, 80.5, upgrade = false))
        until { badge() == "L2" }
        chat.findViewById<View>(R.id.couple_layout).performClick()
        assertTrue(inDialog<TextView>(chat, R.id.couple_value).text.startsWith("80/"))
        inDialog<View>(chat, R.id.couple_rule).performClick()
        until { dialogs(chat).any { it is app.couple.HeartValueDialog } }
    }

    /** E16 rules: a level change that is no level-up, or one with another peer, shows no dialog in Bob's chat. */
    @Test
    fun noDialogWithoutLevelUpOrForOtherPeer() {
        val (chat, bob) = chatWithBob()
        val cid = backend.state.register("cid", "secret3", "Cid").uid
        push(bob, couple(2, 80.0, upgrade = false))
        push(cid, couple(4, 300.0, upgrade = true))
        shadowOf(Looper.getMainLooper()).idle() // the notices are handled at once; a dialog would be committed by now
        assertEquals(null, levelDialog(chat))
    }

    private fun shown(chat: Activity, id: Int) = chat.findViewById<View>(id).isShown

    /** The limited-task dialog the chat's task entry opens; its action button. */
    private fun taskDialog(chat: Activity): TextView {
        chat.findViewById<View>(R.id.limited_task_layout).performClick()
        return inDialog(chat, R.id.action_button)
    }

    /** G7: Ann greeted three users: the chat's limited task shows its award ready; claiming it credits 100 coins and the entry goes. */
    @Test
    fun claimLimitedTaskInChat() {
        val (chat, _) = chatWithBob { ann -> listOf("eve", "fay", "gus").forEach { ann.greeted += backend.state.register(it, "secret9", it).uid } }
        until { shown(chat, R.id.limited_task_layout) }
        assertTrue(shown(chat, R.id.limited_task_award_available_tag))
        val action = taskDialog(chat)
        assertEquals("领取", action.text.toString())
        action.performClick()
        until { !shown(chat, R.id.limited_task_layout) }
        assertEquals(100L, account().coins)
    }

    /** G7 rule: a task not yet done counts down its time left and offers no claim. */
    @Test
    fun unfinishedLimitedTaskCountsDown() {
        val (chat, _) = chatWithBob()
        // The countdown ticks each second of the clock.
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); chat.findViewById<TextView>(R.id.limited_task_award_countdown).let { it.isShown && it.text.startsWith("23:59:") } }
        assertEquals("快去解锁", taskDialog(chat).text.toString())
        assertEquals(0L, account().coins)
    }
}
