package com.welvidor.natives.ivp.audio.invite

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.audiocall.AudioCallInviteViewModel
import app.audiocall.BaseInviteCallFragment
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.gyf.immersionbar.ImmersionBar
import com.welvidor.ivp.core.data.AudioCallInfo
import com.welvidor.ivp.core.util.SpanUtils
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.CallPriceViewModel
import com.welvidor.rongim.message.SignalMessageConverter
import com.welvidor.rongim.message.event.CallNotificationEvent
import dagger.hilt.android.AndroidEntryPoint
import databinding.InviteCallBinding
import app.dialog.CustomAlertDialog
import jp.wasabeef.glide.transformations.BlurTransformation
import app.im.ImIdentityHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.tbruyelle.rxpermissions2.RxPermissions
import recharge.show2
import app.call.audio.startAudioRingService
import app.call.audio.stopAudioRingService
import common.getSocialTarget
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import app.util.Logger
import app.util.ScreenUtils
import app.util.ToastUtils

@AndroidEntryPoint
class InviteCallFragment : BaseInviteCallFragment() {

    private lateinit var binding: InviteCallBinding
    private val viewModelProvider by lazy { ViewModelProvider(this) }
    private val inviteViewModel by lazy { viewModelProvider.get(AudioCallInviteViewModel::class.java) }
    private val priceViewModel by lazy { viewModelProvider.get(CallPriceViewModel::class.java) }
    /**
     * Read once when the fragment is constructed; a later identity change does not switch this
     * screen between caller and callee layouts.
     */
    private val isCaller = ImIdentityHelper.isCurrentUserAlias()

    private var player: SimpleExoPlayer? = null
    private var playbackPosition = 0L
    private var playWhenReady = true
    private var windowIndex = 0

    /**
     * Lazy, so it is first read in bindCallInfo, after onAttach has set callInfo. An empty
     * inviteVideo means the avatar and calling overlay are shown instead of the player.
     */
    private val hasInviteVideo by lazy {
        val pl = callInfo.inviteVideo
        pl.isNotEmpty()
    }

    private lateinit var callInfo: AudioCallInfo

    private val handler = Handler(Looper.getMainLooper())

    override fun initEvent() {
        binding.hostCancelInvite.setOnClickListener(this::onCancelInviteClick)
        binding.hangUpButton.setOnClickListener(this::onHangUpClick)
        binding.acceptButton.setOnClickListener(this::onAcceptClick)
    }

    private fun onAcceptClick(view: View) {
        releaseAudioFocusForCall()
        inviteViewModel.startInvite()
    }

    private fun onCancelInviteClick(view: View) {
        releaseAudioFocus()
        inviteViewModel.cancelSimulate()
        hideCallingState()
        activity?.finish()
    }

    private fun onHangUpClick(view: View) {
        hangUp()
    }

    private fun observeViewModel() {
        inviteViewModel.insufficient.observe(viewLifecycleOwner, this::onRechargeRequired)
        inviteViewModel.getInviteSucceeded().observe(viewLifecycleOwner, this::onCallEndedObserved)
    }

    private fun onRealViewTextChanged(text: String?) {
        binding.levelText.visibility = View.VISIBLE
        binding.levelText.text = text
    }

