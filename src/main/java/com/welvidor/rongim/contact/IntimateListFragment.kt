/*
 * Shows a paged list of intimate relations fetched from the audio service, 20 items per request.
 * refresh resets to page 1, clears the adapter and calls loadPage. Pull-to-refresh, the retry
 * button, MainPageRefreshEvent and reselecting tab index 2 while resumed all lead to refresh;
 * load-more leads to loadNextPage. Each response records the page number, switches between the
 * loading, content, empty and error layouts, appends items, and turns off load-more on the last
 * page. The binding exists only between onCreateView and onDestroyView, so async callbacks check
 * _binding before touching views.
 */
package com.welvidor.rongim.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.welvidor.ivp.core.api.model.IntimateBean
import com.welvidor.ivp.core.api.model.IntimateListResponse
import com.welvidor.natives.ivp.common.bean.event.MainPageRefreshEvent
import com.welvidor.natives.ivp.common.bean.event.NavSocialPageEvent
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader
import com.welvidor.rongim.conversation.ConversationActivity
import app.common.IMUserMapper
import app.databinding.FragmentIntimateListBinding
import app.common2.MainTabReSelectedEvent
import network.ServiceFactory
import observer.ApiObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import relationship.IntimateAdapter
import app.response.ResponseInfoMapper
import app.util.MainActivityChecker
import util.noFastClick

class IntimateListFragment : Fragment() {

    companion object {
        fun create(): IntimateListFragment {
            return IntimateListFragment()
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentIntimateListBinding? = null
    private val binding: FragmentIntimateListBinding
        get() = _binding!!

    /**
     * The last page number that loaded successfully; only onNext assigns it.
     */
    private var page = 1
    /**
     * True between onResume and onPause; used so tab reselection is ignored while the fragment is
     * not in front.
     */
    private var resumed = false
    private lateinit var intimateAdapter: IntimateAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentIntimateListBinding.inflate(inflater, container, false)
        // Registered here and unregistered in onDestroyView, so event delivery follows the view's
        // lifetime rather than the fragment's.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initView must run first, because refresh uses the lateinit intimateAdapter that
        // initRefreshAndAdapter creates.
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNeedRefresh(event: MainPageRefreshEvent) {
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabSelected(event: MainTabReSelectedEvent) {
        // Reacts only to tab index 2 while resumed. autoRefresh goes through the refresh listener
        // set in initRefreshAndAdapter, which calls refresh().
        if (event.index != 2 || !resumed) {
            return
        }

        binding.srlIntimateList.autoRefresh()
    }

    private fun initView() {
        binding.loadingLayout.loadingHint.text = "正在加载亲密列表"

        initRefreshAndAdapter()
        binding.navSocialList.setOnClickListener {
            // noFastClick guards against repeated taps, and the navigation event is posted only
            // when the host is the main activity.
            noFastClick(it) { postNavSocialPage() }
        }

        // Retry always restarts from page 1, even if the failed request was a later page.
        binding.loadErrorLayout.retry.setOnClickListener { v ->
            noFastClick(v) { refresh() }
        }
    }

    private fun postNavSocialPage() {
        if (MainActivityChecker.isMainActivity(activity)) {
            EventBus.getDefault().post(NavSocialPageEvent())
        }
    }

    /**
     * Only the loading layout stays visible; the list, empty and error layouts are hidden.
     */
    private fun showLoadingState() {
        binding.intimateList.isVisible = false
        binding.loadingLayout.root.isVisible = true
        binding.emptyLayout.isVisible = false
        binding.loadErrorLayout.root.isVisible = false
    }

    private fun showContent() {
        binding.loadingLayout.root.isVisible = false
        binding.intimateList.isVisible = true
    }

    /**
     * true shows the empty layout and hides the list; false does the reverse. The error layout is
     * hidden either way.
     */
    private fun showEmpty(isEmpty: Boolean) {
        binding.emptyLayout.isVisible = isEmpty
        binding.intimateList.isVisible = isEmpty.not()
        binding.loadErrorLayout.root.isVisible = false
    }

    private fun showError() {
        binding.loadingLayout.root.isVisible = false
        binding.intimateList.isVisible = false
        binding.loadErrorLayout.root.isVisible = true
    }

    private fun initRefreshAndAdapter() {
        binding.srlIntimateList.apply {
            setRefreshHeader(ImRefreshHeader(context))

            setOnRefreshListener {
                refresh()
            }

            setOnLoadMoreListener {
                loadNextPage()
            }

            setEnableAutoLoadMore(true)
        }

        intimateAdapter = IntimateAdapter().apply {
            setOnItemClickListener { _, position ->
                val data = (intimateAdapter.data[position] as IntimateBean)
                ConversationActivity.start(requireActivity(), IMUserMapper.fromIntimate(data))
            }
        }
        binding.intimateList.adapter = intimateAdapter
    }

    /**
     * Starts over from page 1 with an empty adapter. setEnableLoadMore(true) here is reversed by
     * stopLoadMore's setEnableLoadMore(false) once the last page arrives.
     */
    fun refresh() {
        binding.srlIntimateList.setEnableLoadMore(true)
        page = 1
        intimateAdapter.clear()
        loadPage()
    }

    private fun loadNextPage() {
        // Requests the page after the last loaded one: from page 1 this loads page 2. The counter
        // advances only once that page arrives.
        loadPage(page + 1)
    }

    /**
     * refresh uses the default of 1. Only page 1 swaps in the full loading layout; later pages
     * rely on the refresh layout's load-more footer.
     */
    private fun loadPage(pageNum: Int = 1) {
        if (pageNum == 1) {
            showLoadingState()
        }
        val requestBody = ServiceFactory.createRequestBody(
            hashMapOf(
                "pageNum" to pageNum,
                "pageSize" to 20,
            ),
        )
        ServiceFactory.getAudioService().getCpClosenessList(requestBody)
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<IntimateListResponse>() {
                override fun onNext(response: IntimateListResponse) {
                    // The response can arrive after the view is destroyed; returning early avoids
                    // touching a null binding.
                    if (_binding == null) return
                    // Because the page advances only on success, a failed load-more leaves page
                    // unchanged and the next attempt requests the same number.
                    page = pageNum
                    hideRefresh()
                    showContent()

                    val intimateList = response.list
                    // Only the first page decides between the empty and content states; an empty
                    // later page leaves the list as it is.
                    if (pageNum == 1) {
                        showEmpty(intimateList.isEmpty())
                    }

                    if (intimateList.isNotEmpty()) {
                        intimateAdapter.appendAll(intimateList)
                    }

                    // Load-more is disabled when the received page equals totalPage. For example,
                    // with totalPage 3 it stops after page 3 and stays off until refresh
                    // re-enables it.
                    if (pageNum == response.totalPage) {
                        stopLoadMore()
                    }
                }

                // On a failure of any page, the loading layout and list are hidden and the error
                // layout with retry is shown.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (_binding == null) return
                    hideRefresh()
                    showError()
                }
            })
    }

    private fun stopLoadMore() {
        binding.srlIntimateList.setEnableLoadMore(false)
    }

    private fun hideRefresh() {
        if (_binding == null) return
        binding.srlIntimateList.apply {
            // Both are finished because this method runs after both refresh and load-more
            // requests.
            finishRefresh()
            finishLoadMore()
        }
    }
}
