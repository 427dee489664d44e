/*
 * Shows one paged list of income, either chat or audio/video call rewards, picked by the position
 * argument that newInstance stores and onAttach reads. The first page is requested in
 * onViewCreated and later pages through onLoadMore, which is triggered by the refresh layout or by
 * scrolling to the last row. Both paths call one of two endpoints with the same paging parameters.
 * Every response goes through applyResponse, which turns beans into display models, appends them
 * and turns off load-more once all rows are in. The callers set the loading flag and
 * finishRefreshIfBound clears it, so only one request runs at a time.
 */
package app.reward

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.response.ResponseInfoMapper
import app.ui.binding.FragmentMessageOrCallRewardBinding
import com.welvidor.ivp.core.api.model.MessageOrCallRewardBean
import com.welvidor.ivp.core.api.model.MessageOrCallRewardResponse
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import network.ServiceFactory
import observer.ApiObserver
import com.scwang.smartrefresh.layout.api.RefreshLayout

class MessageOrCallRewardFragment : Fragment(), OnLoadMoreListener {

    private var binding: FragmentMessageOrCallRewardBinding? = null
    private val requireBinding get() = checkNotNull(binding)
    private lateinit var adapter: MessageOrCallRewardAdapter

    // 0 shows chat rewards, any other value shows audio/video call rewards
    private var position = 0
    private var pageNum = 1
    private var noMoreData = false
    private var loading = false

    /**
     * Reads position before the view exists, so onViewCreated and toModels see it; a missing
     * argument leaves 0.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let { args ->
            position = args.getInt(ARG_POSITION, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMessageOrCallRewardBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // The load functions don't set the flag themselves, so it is raised here to keep a scroll
        // event from starting page 2 while page 1 is still pending.
        loading = true
        if (position == 0) {
            loadMessageRewards()
        } else {
            loadCallRewards()
        }
    }

    private fun setupViews() {
        requireBinding.refreshLayout.apply {
            setEnableRefresh(false)
            setOnLoadMoreListener(this@MessageOrCallRewardFragment)
        }

        adapter = MessageOrCallRewardAdapter()
        requireBinding.recyclerView.adapter = adapter
        requireBinding.recyclerView.itemAnimator = null
        requireBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // As in the gift list, an empty list gives -1 on both sides, so a scroll-state
                // change also requests a page.
                if (lastVisibleItem == adapter.itemCount - 1 && !noMoreData) {
                    onLoadMore(requireBinding.refreshLayout)
                }
            }
        })
    }

    private fun setNoMoreData() {
        noMoreData = true
        // The access is nullable because this runs from a network callback that can outlive the
        // view.
        binding?.refreshLayout?.setEnableLoadMore(false)
    }

    private fun loadCallRewards(pageNo: Int = 1) {
        ServiceFactory.getAudioService().getVoiceIncome(ServiceFactory.createRequestBody(buildParams(pageNo)))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<MessageOrCallRewardResponse>() {
                override fun onNext(response: MessageOrCallRewardResponse) {
                    applyResponse(response, pageNo)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    finishRefreshIfBound()
                }
            })
    }

    private fun loadMessageRewards(pageNo: Int = 1) {
        ServiceFactory.getAudioService().getLetterIncome(ServiceFactory.createRequestBody(buildParams(pageNo)))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<MessageOrCallRewardResponse>() {
                override fun onNext(response: MessageOrCallRewardResponse) {
                    applyResponse(response, pageNo)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    finishRefreshIfBound()
                }
            })
    }

    /**
     * Shared by both endpoints. With totalRows 30 and pages of 20, page 1 brings 20 rows and page
     * 2 brings 10, so 30 >= 30 ends paging; pageNo reaching totalPage ends it too.
     */
    private fun applyResponse(response: MessageOrCallRewardResponse, pageNo: Int) {
        finishRefreshIfBound()
        if (response.list.isNotEmpty()) {
            adapter.appendAll(response.list.toModels())
        }
        if (adapter.data.size >= response.totalRows || pageNo >= response.totalPage) {
            setNoMoreData()
        }
    }

    /**
     * Clears loading even when the view is gone, so a later onLoadMore is not blocked;
     * finishLoadMore only runs while a binding exists.
     */
    private fun finishRefreshIfBound() {
        loading = false
        if (binding != null) {
            requireBinding.refreshLayout.finishLoadMore()
        }
    }

    private fun buildParams(pageNo: Int): HashMap<String, Any> {
        return hashMapOf(
            "pageSize" to PAGE_SIZE,
            "pageNum" to pageNo,
        )
    }

    /**
     * Every row gets the same fixed label, chosen by position just as the endpoint is, and each
     * amount gets a leading plus sign; the result list is presized to the source size.
     */
    private fun List<MessageOrCallRewardBean>.toModels(): ArrayList<MessageOrCallRewardModel> {
        val typeName = if (position == 0) {
            "\u804a\u5929\u6536\u76ca"
        } else {
            "\u97f3\u89c6\u9891\u901a\u8bdd\u6536\u76ca"
        }
        return mapTo(ArrayList(size)) { item ->
            MessageOrCallRewardModel(
                typeName = typeName,
                reward = "+" + item.incomeAmount,
                time = item.addTime,
            )
        }
    }

    /**
     * Raising loading before pageNum++ makes a second trigger return early instead of skipping a
     * page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (loading) return
        loading = true
        pageNum++
        if (position == 0) {
            loadMessageRewards(pageNum)
        } else {
            loadCallRewards(pageNum)
        }
    }

    companion object Factory {
        const val ARG_POSITION = "position"
        const val PAGE_SIZE = 20

        /**
         * The position goes in the arguments bundle, which Android restores when it recreates the
         * fragment, so onAttach can read it again.
         */
        fun newInstance(position: Int): MessageOrCallRewardFragment {
            return MessageOrCallRewardFragment().apply {
                val bundle = Bundle()
                bundle.putInt(ARG_POSITION, position)
                arguments = bundle
            }
        }
    }
}