    private fun onLevelTextChanged(text: String?) {
        binding.levelText.visibility = View.VISIBLE
        binding.levelText.text = text
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read here, before any view callback, because hasInviteVideo and most methods read
        // callInfo; without the "CALL_INFO" argument the fragment throws, so it must be built
        // through newInstance.
        callInfo = arguments?.getParcelable("CALL_INFO")
            ?: throw IllegalArgumentException("call info null!")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; registering twice in one lifecycle would make
        // EventBus throw.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InviteCallBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Drops any pending invite timeout so its callback cannot run after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    /**
     * Delivered on the main thread because every branch touches views or finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCallInfo(event: CallNotificationEvent) {
        val type = event.audioCallInfo.actionType
        if (type == SignalMessageConverter.AudioType.CANCEL_INVITE_CALL.value) {
            releaseAudioFocusForCall()
            ToastUtils.showToast("对方已取消")
            hideCallingState()
            activity?.finish()
        } else if (type == SignalMessageConverter.AudioType.REFUSE_INVITE_CALL.value) {
            releaseAudioFocus()
            ToastUtils.showToast("对方拒绝了你的通话请求")
            hideCallingState()
            activity?.finish()
        } else if (type == SignalMessageConverter.AudioType.RECEIVE_CALL.value) {
            releaseAudioFocusForCall()
            hideCallingState()
            activity?.finish()
        }
        // Sticky events stay stored until removed, so every event is cleared after handling,
        // whatever its type, to keep it from reaching a later subscriber again.
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
    }

    override fun onStop() {
        super.onStop()
        // Stops the ring service whenever the screen is no longer visible, so ringing does not go
        // on in the background.
        releaseAudioFocus()
        releaseAudioFocusForCall()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleStatusBar()
        bindCallInfo()
        observeViewModel()
        initEvent()

        // The ring and the timeout start only after the permission is granted; a denial ends the
        // invite through hangUp.
        if (callInfo.video) {
            checkVideoPermissions(RxPermissions(this),
                {
                    initCallState()
                },
                onDenied = {
                    hangUp()
                })
        } else {
            checkAudioPermission({
                initCallState()
            }, {
                hangUp()
            })
        }
    }

    private fun handleStatusBar() {
        // The root is stretched to the full window height so the layout also covers the area
        // behind the status bar.
        val p = binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams
        p.height = ScreenUtils.getWindowHeight(context)
        binding.rootLayout.layoutParams = p
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
    }

    @SuppressLint("SetTextI18n")
    private fun showInviteText() {
        // The caller never sees the invite text or the price and free-minute tips.
        if (isCaller) {
            return
        }
        binding.inviteText.visibility = View.VISIBLE
        val dataText = if (callInfo.video) "视频" else "音频"
        binding.inviteText.text = "${callInfo.peer!!.nickname} 邀请你${dataText}通话"

        if (callInfo.video) {
            priceViewModel.freeMinuteText.observe(viewLifecycleOwner, this::onRealViewTextChanged)
        } else {
            // Voice invites show the tip only below couple level 7; level 7 and above get no tip.
            if (callInfo.coupleLevel < 7) {
                priceViewModel.voiceCallTip.observe(viewLifecycleOwner, this::onLevelTextChanged)
            }
        }
        // Throws if peer is null; this runs only on the callee side.
        priceViewModel.combinePriceAndFreeMinute(callInfo.peer!!.userId)
    }

    private fun bindCallInfo() {
        showInviteText()
        if (hasInviteVideo) {
            val i = callInfo.peer

            binding.realView.visibility = if (i?.auth == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            showCallingState()
        }
        binding.callBasicInfo.setCallInfo(callInfo)
        loadMedia()
        // The caller gets only the cancel button; the callee gets the accept and hang-up group.
        binding.hostCancelInvite.visibility = if (isCaller) View.VISIBLE else View.GONE
        binding.userActionGroup.visibility = if (!isCaller) View.VISIBLE else View.GONE
    }

    private fun initPlayer() {
        // An existing player is reused; only the view binding and the media source are set again.
        if (player == null) {
            val trackSelector = DefaultTrackSelector(requireContext())
            trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd())

            player = SimpleExoPlayer.Builder(requireContext()).setTrackSelector(trackSelector).build()
        }
        binding.playerView.player = player
        binding.playerView.hideController()
        binding.playerView.controllerAutoShow = false
        binding.playerView.useController = false
        binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        val mediaSource = buildMediaSource(Uri.parse(callInfo.inviteVideo))
        player!!.apply {
            volume = 0f
            playWhenReady = this@InviteCallFragment.playWhenReady
            seekTo(windowIndex, playbackPosition)
            prepare(LoopingMediaSource(mediaSource))
        }
    }

    private fun buildMediaSource(uri: Uri): com.google.android.exoplayer2.source.MediaSource {
        val dataSourceFactory = DefaultDataSourceFactory(context, "exoplayer")
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
    }

    private fun loadMedia() {
        if (!hasInviteVideo) {
            val i = callInfo.peer
            com.bumptech.glide.Glide.with(binding.avatar)
                    .load(i!!.avatar)
                    .transform(BlurTransformation(), CenterCrop())
                    .into(binding.avatar)
        } else {
            binding.playerView.visibility = View.VISIBLE
            initPlayer()
        }
    }

    private fun hangUp() {
        releaseAudioFocusForCall()
        // The refuse request is sent only when the invite has an id; the screen closes either way.
        if (callInfo.inviteId.isNotEmpty()) {
            inviteViewModel.refuseSimulate()
        }
        hideCallingState()
        activity?.finish()
    }

    /**
     * Position, window index and play flag are saved before release so a later initPlayer resumes
     * from the same point. The field is then nulled so initPlayer builds a new player.
     */
    private fun releasePlayer() {
        player?.apply {
            playbackPosition = this.currentPosition
            windowIndex = this.currentWindowIndex
            this@InviteCallFragment.playWhenReady = this.playWhenReady
            stop()
            release()
        }
        player = null
    }

    // Gives up on the pending invite after 30 seconds
    private fun startInviteTimeout(checkCallback: (() -> Unit)? = null) {
        // 30 * 1000L = 30000 ms on the main looper. Only onDestroy removes it, so accepting or
        // cancelling does not stop it.
        handler.postDelayed({
            Logger.i("invite call timeout after 30s")
            hideCallingState()
            releaseAudioFocus()
            checkCallback?.apply {
                invoke()
            }
        }, 30 * 1000L)
    }

    /**
     * Caller: ring with false, and on timeout show the busy dialog and cancel the invite. Callee:
     * ring with true, and only a video invite gets a timeout, which closes the activity.
     */
    private fun initCallState() {
        if (isCaller) {
            enterCallMode()
            startInviteTimeout {
                showBusyDialog()
                inviteViewModel.cancelSimulate()
            }
        } else {
            exitCallMode()
            if (hasInviteVideo) {
                startInviteTimeout {
                    activity?.finish()
                }
            }
        }
    }

    private fun enterCallMode() {
        activity?.let {
            it.startAudioRingService(false)
        }
    }

    private fun exitCallMode() {
        activity?.let {
            it.startAudioRingService(true)
        }
    }

    private fun releaseAudioFocus() {
        activity?.let {
            it.stopAudioRingService()
        }
    }

    private fun releaseAudioFocusForCall() {
        activity?.let {
            it.stopAudioRingService()
        }
    }

    private fun showBusyDialog() {
        // Not cancelable, so the OK button is the only way out, and it closes the activity.
        CustomAlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setMessage("对方正忙，暂时无法接通！")
            .setPositiveButton(R.string.imi_common_button_ok, this::onBusyDialogConfirm)
            .create()
            .show()
    }

    private fun onBusyDialogConfirm(di: DialogInterface, i: Int) {
        activity?.finish()
    }

    private fun showInsufficientBalanceDialog() {

        val spanUtils = SpanUtils().append("金豆不足").setBold().appendLine().append("你的账户余额不足，请尽快充值")

        CustomAlertDialog.Builder(requireContext())
            .setMessageSpan(spanUtils)
            .setGravity(Gravity.CENTER)
            .setNegativeButton("残忍拒绝", this::onInsufficientBalanceCancel)
            .setPositiveButton("去充值", this::onInsufficientBalanceRecharge)
            .create()
            .show()
    }

    private fun onInsufficientBalanceCancel(di: DialogInterface, i: Int) {
        di.dismiss()
        hangUp()
    }

    /**
     * Opens the recharge dialog for this peer and leaves the invite running; only the negative
     * button hangs up.
     */
    private fun onInsufficientBalanceRecharge(di: DialogInterface, i: Int) {

        val imId = ImIdentityHelper.formatImId(callInfo.peer!!.userId, true)
        val target = getSocialTarget(imId)
        show2(childFragmentManager, roomId = target)
        di.dismiss()
    }

    /**
     * Every emission opens a new dialog, whatever the value.
     */
    private fun onRechargeRequired(value: Boolean?) {
        showInsufficientBalanceDialog()
    }

    /**
     * Runs on every emission, whatever the value, including false.
     */
    private fun onCallEndedObserved(value: Boolean?) {
        hideCallingState()
        activity?.finish()
    }

    private fun hideCallingState() {
        binding.callingState.callingContainer.visibility = View.GONE
        binding.callingState.callingMask.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun showCallingState() {
        val dataText = if (callInfo.video) "视频" else "语音"
        binding.callingState.callingContainer.visibility = View.VISIBLE
        binding.callingState.callingMask.visibility = View.VISIBLE
        binding.callingState.callingText.text = if (isCaller) {
            "${dataText}通话正在呼叫中…"
        } else {
            "${dataText}通话呼叫中…"
        }
    }

    companion object {
        fun newInstance(callInfo: AudioCallInfo): InviteCallFragment {
            return InviteCallFragment().apply {
                arguments = Bundle().also {
                    // The key must match the one read in onAttach.
                    it.putParcelable("CALL_INFO", callInfo)
                }
            }
        }
    }
}
