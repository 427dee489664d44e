/*
 * Shows a paged list of RalsaNia items in a RecyclerView inside a pull-to-refresh container, with
 * a banner header adapter chained in front through ConcatAdapter when the view model allows
 * banners. RalsaNiaViewModel LiveData feeds the adapter and the refresh state. Row actions come
 * back through the RalsaNiaListener callbacks, which call the view models, open screens or drive
 * audio playback. One MediaPlayer, selectedIndex, playPosition and progressTimer together track
 * the single clip in play. Items in adapter.currentList are edited in place and then redrawn with
 * notifyItemChanged. EventBus is registered from onCreate to onDestroy, and tab and refresh events
 * trigger reloads.
 */
package com.welvidor.natives.ivp.ralsania

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.audio.greet.GreetingViewModel
import com.welvidor.natives.ivp.common.bean.event.MainPageRefreshEvent
import com.welvidor.natives.ivp.common.bean.event.RefreshConversationListEvent
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader
import com.welvidor.natives.ivp.ralsania.data.RalsaNia
import com.welvidor.ivp.core.api.model.RalsaNiaBannerBean
import com.welvidor.natives.ivp.statedetail.StateDetailActivity
import com.alibaba.android.arouter.launcher.ARouter
import io.rong.imlib.model.Conversation
import com.welvidor.rongim.greeting.showUploadGreetingDialog
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSocialStateBinding
import datasource.RemoteUserDatasource
import app.shape.ShapeDialog
import app.common2.MainTabReSelectedEvent
import app.common2.MainTabSelectedEvent
import app.im.ImIdentityHelper
import app.common.ActivityNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ralsania.RalsaNiaAdapter
import ralsania.HiltFragment
import ralsania.RalsaNiaListener
import ralsania.StateListScrollEvent
import app.common.DialogUtils
import app.util.Logger
import app.util.ToastUtils
import util.isValidIndex
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

/**
 * Hilt fills vmFactory and remoteUserDatasource. The viewModel delegate reads vmFactory only on
 * its first access, in onViewCreated, which comes after attach-time injection.
 */
@AndroidEntryPoint
class RalsaNiaFragment : HiltFragment(), RalsaNiaListener {

    companion object {
        /**
         * Used when the "state_list" argument is missing, both here and in onAttach.
         */
        private val DEFAULT_LIST_TYPE = StateListType.NORMAL

        @JvmStatic
        fun create(
            listType: StateListType = DEFAULT_LIST_TYPE,
            state: RalsaNia? = null,
            userId: Int? = null,
        ): RalsaNiaFragment {
            return RalsaNiaFragment().apply {
                arguments = Bundle().apply {
                    // Stored as the enum name, because listType and isListType compare strings
                    // against StateListType names.
                    putString("state_list", listType.name)
                    state?.let { putParcelable("state_item", it) }
                    userId?.let { putInt("userId", it) }
                }
            }
        }

        fun getDefaultListType(): StateListType = DEFAULT_LIST_TYPE
    }

    private lateinit var binding: FragmentSocialStateBinding
    private lateinit var adapter: RalsaNiaAdapter
    /**
     * Stays null when no banner header is built, so onBannersLoaded then does nothing.
     */
    private var headerAdapter: RalsaNiaHeaderAdapter? = null

    private var isViewCreated = false
    /**
     * Lets a tab reselection refresh the list only while this page is resumed.
     */
    private var isPageResumed = false

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Adapter position of the item whose clip is loaded. A value of -1 means none, and then
     * onCommentReply creates a new player.
     */
    private var selectedIndex = -1
    /**
     * Elapsed play time in milliseconds. It is counted by the progress timer, not read from the
     * player on each tick.
     */
    private var playPosition = 0
    private var progressTimer: Timer? = null

