/*
 * Shows a pull-to-refresh, load-more list of nearby users backed by SocialListViewModel, and lets
 * each row send a greeting, open a private chat or play a voice clip. onViewCreated builds the
 * list and its observers, shows the loading page and requests the first page. The LiveData
 * observers feed rows into the adapter and close the refresh and load-more spinners. One
 * MediaPlayer is shared by all rows: playingPosition names the row it serves, and a Timer pushes
 * playback progress into that row's model. EventBus tab and refresh events reach the fragment
 * between onCreateView and onDestroyView.
 */
package com.welvidor.natives.ivp.audio.entry

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.MainTabRefreshEvent
import app.common2.MainTabReSelectedEvent
import app.common2.MainTabSelectedEvent
import datasource.RemoteUserDatasource
import app.dialog.showConfirmDialog
import app.im.ImIdentityHelper
import app.inject.SocialListFragmentBase
import app.inject.SocialNearbyAdapter
import app.ui.binding.SocialListBinding
import app.util.Logger
import app.util.isIndexOutOfBounds
import com.welvidor.ivp.core.LoadStatus
import com.welvidor.ivp.core.api.model.SocialNearbyModel
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.audio.greet.GreetingViewModel
import com.welvidor.natives.ivp.common.bean.event.MainPageRefreshEvent
import com.welvidor.natives.ivp.common.bean.event.RefreshConversationListEvent
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader
import com.alibaba.android.arouter.launcher.ARouter
import io.rong.imlib.model.Conversation
import com.welvidor.rongim.greeting.showUploadGreetingDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class SocialListFragment : SocialListFragmentBase(), OnRefreshLoadMoreListener {
    companion object {
        /**
         * The list type is stored under the "type" argument key and defaults to TYPE_ALL, whose
         * value is 0.
         */
        fun newInstance(listType: Int = SocialListType.TYPE_ALL.value): SocialListFragment {
            val fragment = SocialListFragment()
            fragment.arguments = Bundle().apply { putInt("type", listType) }
            return fragment
        }
    }

    /**
     * Both view models are scoped to this fragment, so they survive view recreation but not the
     * fragment itself.
     */
    private val socialListViewModel: SocialListViewModel by viewModels()
    private val greetingViewModel: GreetingViewModel by viewModels()
    private lateinit var listAdapter: SocialNearbyAdapter
    /**
     * Page counter for load-more: refresh sets it to 1, and each load-more increments it before
     * the request.
     */
    private var page: Int = 1
    /**
     * Row whose greeting is in flight; markGreetingSent uses it when the send succeeds, and the
     * bounds check there ignores -1 or a stale index.
     */
    private var greetingPosition = -1
    private var _binding: SocialListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Registration here pairs with unregistration in onDestroyView, so the subscribers below,
        // which use binding, only run while the view exists.
        EventBus.getDefault().register(this)
        _binding = SocialListBinding.inflate(inflater, container, false)
        return binding.root
    }

    //view销毁
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Dropping the binding lets the destroyed view hierarchy go; any binding access after this
        // throws.
        _binding = null
    }

    //对fragment暂停
    override fun onPause() {
        super.onPause()
        // Pausing stops the clip and its progress timer, and resumed=false also keeps a clip that
        // is still preparing from auto-starting.
        mediaPlayer?.let {
            pausePlayback(it)
        }
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer and player are released here rather than in onDestroyView, so a recreated view
        // keeps using the same player.
        cancelProgressTimer()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabReselected(event: MainTabReSelectedEvent) {
        // Index 0 is the tab this list answers to; a reselect triggers the animated refresh only
        // while the fragment is resumed.
        if (event.index == 0) {
            if (resumed) {
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainNeedRefresh(event: MainPageRefreshEvent) {
        onRefresh(binding.refreshLayout)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabNeedRefresh(event: MainTabRefreshEvent) {
        onRefresh(binding.refreshLayout)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabSelected(event: MainTabSelectedEvent) {
        // Selecting tab 0 refreshes only when the list is scrolled away from its top; see
        // refreshOnTabSelected.
        if (event.index == 0) {
            refreshOnTabSelected()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        observeData()

        // The full-page loader hides the list until loadStatusData reports a status other than
        // LOADING.
        showLoading(true)
        onRefresh(binding.refreshLayout)
    }

    //订阅 ViewModel 的数据和事件
    private fun observeData() {
        socialListViewModel.socialListData.observe(viewLifecycleOwner) { list ->
            listAdapter.submitList(list)

            // A list of 20 or fewer rows scrolls back to the top, while larger lists keep their
            // scroll position when more rows arrive.
            if (list.size <= 20) {
                binding.recyclerDating.smoothScrollToPosition(0)
            }
        }
        socialListViewModel.loadStatusData.observe(viewLifecycleOwner) { loadStatus ->
            if (loadStatus != LoadStatus.LOADING) {
                binding.refreshLayout.apply {
                    finishRefresh()
                    finishLoadMore()
                }

                showLoading(false)
            }
        }

        socialListViewModel.noMoreData.observe(viewLifecycleOwner) {
            // A true value disables load-more, and a null from consume() leaves the setting
            // unchanged.
            it.consume()?.let { noMore -> binding.refreshLayout.setEnableLoadMore(!noMore) }
        }

        greetingViewModel.sendSuccessEvent.observe(viewLifecycleOwner) {
            if (it.consume() == true) {
                // The row recorded by onGreet is marked as greeted, and the conversation list is
                // told to refresh.
                markGreetingSent()
                // refresh conversation list if sent success
                EventBus.getDefault().post(RefreshConversationListEvent())
            }
        }

        greetingViewModel.uploadGreetingEvent.observe(viewLifecycleOwner) {
            if (it.consume() == true) showUploadGreetingDialog(requireContext())
        }

        greetingViewModel.userGreetEvent.observe(viewLifecycleOwner) { event ->
            if (event.consume() == true) {
                // context is null once the fragment is detached, and in that case the low-balance
                // dialog is skipped.
                context?.let {
                    showConfirmDialog(
                        it,
                        "您的余额不足，充值后就可以立即发起打招呼别让ta等太久哦～。",
                    )
                }
            }
        }
    }

    private fun showLoading(visible: Boolean) {
        binding.apply {
            loadingLayout.rootPageLoading.isVisible = visible
            loadingLayout.pageLoadingProgress.isVisible = visible
            // The list is hidden while loading and shown again once loading ends.
            recyclerDating.isGone = visible
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh resets page to 1 and asks the view model to reset its no-more state before it
        // requests the list again.
        page = 1
        socialListViewModel.resetNoMore()
        socialListViewModel.requestDatingList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // page is incremented before the request, so the first load-more after a refresh asks for
        // page 2.
        page++
        socialListViewModel.requestDatingList(page)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initList() {
        binding.refreshLayout.apply {
            setEnableRefresh(true)
            setRefreshHeader(ImRefreshHeader(context))
            setEnableLoadMore(true)
            setEnableAutoLoadMore(true)
            setOnRefreshLoadMoreListener(this@SocialListFragment)
        }

        listAdapter = SocialNearbyAdapter().apply {
            setListener(object : SocialNearbyAdapter.ItemActionListener {
                override fun onGreet(position: Int, userId: Int) {
                    // The position is remembered so markGreetingSent can update this row once the
                    // send succeeds.
                    greetingPosition = position
                    greetingViewModel.greetUser(userId)
                }

                override fun onChat(position: Int, userId: Int) {
                    // The peer id is formatted with the negation of the current user's alias flag,
                    // and the fetched user is handed to the conversation route.
                    remoteUserDatasource.fetchUser(
                        ImIdentityHelper.formatImId(userId, !ImIdentityHelper.isCurrentUserAlias()),
                    ) { otherUser ->
                        activity?.let {
                            // ConversationActivity's route; its extras are the ones ConversationActivity.start puts.
                            ARouter.getInstance().build("/rong/activity/conversation")
                                .withParcelable("target_user", otherUser)
                                .withInt("conversation_type", Conversation.ConversationType.PRIVATE.value)
                                .navigation(it)
                        }
                    }
                }

                override fun onAudioPlay(position: Int, audioUrl: String) {
                    playAudio(position, audioUrl)
                }
            })
        }
        binding.recyclerDating.apply {
            adapter = listAdapter
            // With no item animator, the frequent notifyItemChanged calls from playback progress
            // redraw rows without change animations.
            itemAnimator = null
            // Returning false leaves all touch handling to the RecyclerView.
            setOnTouchListener { _, _ ->
                false
            }
        }
    }

    private fun initView() {
        initList()

        val loadingText: TextView = binding.loadingLayout.loadingText
        loadingText.setText("正在为你搜索附近的人")
        loadingText.setTextColor(ContextCompat.getColor(requireContext(), R.color.imi_text_color))
    }

    // NOTE: 注入依赖
    @Inject
    lateinit var remoteUserDatasource: RemoteUserDatasource

    /**
     * Audio
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Audio Playing status
     */
    private var playingPosition: Int = -1
    /**
     * Millisecond estimate kept by the progress timer and seeded from the player's position. It
     * advances by wall-clock 50 ms steps rather than reading the player.
     */
    private var playPosition = 0
    private var progressTimer: Timer? = null
    /**
     * True between onResume and onPause. A prepared clip auto-starts only when this is true, and a
     * tab reselect refreshes only then.
     */
    private var resumed = false

    // 同一条目切换播放/暂停，其他条目重新加载音频
    private fun playAudio(position: Int, audioUrl: String) {
        Logger.i("play index $position: $audioUrl ")

        // The player is created on the first tap and reused for every later clip until onDestroy
        // releases it.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }

        mediaPlayer?.apply {
            // Tapping the row that is already loaded toggles pause and play. Any other row clears
            // the old row's progress, becomes playingPosition and loads audioUrl from scratch.
            if (playingPosition == position) {
                togglePlayback(this)
            } else {
                resetLastPlaying(playingPosition)
                playingPosition = position
                resetPlayer(this)

                prepareDataSource(this, audioUrl)
            }
        }
    }

    private fun startPlayback(player: MediaPlayer) {
        player.start()
        startProgressTimer()
        updatePlayingState(true)
    }

    //停止并重置播放器，取消进度计时
    private fun resetPlayer(player: MediaPlayer) {
        // -1 means nothing was loaded yet. Otherwise the player is stopped if needed and reset to
        // the idle state, where setDataSource is allowed.
        if (playingPosition != -1) {
            if (player.isPlaying) {
                player.stop()
            }
            player.reset()
        }

        cancelProgressTimer()
    }

    //播放状态转换:
    private fun togglePlayback(player: MediaPlayer) {
        if (player.isPlaying) {
            pausePlayback(player)
        } else {
            startPlayback(player)
        }
    }

    //暂停一下音乐播放
    private fun pausePlayback(player: MediaPlayer) {
        // pause() is called only while playing, but the row is marked as paused either way.
        if (player.isPlaying) player.pause()

        cancelProgressTimer()
        updatePlayingState(false)
    }

    //缓冲资源
    private fun prepareDataSource(player: MediaPlayer, audioUrl: String) {
        try {
            player.setDataSource(audioUrl)
            // Playback starts only after async preparation completes and only if the fragment is
            // still resumed. Otherwise the prepared clip waits until a tap on the same row starts
            // it through togglePlayback.
            player.setOnPreparedListener { if (resumed) startPlayback(player) }
            player.setOnCompletionListener {
                // On completion the row shows as stopped and the timer stops. playingPosition
                // stays set, so tapping the same row again calls start() on the completed clip.
                updatePlayingState(false)
                cancelProgressTimer()
            }
            player.setOnErrorListener { _, i, i2 ->
                Logger.e("$i, $i2")
                // Returning false makes MediaPlayer also call the completion listener, which
                // clears the row's playing state.
                false
            }
            player.prepareAsync() // 准备播放
        } catch (e: Exception) {
            // Any failure while setting the source or starting preparation is only logged.
            Logger.e(e.toString())
        }
    }

    private fun updatePlayingState(isPlaying: Boolean) {
        // Nothing is updated when playingPosition is -1 or lies beyond the current list, for
        // example after a refresh shrank it.
        if (listAdapter.currentList.isIndexOutOfBounds(playingPosition)) return

        // The row stores the player's real position in milliseconds, not the timer estimate, and 0
        // when there is no player.
        val duration = mediaPlayer?.currentPosition ?: 0
        val dynamicModel = listAdapter.currentList[playingPosition] as SocialNearbyModel
        dynamicModel.audioPlayingDuration = duration
        dynamicModel.playing = isPlaying

        listAdapter.notifyItemChanged(playingPosition)
    }

    private fun resetLastPlaying(lastPlayingPosition: Int) {
        if (listAdapter.currentList.isIndexOutOfBounds(lastPlayingPosition)) return

        val dynamicModel = listAdapter.currentList[lastPlayingPosition] as SocialNearbyModel

        Logger.i("reset last: $dynamicModel")

        // Only a row that recorded progress or is marked playing is cleared and redrawn.
        if (dynamicModel.audioPlayingDuration != 0 || dynamicModel.playing) {
            dynamicModel.audioPlayingDuration = 0
            dynamicModel.playing = false
            listAdapter.notifyItemChanged(lastPlayingPosition)
        }
    }


    private fun startProgressTimer() {
        val media = mediaPlayer ?: return

        playPosition = media.currentPosition
        val mTimer = Timer()
        Logger.i("new timer $mTimer")

        // 每 50ms 累加进度，约每秒刷新一次条目
        mTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                playPosition += 50

                // Fires when the estimate is at least 1000 ms and within 50 ms past a whole
                // second. Counting from 0, it fires at 1000 and 1050, then at 2000 and 2050, so
                // the row refreshes about once a second. TimerTask runs off the main thread, so
                // the update is posted with runOnUiThread.
                if (playPosition / 1000 > 0 && (playPosition % 1000 <= 50)) {
                    activity?.runOnUiThread {
                        updatePlayingState(true)
                    }
                }
            }
        }, 0, 50)

        progressTimer = mTimer
    }

    private fun cancelProgressTimer() {
        // cancel() stops future runs; progressTimer keeps the cancelled reference until
        // startProgressTimer replaces it.
        progressTimer?.cancel()
        Logger.i("cancel timer: $progressTimer")
    }

    private fun refreshOnTabSelected() {
        // Tab events can arrive when no view exists, so the binding is checked before use.
        if (_binding != null) {
            val layoutManager = binding.recyclerDating.layoutManager as LinearLayoutManager
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

            // Only a list scrolled away from its first row is refreshed; a list already at the top
            // keeps its data.
            if (firstVisiblePosition != 0) {
                Logger.i("refresh social list on user tab")
                onRefresh(binding.refreshLayout)
            }
        }
    }

    private fun markGreetingSent() {
        // Returns early when no greeting row is recorded (-1) or the index is no longer in the
        // list.
        if (listAdapter.currentList.isIndexOutOfBounds(greetingPosition)) return

        val dynamicModel = listAdapter.currentList[greetingPosition] as SocialNearbyModel
        // hasGreeting is set to 1 on the row's item, and the row is redrawn to reflect it.
        dynamicModel.item.hasGreeting = 1
        listAdapter.notifyItemChanged(greetingPosition)
    }
}
