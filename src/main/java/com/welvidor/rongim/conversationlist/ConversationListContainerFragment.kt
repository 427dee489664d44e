package com.welvidor.rongim.conversationlist

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.auth.AppSettings
import app.auth.ConnectionStatusEvent
import app.auth.NetworkState
import app.conversationlist.getCategoryNames
import app.inject.FragmentTabAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvidor.rongim.contact.IntimateListFragment
import app.conversationlist.HiltConversationListContainerFragment
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import com.welvidor.rongim.R
import com.welvidor.rongim.chatroom.ChatRoomActivity
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource
import dagger.hilt.android.AndroidEntryPoint
import io.rong.imlib.RongIMClient
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

/**
 * The messages page: a title bar with "clear unread", the chat-room entry with its unread count
 * (main page only) and the sub-tabs 消息 / 亲密 / 通话: the [ConversationListFragment] of the list
 * type, the intimate list and the call history.
 */
@AndroidEntryPoint
class ConversationListContainerFragment : HiltConversationListContainerFragment() {

    @Inject
    lateinit var chatRoomInMemoryDatasource: ChatRoomInMemoryDatasource

    @Inject
    lateinit var authController: NetworkState

    @Inject
    lateinit var userInMemoryDatasource: UserInMemoryDatasource

    private val listType: Int
        get() = arguments?.getInt(ConversationListViewModel.KEY_CONVERSATION_LIST_TYPE) ?: ConversationListType.OUT_ROOM.value

    private val isMainPage: Boolean
        get() = arguments?.getBoolean(KEY_MAIN_PAGE) ?: false

    override fun getLayoutId(): Int = R.layout.fragment_conversation_list_container

    override fun initView(view: View) {
        // The sub-tabs 消息 / 亲密 / 通话 (getCategoryNames): the conversation list, the intimate
        // list and the call history, which app code routes at "/app/fragment/call_history".
        val listFragment = ConversationListFragment.newInstance(listType)
        val callHistory = ARouter.getInstance().build("/app/fragment/call_history").navigation() as Fragment
        val pager = view.findViewById<ViewPager2>(R.id.conversation_pager)
        pager.adapter = FragmentTabAdapter(this, arrayListOf(listFragment, IntimateListFragment.create(), callHistory))
        val titles = getCategoryNames()
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.conversation_tabs), pager) { tab, position ->
            tab.text = titles[position]
        }.attach()
        view.findViewById<View>(R.id.clear_unread).setOnClickListener {
            listFragment.viewModel.clearAllUnread()
            listFragment.viewModel.clearUnreadHints()
        }

        val chatRoomEntry = view.findViewById<View>(R.id.chat_room_entry)
        chatRoomEntry.visibility = if (isMainPage) View.VISIBLE else View.GONE
        chatRoomEntry.setOnClickListener { ChatRoomActivity.start(requireContext()) }
        val unreadText = view.findViewById<TextView>(R.id.chat_room_unread)
        chatRoomInMemoryDatasource.unreadCountText.observe(viewLifecycleOwner) { text ->
            unreadText.text = text
            unreadText.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // The offline hint shows while IM is not connected, as the app keeps it (AppSettings.isConnected,
        // then each ConnectionStatusEvent).
        showConnection(AppSettings.isConnected)
    }

    override fun useEventBus(): Boolean = true

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onIMConnectionStatus(event: ConnectionStatusEvent) {
        showConnection(event.status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)
    }

    private fun showConnection(connected: Boolean) {
        val offlineHint = view?.findViewById<View>(R.id.network_offline_hint) ?: return
        offlineHint.visibility = if (connected) View.GONE else View.VISIBLE
        if (connected && isMainPage) chatRoomInMemoryDatasource.fetchUnreadMessageCount()
    }

    companion object {
        private const val KEY_MAIN_PAGE = "main_page"

        /** The page for the list type [listType]; [isMainPage] adds the chat-room entry. */
        @JvmStatic
        fun newInstance(listType: Int, isMainPage: Boolean): ConversationListContainerFragment =
            ConversationListContainerFragment().apply {
                arguments = Bundle().apply {
                    putInt(ConversationListViewModel.KEY_CONVERSATION_LIST_TYPE, listType)
                    putBoolean(KEY_MAIN_PAGE, isMainPage)
                }
            }
    }
}
