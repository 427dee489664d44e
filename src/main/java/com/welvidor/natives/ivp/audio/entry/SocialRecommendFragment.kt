/*
 * Shows a paged list of recommended users under a pull-to-refresh layout, with an optional banner
 * and a message wall above it. onViewCreated sets up the observers and the list, then calls
 * onRefresh; loadDatingList asks the service for a page of 20, and its callback clears or extends
 * the adapter and ends paging on a short page. The fields pageNo and noMoreData are shared by the
 * refresh, load-more and scroll paths, and every view access goes through the nullable binding.
 * EventBus events arrive from onCreate until onDestroy, so they can come in while no view exists.
 */
package com.welvidor.natives.ivp.audio.entry

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mainpage.LoginStateHolder
import app.cert.RealCertManager
import com.welvidor.ivp.core.api.model.DatingItem
import com.welvidor.ivp.core.api.model.DatingListResponse
import com.welvidor.natives.ivp.audio.choosevideo.ChooseVideoCallActivity
import com.welvidor.natives.ivp.audio.matching.UserMatchingActivity
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader
import com.welvidor.natives.ivp.mainpage.MainViewModel
import com.welvidor.natives.ivp.profile.ProfileActivity
import com.welvidor.natives.ivp.profile.SocialProfileActivity
import com.welvidor.natives.ivp.realperson.RealLimitType
import com.welvidor.rongim.AudioViewModel
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource
import com.welvidor.rongim.msgwall.MessageWallViewModel
import com.welvidor.rongim.msgwall.ReceiveWallMsgEvent
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSocialRecommendBinding
import app.inject.SocialRecommendAdapter
import app.inject.SocialRecommendFragmentBase
import app.dialog.showRechargeDialog
import app.common2.MainTabReSelectedEvent
import javax.inject.Inject
import network.ServiceFactory
import observer.ApiObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.tbruyelle.rxpermissions2.RxPermissions
import app.response.ResponseInfoMapper
import task.NavTaskLauncher
import app.util.FastClickGuard
import app.util.Logger

@AndroidEntryPoint
class SocialRecommendFragment : SocialRecommendFragmentBase(), OnRefreshLoadMoreListener {

    private lateinit var adapter: SocialRecommendAdapter
    /**
     * Set in onCreateView and cleared in onDestroyView, so the async list callbacks and event
     * handlers have to check it before touching views.
     */
    private var binding: FragmentSocialRecommendBinding? = null
    private lateinit var rxPermissions: RxPermissions

    @Inject
    lateinit var chatRoomInMemoryDatasource: ChatRoomInMemoryDatasource

    @Inject
    lateinit var authController: LoginStateHolder

    @Inject
    lateinit var realCertStatusManager: RealCertManager