    private val viewModel: RalsaNiaViewModel by viewModels {
        // Passing arguments as defaultArgs puts the create() extras into the SavedStateHandle
        // given to vmFactory. The unchecked cast holds because only RalsaNiaViewModel is requested
        // through this factory.
        object : AbstractSavedStateViewModelFactory(this@RalsaNiaFragment, arguments) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                return vmFactory.create(handle) as T
            }
        }
    }

    /**
     * Scoped to this fragment. The lazy delegate builds the provider once and returns the same
     * instance afterward.
     */
    private val greetingViewModel: GreetingViewModel by lazy {
        ViewModelProvider(this)[GreetingViewModel::class.java]
    }

    private var listType = ""
    /**
     * Set by onLikeChanged and read when a greeting succeeds, to mark every item from that user.
     */
    private var selectedUserId = -1

    @Inject
    lateinit var vmFactory: RalsaNiaViewModel.Factory

    @Inject
    lateinit var remoteUserDatasource: RemoteUserDatasource

    private val updateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleUpdatedState(result)
        }

    private val stateViewModel: RalsaNiaViewModel
        get() = viewModel

    private fun handleUpdatedState(result: ActivityResult) {
        // A cancelled result, or an OK result without an "updated_state" extra, leaves the list
        // unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            val updatedState: RalsaNia? =
                result.data?.getParcelableExtra("updated_state")
            updatedState?.let { replaceState(it) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listType = arguments?.getString("state_list") ?: DEFAULT_LIST_TYPE.name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because registration lasts until onDestroy, events also arrive while the page is paused.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSocialStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Cancels the timer before releasing the player, so no tick reads a released player.
        progressTimer?.cancel()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onPause() {
        super.onPause()
        isPageResumed = false
        // Leaving the page pauses audio and the timer. onResume does not restart playback, so the
        // user must tap again.
        pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        isPageResumed = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabReselected(event: MainTabReSelectedEvent) {
        // Other tab indexes, and reselection while paused, are ignored. autoRefresh goes through
        // the refresh control, whose listener calls refreshStates.
        if (event.index != 1 || !isPageResumed) return
        binding.smartRefresh.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabSelected(event: MainTabSelectedEvent) {
        if (event.index == 1) {
            refreshIfNotAtTop()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNeedRefresh(event: MainPageRefreshEvent) {
        refreshStates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before setupRecyclerView creates the lateinit adapter. LiveData
        // delivers only once the view lifecycle reaches STARTED, which is after onViewCreated
        // returns.
        isViewCreated = true
        setupEmptyHint()
        observeViewModels()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.smartRefresh.apply {
            // User, mine and detail lists cannot be pulled to refresh. Every other type gets the
            // custom header.
            if (listType == StateListType.USER.name || listType == StateListType.MINE.name || listType == StateListType.DETAIL.name) {
                setEnableRefresh(false)
            } else {
                setEnableRefresh(true)
                setRefreshHeader(ImRefreshHeader(context))
            }
            setOnRefreshListener {
                refreshStates()
            }
            // Paging loads further pages through the PagedList, so the control's own load-more is
            // turned off.
            setEnableLoadMore(false)
        }

        adapter = RalsaNiaAdapter(listType, childFragmentManager).apply {
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    Logger.i("onItemRangeInserted: $positionStart")
                    // An insert at position 0 or 20 scrolls back to the top. Inserts at any other
                    // position leave the scroll where it is.
                    if (positionStart == 0 || positionStart == 20) {
                        binding.recyclerView.scrollToPosition(0)
                    }
                }
            })
            setListener(this@RalsaNiaFragment)
        }
        binding.recyclerView.apply {
            // Progress updates redraw rows every second through notifyItemChanged. With no item
            // animator, those redraws show no change animation.
            itemAnimator = null
            adapter = if (stateViewModel.canShowBanner()) {
                // Banners load asynchronously and reach the header through the banners LiveData in
                // onBannersLoaded.
                stateViewModel.loadBanners()
                RalsaNiaHeaderAdapter(this@RalsaNiaFragment) { url -> showBugSvipDialog(url) }.also { header ->
                    headerAdapter = header
                }.let { header ->
                    ConcatAdapter(header, this@RalsaNiaFragment.adapter)
                }
            } else {
                this@RalsaNiaFragment.adapter
            }
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the detail list posts StateListScrollEvent. It posts one for every scroll
                // state change, including idle.
                if (listType == StateListType.DETAIL.name) {
                    EventBus.getDefault().post(StateListScrollEvent())
                }
            }
        })
    }

    private fun setupEmptyHint() {
        if (isListType(StateListType.FOLLOW)) {
            // Only the follow list replaces the empty text. The other lists keep the text from the
            // layout.
            binding.emptyHint.text = "暂无动态"
        }
    }

    private fun isListType(type: StateListType): Boolean = listType == type.name

    private fun observeViewModels() {
        stateViewModel.pagedStates.observe(viewLifecycleOwner) { list ->
            updateListDisplay(list)
        }
        // Only DONE and ERROR end the refresh animation (see onBannerStateChanged).
        stateViewModel.getRequestState().observe(viewLifecycleOwner) { state ->
            onBannerStateChanged(state)
        }
        stateViewModel.pendingFollowLive.observe(viewLifecycleOwner) { id ->
            onFollowSuccessEvent(id)
        }
        stateViewModel.pendingBlockLive.observe(viewLifecycleOwner) { id ->
            onBlockSuccessEvent(id)
        }
        // Each of the three greeting events acts only when consume() returns true.
        greetingViewModel.sendSuccessEvent.observe(viewLifecycleOwner) { event ->
            if (event.consume() == true) {
                // Marks every row of selectedUserId, not just the tapped row, then asks the
                // conversation list to reload.
                markSelectedStateChanged()
                EventBus.getDefault().post(RefreshConversationListEvent())
            }
        }
        greetingViewModel.uploadGreetingEvent.observe(viewLifecycleOwner) { value ->
            if (value.consume() == true) {
                showUploadGreetingDialog(requireContext())
            }
        }
        greetingViewModel.userGreetEvent.observe(viewLifecycleOwner) { event ->
            if (event.consume() == true) {
                context?.let {
                    DialogUtils.showTipDialog(it, "您的余额不足，充值后就可以立即发起打招呼别让ta等太久哦～。", android.R.string.ok, null)
                }
            }
        }
        stateViewModel.banners.observe(viewLifecycleOwner) { banners ->
            onBannersLoaded(banners)
        }
    }

    /**
     * selectedUserId is stored even when the position is out of range. In that case no greeting is
     * sent.
     */
    override fun onLikeChanged(position: Int, userId: Int) {
        selectedUserId = userId
        val list = adapter.currentList
        if (list != null && list.isValidIndex(position)) {
            val gender = adapter.currentList?.get(position)?.gender
            // greeting a user of the same gender is not allowed
            if ((gender == "女") == ImIdentityHelper.isFemaleSelf) {
                ToastUtils.show("身份不符无法打招呼")
                return
            }
            greetingViewModel.greetUser(userId)
        }
    }

    override fun onCommentCountChanged(commentCount: Int, userId: Int) {
        // The id is formatted with the negation of isFemaleSelf before the user is fetched.
        val aliasUserId = ImIdentityHelper.formatImId(userId, !ImIdentityHelper.isFemaleSelf)
        remoteUserDatasource.fetchUser(aliasUserId) { imUser ->
            // ConversationActivity's route; its extras are the ones ConversationActivity.start puts.
            activity?.let { activity ->
                ARouter.getInstance().build("/rong/activity/conversation")
                    .withParcelable("target_user", imUser)
                    .withInt("conversation_type", Conversation.ConversationType.PRIVATE.value)
                    .navigation(activity)
            }
        }
    }

    /**
     * For example, tapping row 3 first sets selectedIndex 3 and builds a player. Tapping row 3
     * again toggles pause or play. Tapping row 5 then clears row 3's progress and flags, sets
     * selectedIndex 5, and loads the new url into the same player.
     */
    override fun onCommentReply(adapterPosition: Int, audioUrl: String) {
        if (selectedIndex == -1) {
            selectedIndex = adapterPosition
            startPlayback(audioUrl)
        } else if (selectedIndex == adapterPosition) {
            togglePlayback()
        } else {
            resetItemPlayback(selectedIndex)
            selectedIndex = adapterPosition
            playUrl(audioUrl)
        }
    }

    override fun onStateUpdated(state: RalsaNia) {
        // Outside the detail list, the detail screen opens through updateLauncher, so its result
        // returns to handleUpdatedState. Inside the detail list, the host activity returns the
        // state instead.
        if (!isListType(StateListType.DETAIL)) {
            val intent = Intent(requireContext(), StateDetailActivity::class.java).apply {
                putExtra("state_id", state.id)
            }
            updateLauncher.launch(intent)
        } else {
            (activity as? StateDetailActivity)?.returnUpdatedState()
        }
    }

    override fun onItemDeleted(position: Int) {
        // Reports the item only if the first dialog entry is chosen.
        showReportDialog(requireContext()) {
            stateViewModel.report(position)
        }
    }

    private fun showReportDialog(context: Context, report: () -> Unit) {
        ShapeDialog.Builder(context)
            .addItem("举报")
            .addItem("取消")
            .setOnItemClickListener(object : ShapeDialog.OnItemClickListener {
                override fun onItemClick(dialog: ShapeDialog, itemView: View, position: Int, tag: String) {
                    // Entry 0 is the first item added. Any entry closes the dialog.
                    if (position == 0) {
                        report()
                    }
                    dialog.dismiss()
                }
            })
            .create().show()
    }

    private fun onFollowSuccessEvent(id: Int) {
        // Ids of -1 or less are ignored by both success handlers.
        if (id > -1) {
            markStateLiked(id)
        }
    }

    private fun onBlockSuccessEvent(id: Int) {
        if (id > -1) {
            markStateDeleted(id)
        }
    }

    private fun updateListDisplay(list: PagedList<RalsaNia>) {
        adapter.submitList(list)
        binding.smartRefresh.finishRefresh()
        // The empty hint follows the size of each submitted list.
        binding.emptyHint.isVisible = list.isEmpty()
    }

    private fun onBannerStateChanged(state: RequestState?) {
        when (state) {
            RequestState.DONE -> binding.smartRefresh.finishRefresh()
            RequestState.ERROR -> binding.smartRefresh.finishRefresh()
            else -> {}
        }
    }

    private fun onBannersLoaded(banners: List<RalsaNiaBannerBean>) {
        headerAdapter?.apply {
            // Replaces the whole banner list and rebinds the full header.
            bannerList.clear()
            bannerList.addAll(banners)
            notifyDataSetChanged()
        }
    }

    /**
     * Playback starts from the prepared callback, not right after prepareAsync. A failing data
     * source is logged, the player is released and selectedIndex goes back to -1.
     */
    private fun startPlayback(audioUrl: String) {
        // Reached only while selectedIndex is -1. That holds at start and after a failed load,
        // which has already released and nulled the player, so no earlier player is dropped here.
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer?.apply {
                setDataSource(audioUrl)
                setOnPreparedListener { mp -> resumePlayback() }
                // On completion the player is rewound but kept, so a tap on the same row replays
                // the clip.
                setOnCompletionListener { mp -> onPlaybackCompleted(audioUrl, mp) }
                prepareAsync()
            }
        } catch (e: Exception) {
            Logger.e(e.toString())
            mediaPlayer?.release()
            mediaPlayer = null
            selectedIndex = -1
        }
    }

    private fun onPlaybackCompleted(url: String?, mp: MediaPlayer?) {
        Logger.debug("OnCompletion $url ")
        stopPlayback()
    }

    fun stopPlayback() {
        // Clears the selected row's progress and playing flags. seekTo(0) keeps the prepared clip
        // ready for the next resumePlayback.
        resetItemPlayback(selectedIndex)
        playPosition = 0
        progressTimer?.cancel()
        mediaPlayer?.seekTo(0)
    }

    fun markSelectedStateChanged() {
        // Returns when the adapter has no list yet.
        val list = adapter.currentList ?: return
        for ((index, state) in list.withIndex()) {
            if (state?.userId == selectedUserId) {
                list[index]?.apply {
                    isGreeted = true
                    notifyItemChangedAt(index)
                }
            }
        }
    }

    fun startProgressTimer() {
        playPosition = mediaPlayer?.currentPosition ?: 0

        // Ticks on a timer thread every 50 ms and counts elapsed play time on the main thread,
        // starting from the player's real position so a resumed clip keeps counting from where it
        // paused. A cancelled Timer can't be restarted, so each start makes a new one.
        progressTimer = Timer().also { timer ->
            timer.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the Timer's own thread. Posting keeps playPosition writes
                    // and adapter updates on the main thread.
                    binding.recyclerView.post {
                        playPosition += 50
                        // Example: starting at 0, ticks at 1000 (remainder 0) and 1050 (remainder
                        // 50) both send progress 1. Resuming at 1230 gives ticks at 2030
                        // (remainder 30), which sends 2, while 2080 does not. So each second sends
                        // one or two updates, and second 0 sends none.
                        val progress = playPosition / 1000
                        Logger.i("currentPosition $playPosition")
                        if (progress > 0 && playPosition % 1000 <= 50) {
                            updatePlaybackProgress(progress)
                        }
                    }
                }
            }, 0, 50)
        }
    }

    private fun refreshIfNotAtTop() {
        // Tab events can arrive before the view exists. This guard skips them.
        if (!::binding.isInitialized) return
        val layoutManager = binding.recyclerView.layoutManager
        val firstVisibleItem = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        // findFirstCompletelyVisibleItemPosition returns -1 when no item fits fully, and that also
        // counts as not at top.
        if (firstVisibleItem != 0) {
            Logger.i("refresh social list on user tab")
            refreshStates()
            binding.recyclerView.scrollToPosition(0)
        }
    }

    fun resumePlayback() {
        // Every start creates a fresh timer seeded from the player's current position.
        mediaPlayer?.let {
            if (!it.isPlaying) {
                it.start()
                startProgressTimer()
                updatePlayingState(true)
            }
        }
    }

    fun pausePlayback() {
        // The timer is cancelled even when the player is not playing.
        progressTimer?.cancel()
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.pause()
                updatePlayingState(false)
            }
        }
    }

    fun togglePlayback() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                pausePlayback()
            } else {
                resumePlayback()
            }
        }
    }

    private fun playUrl(url: String?) {
        // Returns without loading anything when no player exists.
        val mediaPlayer = mediaPlayer ?: return

        // selectedIndex already points to the new row here. This call clears that row and cancels
        // the old timer, while onCommentReply has already reset the previous row.
        stopPlayback()
        try {
            mediaPlayer.apply {
                reset()
                setDataSource(url)
                prepareAsync()
            }
        } catch (e: Exception) {
            Logger.e(e.toString())
            mediaPlayer.release()
            this.mediaPlayer = null
            selectedIndex = -1
        }
    }

    fun resetItemPlayback(position: Int) {
        val list = adapter.currentList ?: return
        // Rejects -1 and positions beyond the current list.
        if (position < 0 || position >= list.size) return

        list[position]?.apply {
            progress = 0
            isPlaying = false
            // The redraw is queued on the RecyclerView rather than run inside the current call.
            binding.recyclerView.post {
                notifyItemChangedAt(position)
            }
        }
    }

    private fun notifyItemChangedAt(position: Int) {
        // Positions are relative to RalsaNiaAdapter. When a ConcatAdapter wraps it, ConcatAdapter
        // shifts them past the header rows.
        adapter.notifyItemChanged(position)
    }

    private fun showBugSvipDialog(url: String) {
        // Only this exact url opens the member dialog. Any other banner url is ignored.
        if (url == "apps://bugSvip") {
            ActivityNavigator.showMemberDialog(childFragmentManager)
        }
    }

    override fun onItemClick(position: Int) {
        stateViewModel.follow(position)
    }

    override fun onItemLongClick(position: Int) {
        stateViewModel.unfollow(position)
    }

    fun refreshStates() {
        // The reloaded list arrives through pagedStates, and updateListDisplay ends the refresh.
        stateViewModel.refresh()
    }

    private fun replaceState(updatedState: RalsaNia) {
        // Copies only isLiked and likeCount from the returned item, in place, into every row with
        // the same id.
        val list = adapter.currentList ?: return
        list.forEachIndexed { index, state ->
            if (state?.id == updatedState.id) {
                list[index]?.apply {
                    isLiked = updatedState.isLiked
                    likeCount = updatedState.likeCount
                    notifyItemChangedAt(index)
                }
            }
        }
    }

    private fun refreshCurrentItem() {
        // Callers check that selectedIndex is in range first.
        notifyItemChangedAt(selectedIndex)
    }

    private fun markStateDeleted(stateId: Int) {
        // The row stays in the list. Only its isDeleted flag changes, and the adapter decides how
        // to show it.
        val list = adapter.currentList ?: return
        list.forEachIndexed { index, state ->
            if (state?.id == stateId) {
                list[index]?.apply {
                    isDeleted = true
                    notifyItemChangedAt(index)
                }
            }
        }
    }

    private fun markStateLiked(stateId: Int) {
        // Adds one to likeCount for each matching row. When the host is StateDetailActivity, it
        // receives the last matching item.
        val list = adapter.currentList ?: return
        list.forEachIndexed { index, state ->
            if (state?.id == stateId) {
                val item = list[index]?.apply {
                    isLiked = true
                    likeCount += 1
                    notifyItemChangedAt(index)
                }

                (activity as? StateDetailActivity)?.ralsaNia = item
            }
        }
    }

    private fun updatePlaybackProgress(progress: Int) {
        val list = adapter.currentList ?: return
        // progress is in whole seconds, taken from playPosition / 1000 in the timer.
        if (selectedIndex >= 0 && selectedIndex < list.size) {
            list[selectedIndex]?.let { state ->
                state.progress = progress
                refreshCurrentItem()
            }
        }
    }

    private fun updatePlayingState(isPlaying: Boolean) {
        val list = adapter.currentList ?: return

        // Skipped while no row is selected or the selection lies outside the current list.
        if (selectedIndex > -1 && list.size > selectedIndex) {
            list[selectedIndex]?.isPlaying = isPlaying
            notifyItemChangedAt(selectedIndex)
        }
    }
}
