package com.welvidor.rongim.conversationlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.NetworkState
import app.chat.message.DeleteConversationScheduler
import app.cert.RealCertManager
import app.conversationlist.ConversationInfo
import app.conversationlist.GROUP_GREET_PEER_ID
import com.welvidor.rongim.greeting.group.GroupGreetActivity
import app.conversationlist.HiltConversationListFragment
import app.databinding.FragmentConversationListBinding
import app.dialog.CustomAlertDialog
import app.im.ImIdentityHelper
import com.welvidor.ivp.core.LoadStatus
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import com.welvidor.natives.ivp.common.bean.event.ReceiveMessageEvent
import com.welvidor.natives.ivp.common.bean.event.UpdateConversationEvent
import com.welvidor.natives.ivp.mainpage.MainActivity
import com.welvidor.rongim.R
import com.welvidor.rongim.conversationlist.header.ConversationHeaderAdapter
import com.alibaba.android.arouter.launcher.ARouter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The conversation list of one [ConversationListType]: the view model's conversations in a
 * refreshable, paged list. A tap opens the conversation, a long press offers to delete it.
 */
@AndroidEntryPoint
class ConversationListFragment : HiltConversationListFragment() {

    @Inject
    lateinit var conversationListVMFactory: ConversationListViewModel.ViewModelFactory

    @Inject
    lateinit var realCertStatusManager: RealCertManager

    @Inject
    lateinit var authController: NetworkState

    @Inject
    lateinit var userInMemoryDatasource: UserInMemoryDatasource

    private var binding: FragmentConversationListBinding? = null

    /** Built through the assisted factory; the fragment's arguments seed its SavedStateHandle. */
    val viewModel: ConversationListViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this@ConversationListFragment, arguments) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                conversationListVMFactory.create(handle) as T
        }
        ViewModelProvider(this, factory)[ConversationListViewModel::class.java]
    }

    private val adapter = ConversationListAdapter(::openConversation, ::confirmDelete)

    /**
     * The row above the list: the match entry, the female new-user tasks (the view model's
     * taskList) and, for hosts, the auth banner.
     */
    private val headerAdapter by lazy {
        ConversationHeaderAdapter(
            authMode = ImIdentityHelper.isCurrentUserAlias(),
            onClickMatchEntry = { ARouter.getInstance().build("/app/activity/match").navigation() },
            onObtainTaskPrize = { taskId -> viewModel.obtainTaskPrize(taskId) },
            onNavMine = { (activity as? MainActivity)?.selectBottomNavItem(R.id.action_page_mine) },
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentConversationListBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setConversationListViewModel(viewModel)
        setBindingRoot(binding.root)
        return binding.root
    }

    override fun initView(view: View) {
        val binding = binding ?: return
        binding.conversationList.layoutManager = LinearLayoutManager(requireContext())
        binding.conversationList.adapter = ConcatAdapter(headerAdapter, adapter)
        binding.srlConversationList.setOnRefreshListener {
            viewModel.refresh()
            viewModel.loadFemaleTasks()
        }
        binding.srlConversationList.setOnLoadMoreListener { viewModel.loadNextPage() }
        binding.loadErrorLayout.retry.setOnClickListener { viewModel.refresh() }
    }

    override fun initEvent() {
        val owner = viewLifecycleOwner
        viewModel.conversationList.observe(owner) { list ->
            adapter.submitList(list)
            binding?.srlConversationList?.finishRefresh()
            binding?.srlConversationList?.finishLoadMore()
        }
        viewModel.loadStatus.observe(owner) { showLoadStatus(it) }
        viewModel.listComplete.observe(owner) { complete ->
            binding?.srlConversationList?.setEnableLoadMore(complete != true)
            // A complete list hands the peers loaded so far to the unanswered-conversation clean-up.
            if (complete == true) DeleteConversationScheduler(requireContext(), viewModel.userIdSet)
        }
        viewModel.clearListUnreadEvent.observe(owner) { event ->
            if (event.getContentIfNotHandled() == true) viewModel.refresh()
        }
        viewModel.openedTargetId.observe(owner) { viewModel.removeConversation(it) }
        viewModel.taskList.observe(owner) { tasks ->
            headerAdapter.taskList = ArrayList(tasks)
            headerAdapter.notifyDataSetChanged()
        }
        // A prize taken changes the task's status, so the tasks are loaded again.
        viewModel.obtainState.observe(owner) { event ->
            if (event.getContentIfNotHandled() != null) viewModel.loadFemaleTasks()
        }
        // Reconnecting reloads the list, which may have changed while offline.
        var wasConnected = authController.isConnected()
        authController.state.observe(owner) { connected ->
            if (connected && !wasConnected) viewModel.refresh()
            wasConnected = connected
        }
        // Keeps the cached real-person status in step with the user's profile.
        userInMemoryDatasource.realNameStatus.observe(owner) { status ->
            if (status != null) realCertStatusManager.saveStatus(status)
        }
        viewModel.loadTopConversations()
        viewModel.refresh()
        // Unregistered by BaseFragment.onDestroyView.
        EventBus.getDefault().register(this)
    }

    /** A message received: the row of its conversation is loaded again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMessage(event: ReceiveMessageEvent) {
        viewModel.loadConversation(event.message.targetId)
    }

    /** A chat left: its row is loaded again, its unread count cleared when the chat asks. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateConversation(event: UpdateConversationEvent) {
        viewModel.loadConversation(event.targetId, event.clearUnreadCount)
    }

    /** The tasks are loaded each time the list shows (again), as they change on other screens. */
    override fun onResume() {
        super.onResume()
        viewModel.loadFemaleTasks()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showLoadStatus(status: LoadStatus) {
        val binding = binding ?: return
        binding.loadingLayout.root.visibility = if (status == LoadStatus.LOADING && adapter.itemCount == 0) View.VISIBLE else View.GONE
        binding.loadErrorLayout.root.visibility = if (status == LoadStatus.ERROR) View.VISIBLE else View.GONE
    }

    private fun openConversation(item: ConversationInfo) {
        // The group-greeting entry of the list opens the group greeting, not a conversation.
        if (item.peerUser.id == GROUP_GREET_PEER_ID) return GroupGreetActivity.start(requireContext())
        viewModel.clearUnreadStatus(item.peerUser.imUserId)
        // ConversationActivity's route; its extras are the ones ConversationActivity.start puts.
        ARouter.getInstance().build(CONVERSATION_PATH)
            .withParcelable("target_user", item.peerUser)
            .withInt("conversation_type", item.type)
            .navigation(requireContext())
    }

    private fun confirmDelete(item: ConversationInfo) {
        CustomAlertDialog.Builder(requireContext())
            .setMessage("删除与${item.remark ?: item.peerUser.nickname}的会话？")
            .setNegativeButton("取消", null)
            .setPositiveButton("删除") { dialog, _ ->
                viewModel.deleteMessages2(item.peerUser.imUserId, item.type)
                dialog.dismiss()
            }
            .create().show()
    }

    companion object {
        private const val CONVERSATION_PATH = "/rong/activity/conversation"

        /** A list of the given [ConversationListType] value. */
        @JvmStatic
        fun newInstance(listType: Int): ConversationListFragment = ConversationListFragment().apply {
            arguments = Bundle().apply { putInt(ConversationListViewModel.KEY_CONVERSATION_LIST_TYPE, listType) }
        }
    }
}
