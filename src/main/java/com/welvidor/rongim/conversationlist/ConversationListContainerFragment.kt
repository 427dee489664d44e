package com.welvidor.rongim.conversationlist

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.auth.NetworkState
import app.conversationlist.HiltConversationListContainerFragment
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import com.welvidor.rongim.R
import com.welvidor.rongim.chatroom.ChatRoomActivity
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The messages page: a title bar with "clear unread", the chat-room entry with its unread count
 * (main page only) and the [ConversationListFragment] of the list type below.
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
        val listFragment = childFragmentManager.findFragmentById(R.id.conversation_list_container) as? ConversationListFragment
            ?: ConversationListFragment.newInstance(listType).also {
                childFragmentManager.beginTransaction().replace(R.id.conversation_list_container, it).commit()
            }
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

        // The offline hint shows while the network is down.
        val offlineHint = view.findViewById<View>(R.id.network_offline_hint)
        authController.state.observe(viewLifecycleOwner) { connected ->
            offlineHint.visibility = if (connected) View.GONE else View.VISIBLE
            if (connected && isMainPage) chatRoomInMemoryDatasource.fetchUnreadMessageCount()
        }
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
