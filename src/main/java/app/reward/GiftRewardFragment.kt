/*
 * Shows gift income as a list that grows one page at a time. After the view is created, it wires
 * the refresh layout and recycler view, then requests page 1. Load-more from the refresh layout,
 * or a scroll to the last row, calls onLoadMore, which bumps pageNum and requests the next page.
 * Each response is appended to the adapter, and load-more is switched off once the totals say
 * everything is in. The isLoading and noMoreData flags are shared by these callbacks to keep
 * requests from overlapping or running past the end.
 */
package app.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.response.ResponseInfoMapper
import app.ui.binding.FragmentGiftRewardBinding
import com.welvidor.ivp.core.api.model.GiftRewardResponse
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import network.ServiceFactory
import observer.ApiObserver
import com.scwang.smartrefresh.layout.api.RefreshLayout

class GiftRewardFragment :
    Fragment(), OnLoadMoreListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. Network callbacks can land after that, so
     * they read it nullably, while requireBinding throws if it is null.
     */
    private var binding: FragmentGiftRewardBinding? = null
    private val requireBinding get() = checkNotNull(binding)
    private lateinit var adapter: GiftRewardAdapter
    private var pageNum = 1
    private var noMoreData = false
    private var isLoading = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentGiftRewardBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadPage()
    }

    private fun setupViews() {
        requireBinding.refreshLayout.apply {
            // Pull-to-refresh is off, so the layout only drives load-more through onLoadMore.
            setEnableRefresh(false)
            setOnLoadMoreListener(this@GiftRewardFragment)
        }

        adapter = GiftRewardAdapter()
        requireBinding.recyclerView.adapter = adapter
        requireBinding.recyclerView.itemAnimator = null
        requireBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The cast needs a LinearLayoutManager, or a subclass, on the recycler view; any
                // other type makes it throw.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // With an empty list both sides are -1 (NO_POSITION), so any scroll-state change
                // also asks for the next page.
                if (lastVisibleItem == adapter.itemCount - 1 && !noMoreData) {
                    onLoadMore(requireBinding.refreshLayout)
                }
            }
        })
    }

    private fun loadPage(pageNo: Int = 1) {
        isLoading = true
        val params = hashMapOf<String, Any>(
            "pageSize" to PAGE_SIZE,
            "pageNum" to pageNo,
        )
        ServiceFactory.getAudioService().getGiftIncome(ServiceFactory.createRequestBody(params))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<GiftRewardResponse>() {
                override fun onNext(response: GiftRewardResponse) {
                    isLoading = false
                    // The response may arrive after onDestroyView; with no view left, nothing is
                    // appended and setNoMoreData is never reached.
                    val currentBinding = binding ?: return
                    currentBinding.refreshLayout.finishLoadMore()
                    if (response.list.isNotEmpty()) {
                        adapter.appendAll(response.list)
                    }
                    // Paging stops when the loaded count reaches totalRows or this page is the
                    // last. With totalRows 45 and pages of 20, the counts go 20, 40, then 45, so
                    // page 3 ends it.
                    if (adapter.data.size >= response.totalRows || pageNo >= response.totalPage) {
                        setNoMoreData()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    isLoading = false
                    binding?.refreshLayout?.finishLoadMore()
                }
            })
    }

    private fun setNoMoreData() {
        noMoreData = true
        requireBinding.refreshLayout.setEnableLoadMore(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // A request already in flight means this call is ignored, so the scroll listener and the
        // refresh layout can't both advance pageNum for one load; loadPage raises the flag again.
        if (isLoading) return
        pageNum++
        loadPage(pageNum)
    }

    companion object Factory {
        const val PAGE_SIZE = 20

        fun newInstance(): GiftRewardFragment = GiftRewardFragment()
    }
}