    /**
     * Scoped to this fragment, while mainViewModel below is scoped to the activity and shared with
     * anything else in it that uses that provider.
     */
    private val audioViewModel by lazy {
        ViewModelProvider(this)[AudioViewModel::class.java]
    }
    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }
    /**
     * Taken from the parent in onViewCreated, which must happen before observeViewModels reads it.
     */
    private lateinit var messageWallViewModel: MessageWallViewModel

    private var showBanner = true
    /**
     * Becomes true once a page returns fewer than 20 items and is reset by onRefresh; the scroll
     * listener checks it before loading.
     */
    private var noMoreData = false
    /**
     * The last page requested: 1 after a refresh, then raised by each load-more.
     */
    private var pageNo = 1
    /**
     * Lets a tab re-select refresh the list only while this fragment is in the foreground.
     */
    private var isResumed = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without arguments, or without the key, the banner is shown.
        showBanner = arguments?.getBoolean(BANNER_ARG_KEY) ?: true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSocialRecommendBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rxPermissions = RxPermissions(this)

        // Throws if the parent fragment is missing or is of another type.
        messageWallViewModel =
            (parentFragment as SocialContainerFragment).messageWallViewModel
        viewLifecycleOwner.lifecycle.addObserver(binding!!.messageWall)

        // Observers and the list are set up first, because onRefresh starts a load whose callback
        // uses the adapter and refreshLayout.
        observeViewModels()
        initDatingList()
        onRefresh(binding!!.refreshLayout)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner is refreshed while the binding still exists, just before it is released.
        binding!!.socialBanner.refresh()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    private fun observeViewModels() {
        mainViewModel.identity.observe(viewLifecycleOwner) {
            setPageBackground(it)
            updateBannerView(it)
        }

        // Any emitted status opens the recharge dialog; the value itself is not looked at.
        audioViewModel.getStatus().observe(viewLifecycleOwner) { status ->
            showRechargeDialog(requireContext())
        }

        messageWallViewModel.latestMessage.observe(viewLifecycleOwner) { message ->
            binding!!.messageWall.setMessage(message, false)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDatingList() {
        binding!!.refreshLayout.apply {
            setEnableRefresh(true)
            setRefreshHeader(ImRefreshHeader(context))
            setOnRefreshLoadMoreListener(this@SocialRecommendFragment)
        }

        adapter = SocialRecommendAdapter().apply {
            // The guard is keyed by row position; the call starts only after the video permissions
            // are granted, with the user id as a string.
            setListener { position, userId ->
                if (!FastClickGuard.isFastDoubleClick(position)) {
                    this@SocialRecommendFragment.checkVideoPermissions(
                        rxPermissions,
                        { audioViewModel.requestCall(userId.toString(), true) }
                    )
                }
            }
            setOnItemClickListener { _, position ->
                val item = adapter.data[position]

                // Rows with emcee equal to 1 open ProfileActivity with the nickname, and all other
                // rows open SocialProfileActivity.
                if (item.emcee == 1) {
                    ProfileActivity.start(requireContext(), item.userId, item.nickName)
                } else {
                    SocialProfileActivity.start(requireContext(), item.userId)
                }
            }
        }

        binding!!.recyclerView.apply {
            // Returning false leaves every touch to the list's normal scrolling.
            setOnTouchListener { _, _ -> false }
            adapter = this@SocialRecommendFragment.adapter
            itemAnimator = null
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The cast throws if the list uses another layout manager. With 20 rows, index
                    // 19 visible on idle loads page 2. On an empty list both sides are -1, so idle
                    // scrolling also calls onLoadMore while noMoreData is false.
                    val lastVisiblePosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // Loads the next page when scrolling comes to rest with the last item visible,
                    // unless the final page has already arrived.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisiblePosition == this@SocialRecommendFragment.adapter.itemCount - 1 && !noMoreData) {
                        onLoadMore(binding!!.refreshLayout)
                    }
                }
            })
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resets paging so a pull-down or tab refresh starts over from page 1 and load-more is
        // possible again.
        pageNo = 1
        noMoreData = false
        binding!!.refreshLayout.setEnableLoadMore(true)
        loadDatingList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The pre-increment raises the field before the call, e.g. 1 becomes 2. onError does not
        // lower it again, so the next load-more asks for the page after.
        loadDatingList(pageNo = ++pageNo)
    }

    /**
     * The parameter hides the field, so the callback below sees the page this request asked for. A
     * call with no argument, as from onRefresh, asks for page 1.
     */
    private fun loadDatingList(pageNo: Int = 1) {
        // The pageSize of 20 here matches the size check in onNext.
        hashMapOf<String, Any>(
            "pageSize" to 20,
            "pageNo" to pageNo
        ).let { ServiceFactory.getAudioService().getRecommendationList(ServiceFactory.createRequestBody(it)) }
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<DatingListResponse>() {
                override fun onNext(data: DatingListResponse) {
                    if (binding == null) {
                        return // No further actions if the fragment view is destroyed.
                    }
                    binding!!.refreshLayout.apply {
                        // Both are finished whichever one started the request, so the header or
                        // footer never stays spinning.
                        finishRefresh()
                        finishLoadMore()
                    }

                    // Only a first page clears the old rows, so a refresh replaces the list and
                    // later pages add to it.
                    if (pageNo == 1) {
                        adapter.clear()
                    }

                    // Ten items are appended and paging ends; twenty are appended and more may
                    // follow; zero just ends paging.
                    if (data.list.isEmpty()) {
                        showNoMoreData()
                    } else if (data.list.size < 20) {
                        appendItems(data.list)
                        showNoMoreData()
                    } else {
                        appendItems(data.list)
                    }
                }

                override fun onError(t: Throwable) {
                    // The list is left as it was, and only the loading indicators are stopped.
                    super.onError(t)
                    if (binding == null) {
                        return // No further actions if the fragment view is destroyed.
                    }
                    binding!!.refreshLayout.apply {
                        finishRefresh()
                        finishLoadMore()
                    }
                }
            })
    }

    private fun appendItems(list: List<DatingItem>) {
        list.forEach {
            // Items the adapter already holds, judged by DatingItem equality, are skipped, so
            // overlap between pages adds no duplicates.
            if (!adapter.data.contains(it)) {
                adapter.append(it)
            }
        }
    }

    private fun showNoMoreData() {
        noMoreData = true
        // Load-more is switched off here, and the scroll listener checks noMoreData, so
        // neither requests further pages.
        binding!!.refreshLayout.setEnableAutoLoadMore(false)
        binding!!.refreshLayout.setEnableLoadMore(false)
    }

    private fun setPageBackground(isHost: Boolean) {
        (if (isHost) Color.parseColor("#F8F8F8") else Color.WHITE)
            .let { binding!!.root.setBackgroundColor(it) }
    }

    private fun updateBannerView(isHost: Boolean) {
        // The banner views are wired only when enabled and authController reports logged out. The
        // unread count below is observed in every case and runs on each identity emission.
        if (showBanner && authController.isLoggedOut()) {
            binding!!.socialBanner.setIdentity(isHost)
            if (isHost) {
                binding!!.socialBanner.hostBannerView?.apply {
                    // Tied to the view lifecycle so the host banner follows this screen's start
                    // and stop.
                    viewLifecycleOwner.lifecycle.addObserver(this)
                    onVideoMatchClicked = { clickVideoMatch() }
                    onAlvoRoClicked = { clickAlvoRo() }
                    onNavTask = {
                        NavTaskLauncher.navigate(childFragmentManager)
                    }
                }
            } else {
                binding!!.socialBanner.userBannerView?.apply {
                    onVideoMatchClicked = {
                        ChooseVideoCallActivity.start(requireContext())
                    }
                    onNavTask = {
                        NavTaskLauncher.navigate(childFragmentManager)
                    }
                }
            }
        }

        chatRoomInMemoryDatasource.getUnreadCountText()
            .observe(viewLifecycleOwner) { countText ->
                binding!!.socialBanner.updateCount(countText)
            }
    }

    private fun clickVideoMatch() {
        // A true result means the certification gate blocked the action.
        val isNotCertified = realCertStatusManager.checkCertGate(
            context = requireContext(),
            fm = childFragmentManager,
            type = RealLimitType.LAUNCH_VIDEO_MATCH,
        )
        if (!isNotCertified) {
            checkVideoPermissions(
                rxPermissions,
                {
                    Logger.i("start UserMatchingActivity")
                    UserMatchingActivity.start(requireContext(), isVideoMatch = true)
                }
            )
        }
    }

    private fun clickAlvoRo() {
        // The event is logged before the permission check, so it counts clicks whether or not
        // permission is granted.
        MobclickAgent.onEvent(context, "voice_match_entry_clicked")
        checkAudioPermission(
            onGranted = {
                UserMatchingActivity.start(requireContext(), isVideoMatch = false)
            }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabSelected(event: MainTabReSelectedEvent) {
        // Only index 0 while resumed refreshes; autoRefresh shows the header and runs onRefresh
        // through the listener set in initDatingList.
        if (event.index == 0 && isResumed) {
            binding!!.refreshLayout.autoRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveWallMessage(event: ReceiveWallMsgEvent) {
        // The safe call drops messages that arrive while there is no view.
        binding?.messageWall?.onReceiveMessage(event.model)
    }

    companion object {
        const val BANNER_ARG_KEY = "social_banner"

        @JvmStatic
        fun create(showBanner: Boolean = true): SocialRecommendFragment {
            return SocialRecommendFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(BANNER_ARG_KEY, showBanner)
                }
            }
        }
    }
}
