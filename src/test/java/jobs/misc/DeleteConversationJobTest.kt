package jobs.misc

import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.welvidor.natives.ivp.R
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.ProgramTest

/** D7: the conversation list hands its peers to WorkManager, which removes the unanswered conversations. */
class DeleteConversationJobTest : ProgramTest() {

    private fun imPeers(): List<String> {
        var peers: List<String>? = null
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(t: List<Conversation>) { peers = t.map { it.targetId }.sorted() }
            override fun onError(errorCode: RongIMClient.ErrorCode) {}
        })
        until { peers != null }
        return peers!!
    }

    /**
     * Ann greeted Bob and Cat; only Cat wrote back. Once the message tab's list has loaded them,
     * the clean-up asks the server (checkReply) and Bob's unanswered conversation leaves IM.
     */
    @Test
    fun unansweredConversationIsRemoved() {
        val bob = backend.state.register("13800000002", "secret1", "Bob").uid.toString()
        val cat = backend.state.register("13800000003", "secret1", "Cat").uid.toString()
        for (peer in listOf(bob, cat)) {
            RongIMClient.getInstance().sendMessage(Message.obtain(peer, Conversation.ConversationType.PRIVATE, TextMessage.obtain("hi")), null, null, null)
        }
        val main = mainPage()
        backend.state.chat(cat.toInt(), backend.state.findByAccount("13800000001")!!.uid)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_page_message
        until { texts(main).containsAll(listOf("Bob", "Cat")) }
        // The first load fetches the unknown peers; a completed load hands on the peers of the
        // loads before it, so the user's second pull-down is the first to carry Bob and Cat.
        repeat(2) {
            main.findViewById<SmartRefreshLayout>(R.id.srl_conversation_list).autoRefresh()
            repeat(8) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        }
        until { imPeers() == listOf(cat) }
        assertEquals(listOf(cat), imPeers())
    }
}
