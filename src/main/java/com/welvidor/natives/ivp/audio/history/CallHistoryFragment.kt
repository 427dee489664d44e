/*
 * Shows the user's call history as a paged list that refreshes on pull, on a main-page refresh
 * event and on tab reselection. reload resets to page 1, clears the adapter and calls loadPage,
 * while loadMore advances pageNum and loads the next page. Each page requests 20 entries from the
 * audio service and appends them. The view binding exists only between onCreateView and
 * onDestroyView, which also bracket EventBus registration, so asynchronous callbacks check it
 * before touching views. Tapping a row opens a private conversation with that caller.
 */
package com.welvidor.natives.ivp.audio.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.api.model.CallHistoryBean
import com.welvidor.ivp.core.api.model.CallHistoryResponse
import com.welvidor.natives.ivp.common.bean.event.MainPageRefreshEvent
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader
import com.alibaba.android.arouter.launcher.ARouter
import io.rong.imlib.model.Conversation
import app.common.IMUserMapper
import databinding.CallHistoryBinding
import app.common2.MainTabReSelectedEvent
import network.ServiceFactory
import observer.ApiObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.response.ResponseInfoMapper
import util.noFastClick

@Route(path = "/app/fragment/call_history")
class CallHistoryFragment : Fragment() {
    private var binding: CallHistoryBinding? = null
    private lateinit var callHistoryAdapter: CallHistoryAdapter
    /**
     * Last page requested; reload sets it back to 1, and loadMore increments it before loading.
     */
    private var pageNum = 1

    // True while the page is in the foreground; tab reselection only refreshes then.
    private var isPageResumed = false

    /**
     * Throws once onDestroyView has cleared binding, so code that can run after the view is gone
     * checks binding itself first.
     */
    private fun getBinding(): CallHistoryBinding {
        return binding!!
    }

    private fun initView() {
        getBinding().loadingLayout.loadingText.text = "正在加载通话列表"
        setupRecyclerView()
        getBinding().retryLayout.retryButton.setOnClickListener {
            it.noFastClick {
                reload()
            }
        }
    }

    private fun setupRecyclerView() {
        getBinding().refreshLayout.apply {
            setRefreshHeader(ImRefreshHeader(context))
            setOnRefreshListener { reload() }
            setOnLoadMoreListener { loadMore() }
            setEnableAutoLoadMore(true)
        }
        callHistoryAdapter = CallHistoryAdapter()
        // The position indexes the adapter's own data, which holds the rows appended across all
        // loaded pages.
        callHistoryAdapter.setOnItemClickListener { adapterView, position ->
            startConversation(callHistoryAdapter.getData()[position])
        }
        getBinding().callHistoryList.adapter = callHistoryAdapter
    }

    private fun startConversation(item: CallHistoryBean) {
        // ConversationActivity's route; its extras are the ones ConversationActivity.start puts.
        ARouter.getInstance().build("/rong/activity/conversation")
            .withParcelable("target_user", IMUserMapper.fromCallHistory(item))
            .withInt("conversation_type", Conversation.ConversationType.PRIVATE.value)
            .navigation(requireActivity())
    }

    private fun reload() {
        // Re-enables load-more, which setNoMoreData turns off after the last page; clearing the
        // adapter keeps page 1 from being appended after old rows.
        getBinding().refreshLayout.setEnableLoadMore(true)
        pageNum = 1
        callHistoryAdapter.clear()
        loadPage(pageNum)
    }

    private fun loadMore() {
        loadPage(++pageNum)
    }

    /**
     * The parameter shadows the field, so the callback compares the page this request asked for,
     * not whatever the field has become when the response arrives.
     */
    private fun loadPage(pageNum: Int) {
        // Only a first-page load swaps the list for the loading layout; later pages keep the
        // existing rows visible while loading.
        if (pageNum == 1) {
            showLoading()
        }
        ServiceFactory.getAudioService()
            .getInviteLogs(
                ServiceFactory.createRequestBody(
                    hashMapOf(
                        "pageNum" to pageNum,
                        "pageSize" to 20,
                    ),
                ),
            )
            .flatMap(ResponseInfoMapper())
            .subscribe(
                object : ApiObserver<CallHistoryResponse>() {
                    override fun onNext(response: CallHistoryResponse) {
                        // The response can arrive after onDestroyView, when touching views would
                        // throw; the result is then dropped.
                        if (binding == null) return
                        finishRefreshing()
                        presentContent()
                        val list = response.list
                        // The empty hint depends only on page 1; an empty later page leaves the
                        // rows already shown.
                        if (pageNum == 1) {
                            updateEmptyState(list.isEmpty())
                        }
                        if (list.isNotEmpty()) {
                            callHistoryAdapter.appendAll(list)
                        }
                        // Reaching the reported total stops load-more. For example, totalPage 3
                        // disables it once page 3 arrives, until the next reload.
                        if (pageNum == response.totalPage) {
                            setNoMoreData()
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Calls super before the binding check, so the base observer's error
                        // handling runs even when the view is gone.
                        super.onError(e)
                        if (binding == null) return

                        finishRefreshing()
                        hideList()
                    }
                },
            )
    }

    private fun showLoading() {
        getBinding().callHistoryList.visibility = View.GONE
        getBinding().loadingLayout.root.visibility = View.VISIBLE
        getBinding().emptyHint.visibility = View.GONE
    }

    private fun presentContent() {
        getBinding().loadingLayout.root.visibility = View.GONE
        getBinding().callHistoryList.visibility = View.VISIBLE
    }

    private fun hideList() {
        getBinding().callHistoryList.visibility = View.GONE
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        getBinding().emptyHint.visibility = if (isEmpty) View.VISIBLE else View.GONE
        getBinding().callHistoryList.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    private fun setNoMoreData() {
        getBinding().refreshLayout.setEnableLoadMore(false)
    }

    private fun finishRefreshing() {
        if (binding == null) return
        getBinding().refreshLayout.finishRefresh()
        getBinding().refreshLayout.finishLoadMore()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        CallHistoryBinding.inflate(inflater, container, false).let {
            binding = it
        }
        // Registered here and unregistered in onDestroyView, so subscriber methods are called only
        // while a binding exists.
        EventBus.getDefault().register(this)
        return getBinding().root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNeedRefresh(event: MainPageRefreshEvent) {
        reload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        binding = null
    }

    override fun onPause() {
        super.onPause()
        isPageResumed = false
    }

    override fun onResume() {
        super.onResume()
        isPageResumed = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabSelected(event: MainTabReSelectedEvent) {
        // Only reselection of tab index 2 while this page is resumed triggers a refresh; onResume
        // and onPause keep isPageResumed up to date.
        if (event.index == 2 && isPageResumed) {
            getBinding().refreshLayout.autoRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initView must run first, since reload uses the adapter and the refresh layout that it
        // sets up.
        reload()
    }

    companion object {
        fun newInstance(): CallHistoryFragment = CallHistoryFragment()
    }
}
