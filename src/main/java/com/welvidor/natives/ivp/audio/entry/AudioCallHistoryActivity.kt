/*
 * Shows the current user's audio call invitation history as a list that loads PAGE_SIZE entries
 * per request. onCreate builds the views and loads page 1. Later pages are requested through
 * onLoadMore, which is reached from the refresh layout's load-more callback and from a scroll
 * listener that fires at the last item. Both paths share page, loading and noMoreData. onLoadMore
 * advances page, loadHistory requests that page, and the observer either appends the results or
 * steps page back on error. A page shorter than PAGE_SIZE turns further loading off.
 */
package com.welvidor.natives.ivp.audio.entry

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import network.ServiceFactory
import com.welvidor.ivp.core.api.model.AudioCallHistoryResponse
import com.welvidor.ivp.core.api.model.History
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.natives.ivp.profile.SocialProfileActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import databinding.ActivityAudioCallHistoryBinding
import observer.ApiObserver
import app.chat.ui2.BaseListAdapter
import app.im.UserSessionStore
import app.response.ResponseInfoMapper

class AudioCallHistoryActivity : BaseActivity(),
    OnLoadMoreListener {

    /**
     * Assigned in setContentViewByDataBinding, and it must be set before initViews or loadHistory
     * use it.
     */
    private lateinit var binding: ActivityAudioCallHistoryBinding
    private lateinit var adapter: HistoryAdapter
    private var noMoreData = false
    private var page = 1
    /**
     * True while a request is in flight, so the scroll listener and the refresh layout cannot both
     * advance page for one load.
     */
    private var loading = false

    private fun onItemClick(v: View, position: Int) {
        // A click opens the profile only when isAuthenticated is 0; otherwise it does nothing.
        if (UserSessionStore.getCurrentUser().isAuthenticated == 0) {
            SocialProfileActivity.start(context, adapter.items[position].userId)
        }
    }

    fun initViews() {
        // Pull-to-refresh is off, so the list grows only by loading more.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener(this)
        adapter = HistoryAdapter()
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val lastVisibleItemPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Runs on every scroll state change while the last row is visible. With an empty
                // list both sides are -1, so this also requests a page.
                if (lastVisibleItemPosition == adapter.itemCount - 1 && !noMoreData) {
                    onLoadMore(binding.refreshLayout)
                }
            }
        })
        adapter.setItemClickListener { v, position ->
            onItemClick(v, position)
        }
    }

    fun loadHistory() {
        loading = true
        val params = HashMap<String, Any>()
        // startNo is 1-based: page 1 starts at 1 and page 3 at 31.
        params["startNo"] = (page - 1) * PAGE_SIZE + 1
        params["num"] = PAGE_SIZE
        ServiceFactory.getAudioService()
            .getInviteHistory(ServiceFactory.createRequestBody(params))
            .flatMap(ResponseInfoMapper<AudioCallHistoryResponse>())
            .subscribe(object : ApiObserver<AudioCallHistoryResponse>() {
                override fun onNext(data: AudioCallHistoryResponse) {
                    loading = false
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    val list = data.list
                    // The first page replaces the adapter contents, and an empty first page shows
                    // the empty view.
                    if (page == 1) {
                        adapter.clear()
                        if (list.size == 0) {
                            showEmptyView()
                        }
                    }
                    adapter.appendItems(list)
                    // A full page of 15 leaves loading on, while a page of 7 marks the end and
                    // disables load-more.
                    if (list.size < PAGE_SIZE) {
                        noMoreData = true
                        binding.refreshLayout.setEnableLoadMore(false)
                    }
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    loading = false
                    // Undoes the increment from onLoadMore so the same page is requested next
                    // time. Page 1 is never stepped below 1.
                    if (page > 1) {
                        page--
                    }
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // The empty view is shown on any error, even when earlier pages are already
                    // listed.
                    showEmptyView()
                }
            })
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Ignored while a request is running, so page is not advanced twice.
        if (loading) return
        page++
        loadHistory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        loadHistory()
    }

    override fun setContentViewByDataBinding() {
        binding = ActivityAudioCallHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun showEmptyView() {
        binding.emptyView.visibility = View.VISIBLE
    }

    class HistoryAdapter : BaseListAdapter<History>() {
        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.item_audio_call_history
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AudioCallHistoryActivity::class.java)
            context.startActivity(intent)
        }

        const val PAGE_SIZE = 15
    }
}
