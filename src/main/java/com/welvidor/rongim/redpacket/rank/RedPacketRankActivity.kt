/*
 * Shows a paged red packet ranking. Page 1 fills three top views with its first three entries and
 * sends the rest to the adapter; later pages go straight to the adapter. Both the SmartRefresh
 * load-more callback and a scroll listener that fires when the last row is visible go through
 * onLoadMore. onLoadMore is guarded by isLoading, bumps pageNo before requesting, and the error
 * path rolls pageNo back. A page shorter than pageSize sets noMoreData and disables load-more.
 * Tapping a row or a top view calls CallManager.call only when the current user is authenticated.
 */
package com.welvidor.rongim.redpacket.rank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.call.CallManager
import com.gyf.immersionbar.ImmersionBar
import com.welvidor.ivp.core.api.model.RedPacketRankItem
import com.welvidor.ivp.core.api.model.RedPacketRankResponse
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader
import com.welvidor.rongim.R
import app.databinding.ActivityRedPacketRankBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.im.ImIdentityHelper
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import androidx.databinding.DataBindingUtil
import network.ServiceFactory
import observer.ApiObserver
import app.redpacket2.RedPacketRankAdapter
import app.response.ResponseInfoMapper

class RedPacketRankActivity : BaseActivity(), OnLoadMoreListener {

    private lateinit var binding: ActivityRedPacketRankBinding

    private lateinit var adapter: RedPacketRankAdapter

    /**
     * Set once when a short page arrives and never reset; it stops the scroll listener from asking
     * for more.
     */
    private var noMoreData = false

    /**
     * True from the moment a request starts until onNext or onError runs, so overlapping triggers
     * in onLoadMore, such as a scroll event and the load-more footer together, send only one
     * request.
     */
    private var isLoading = false
    /**
     * pageNo holds the last page requested. Page 1 is loaded from onCreate, so the first onLoadMore call
     * asks for page 2.
     */
    private var pageNo = 1
    /**
     * Evaluated once when the activity is constructed, so auth changes during its lifetime do not
     * affect row clicks.
     */
    private val canViewProfile = ImIdentityHelper.isCurrentUserAuthenticated()

    override fun setContentViewByDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_red_packet_rank)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        initRecyclerView()
        loadRankList()
    }

    private fun initRecyclerView() {
        binding.refreshLayout.apply {
            setRefreshHeader(ImRefreshHeader(context))
            // Pull-to-refresh is off and only load-more is enabled.
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setOnLoadMoreListener(this@RedPacketRankActivity)
        }

        adapter = RedPacketRankAdapter()
        adapter.setOnItemClickListener { view, position ->
            if (canViewProfile) {
                // The position indexes adapter.data, which starts at the fourth-ranked entry, so
                // position 0 is rank 4.
                val userInfo = adapter.data[position] as RedPacketRankItem
                // The user id has its alias prefix stripped and is parsed with toInt before the
                // call.
                CallManager.call(
                    ImIdentityHelper.stripAliasPrefix(userInfo.getUserId()).toInt(),
                    ImIdentityHelper.isFemale(userInfo.getGender())
                )
            }
        }
        binding.rankList.adapter = adapter

        // Load the next page once the last item becomes visible
        binding.rankList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager: LinearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                // This runs on every scroll state change, including idle. With a first page of 20
                // entries the adapter holds 17 rows, so it triggers when position 16 is visible.
                // Repeat triggers are dropped by isLoading.
                if (lastItemPosition == adapter.itemCount - 1 && !noMoreData) {
                    onLoadMore(binding.refreshLayout)
                }
            }
        })
    }

    private fun initToolbar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .titleBar(binding.statusAndToolbarContainer)
            .init()

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * onCreate uses the defaults, and onLoadMore passes only the page, so every request uses a
     * pageSize of 20.
     */
    private fun loadRankList(page: Int = 1, pageSize: Int = 20) {
        val map = HashMap<String, Any>()
        map["pageNo"] = page
        map["pageSize"] = pageSize
        isLoading = true
        ServiceFactory.getAudioService().getRedPacketList(ServiceFactory.createRequestBody(map))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<RedPacketRankResponse>() {
                override fun onNext(response: RedPacketRankResponse) {
                    isLoading = false
                    binding.refreshLayout.apply {
                        // Both finish calls run whichever control started the load.
                        finishRefresh()
                        finishLoadMore()
                    }

                    response.list.also { list ->
                        if (page == 1) {
                            if (list.isNotEmpty()) {
                                binding.rankFirst.setRankInfo(list[0])
                            }
                            if (list.size > 1) {
                                binding.rankSecond.setRankInfo(list[1])
                            }
                            if (list.size > 2) {
                                binding.rankThird.setRankInfo(list[2])
                            }
                            if (list.size > 3) {
                                val data = list.subList(3, list.size)
                                adapter.appendAll(data)
                            }
                        } else {
                            adapter.appendAll(list)
                        }
                    }.also { list ->
                        if (list.size < pageSize) {
                            noMoreData = true
                            binding.refreshLayout.setEnableLoadMore(false)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    isLoading = false
                    // Rolls pageNo back so a retry requests the same page: if page 3 fails, pageNo
                    // returns to 2 and the next ++pageNo asks for 3 again.
                    if (page > 1) {
                        pageNo = page - 1
                    }
                    binding.refreshLayout.apply {
                        finishRefresh()
                        finishLoadMore()
                    }
                }
            })
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (isLoading) {
            return
        }
        // The pre-increment stores the new page before the request is made.
        loadRankList(++pageNo)
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, RedPacketRankActivity::class.java))
        }
    }
}
