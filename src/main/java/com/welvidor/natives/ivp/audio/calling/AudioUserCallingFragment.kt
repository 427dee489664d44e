/*
 * Runs the caller's side of a one-to-one audio call in a fragment. The call info comes from the
 * arguments in onAttach, and the view is bound to an activity-scoped AudioCallingViewModel in
 * onCreateView. onViewCreated then applies the info, wires the UI, starts the voice-only engine
 * and picks how the call begins. EventBus signal messages and engine callbacks then move the
 * screen from waiting to talking. CONNECT_SUCCESS swaps in new call info and joins the room, and
 * onRoomConnected, onUserJoined and onStreamAdded start publishing, the timer, playback and the
 * heartbeat. Refusals, hangups, failed heartbeats and view-model events finish the activity, and
 * onDestroy tears down the handler and engine.
 */
package com.welvidor.natives.ivp.audio.calling

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import audiocall.ExchangeSuccessEvent
import app.call.audio.AudioUserCallingFragmentHiltBase
import com.welvidor.ivp.core.data.AudioCallInfo
import com.welvidor.ivp.core.data.CallGift
import com.welvidor.ivp.core.data.dao.RemoteUserDao
import com.welvidor.ivp.core.data.dao.WeltaRixDao
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.audio.CallState
import com.welvidor.natives.ivp.audio.gift.CallGiftDialogFragment
import com.welvidor.natives.ivp.common.bean.event.RechargeEvent
import com.welvidor.rongim.message.SignalMessageConverter
import com.welvidor.rongim.message.event.CallNotificationEvent
import com.welvidor.rongim.message.event.CoupleUpdateEvent
import com.welvidor.rongim.message.event.DialogEvent
import com.welvidor.rongim.message.event.SignalMessageEvent
import com.welvidor.rongim.message.showAvatarBorder
import app.common.DateRules
import app.couple.CpLevelDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentAudioUserCallingBinding
import app.chat.ui.DialogInfoLauncher
import app.chat.ui.ReportDialogHelper
import gifteffect.GiftEffectPlayer
import app.hilt.rongim.BaseEvent
import app.hilt.rongim.EndCallByBackEndEvent
import app.hilt.rongim.HeartbeatStatusEvent
import app.hilt.rongim.InviteHeartbeatViewModel
import app.hilt.rongim.InviteViewModelFactory
import im.zego.zegoexpress.ZegoExpressEngine
import app.image2.ImageUtils
import app.im.ImIdentityHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.FastClickGuard
import app.util.PreferenceStore
import app.util.Logger
import app.util.ScreenUtils
import app.util.ToastUtils

/**
 * Hilt injects the two lateinit fields during onAttach, so they must not be read before
 * super.onAttach has returned.
 */
@AndroidEntryPoint
class AudioUserCallingFragment : AudioUserCallingFragmentHiltBase() {

    /**
     * This is lazy so the injected factory is read only on first use. The first use is
     * onStreamAdded, the ILLEGAL branch or onDestroy, so onDestroy creates the view model even if
     * the call never connected.
     */
    private val heartbeatViewModel: InviteHeartbeatViewModel by lazy {
        ViewModelProvider(this, heartbeatViewModelFactory).get(InviteHeartbeatViewModel::class.java)
    }

    @Inject
    lateinit var heartbeatViewModelFactory: InviteViewModelFactory

    /**
     * This is used only to look up gift names when a RECEIVE_GIFT message arrives.
     */
    @Inject
    lateinit var giftDao: WeltaRixDao


    /**
     * This starts as CALLING and is only ever overwritten by updateCallState. Of the states, only
     * INVITING and CHATTING change the UI.
     */
    private var callState: CallState = CallState.CALLING
    /**
     * This counts consecutive heartbeat failures. A success resets it to 0, and onHeartbeatEvent
     * finishes the call when it reaches 6.
     */
    private var heartbeatFailureCount: Int = 0

    /**
     * This main-looper handler holds the 30-second no-answer timeout. CONNECT_SUCCESS and
     * onDestroy clear every pending callback on it, which cancels that timeout.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * This is set from the arguments in onAttach and replaced on CONNECT_SUCCESS. Many methods
     * dereference it with !!, so it has to be non-null from onViewCreated onward.
     */
    private var callInfo: AudioCallInfo? = null
    private lateinit var binding: FragmentAudioUserCallingBinding
    private lateinit var viewModel: AudioCallingViewModel
    /**
     * This mirrors whether binding.panel is visible, and only togglePanel flips it.
     */
    private var isPanelShown = false

    /**
     * The border is always redrawn for the given level. The level is stored through RemoteUserDao
     * only when a user id is present.
     */
    private fun showCoupleLevel(userId: String?, level: Int) {
        showAvatarBorder(binding.hostAvatarSvga, level, true)
        userId?.let {
            RemoteUserDao.updateCoupleLevel(it, level)
        }
    }

    private fun onCoupleUpdate(event: CoupleUpdateEvent) {
        // The peer's user id is converted with toImUserId(..., true) so it can be compared with
        // the event's IM id. Updates for any other user are ignored.
        val imUserId = ImIdentityHelper.toImUserId(callInfo!!.peer!!.userId, true)
        if (event.peerIMUserId != imUserId) return

        val level = event.level
        showCoupleLevel(imUserId, level)

        // Only an upgrade opens the level dialog; other updates just refresh the avatar border.
        if (event.upgrade) {
            CpLevelDialogFragment.createInstance(level)
                .show(childFragmentManager, null)
        }
    }

    /**
     * When an engine exists, it stops the preview and leaves the room named by inviteId.
     * destroyEngine runs whether or not an engine was returned. This is called from both onDestroy
     * and the ILLEGAL branch.
     */
    private fun releaseZegoEngine() {
        getZegoEngine()?.apply {
            stopPreview()
            logoutRoom(callInfo!!.inviteId)
        }
        ZegoExpressEngine.destroyEngine(null)
    }

    private fun setupUI() {
        (binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            height = ScreenUtils.getScreenHeight(context)
        }.also {
            binding.contentLayout.layoutParams = it
        }
        callInfo?.let { info ->
            ImageUtils.loadImageIfContextPresent(
                context,
                binding.hostAvatar,
                info.peer!!.avatar
            )
            // The WeChat gift icon is shown only when peer.weiXinUser is exactly 1.
            binding.wxGiftIcon.isVisible = info.peer!!.weiXinUser == 1
            binding.nickname.text = info.peer!!.nickname
            showCoupleLevel(
                ImIdentityHelper.toImUserId(callInfo!!.peer!!.userId, true),
                info.coupleLevel
            )
        }
        binding.report.setOnClickListener {
            // The report sends the peer's numeric userId as a string, together with the reason
            // picked in the dialog.
            ReportDialogHelper.showReportDialog(requireContext()) { reason ->
                viewModel.reportUser(callInfo!!.peer!!.userId.toString(), reason)
            }
        }

        binding.speaker.setOnClickListener {
            toggleSpeaker(binding.speaker)
        }
        binding.switchButton.setOnClickListener {
            // FastClickGuard drops rapid repeat taps, so the switch and hang-up actions fire at
            // most once per burst.
            if (!FastClickGuard.isFastDoubleClick()){
                viewModel.updateCallState(true)
            }
        }
        binding.hangUpButton.setOnClickListener {
            if (!FastClickGuard.isFastDoubleClick()){
                showHangupConfirmDialog()
            }
        }

        // 折叠/展开面板
        binding.panelToggle.setOnClickListener { togglePanel() }
        // A tap on the root only collapses an open panel; it never opens it.
        binding.root.setOnClickListener {
            // 面板展开时，点击视频区域收起面板
            if (isPanelShown) {
                togglePanel()
            }
        }

        // 余额不足相关事件
        binding.insufficientPanel.rechargeButton.setOnClickListener {
            // Recharging goes through the view model. This panel is hidden again by the
            // ExchangeSuccessEvent and RechargeEvent handlers, or by its close button.
            viewModel.postConnectEvent()
        }
        binding.insufficientPanel.closeButton.setOnClickListener {
            binding.insufficientPanel.root.visibility = View.GONE
        }

        // The gift message view follows the fragment's lifecycle, not the view lifecycle.
        lifecycle.addObserver(binding.giftMessageView)
    }

    private fun togglePanel() {
        if (isPanelShown) {
            binding.panel.visibility = View.GONE
        } else {
            binding.panel.visibility = View.VISIBLE
        }
        isPanelShown = !isPanelShown
    }

    private fun updateCallState(state: CallState) {
        callState = state
        when (state) {
            CallState.INVITING -> {
                binding.switchButton.visibility = View.GONE
                binding.statusText.text = "正在接通中……"
            }

            CallState.CHATTING -> {
                // Entering CHATTING marks the call ready, removes the loading view, reveals the
                // report, timer, speaker, hang-up and panel toggle controls, and starts with the
                // panel collapsed.
                ready = true
                dismissLoading(binding.loading)
                acquireScreenOn()
                binding.report.isVisible = true
                binding.switchButton.visibility = View.GONE
                binding.timerText.isVisible = true

                binding.statusText.text = "通话中……"
                binding.speaker.visibility = View.VISIBLE
                binding.hangUpButton.visibility = View.VISIBLE
                binding.panelToggle.isVisible = true
                binding.panel.visibility = View.GONE
            }

            else -> {}
        }
    }

    override fun onElapsedTick() {
        // The tick can arrive before onCreateView has assigned the binding; in that case the
        // update is skipped.
        if (::binding.isInitialized) {
            binding.timerText.text = DateRules.formatDuration(elapsedSeconds)
        }
    }

    /** Id of the WeChat gift, whose finished effect opens the WeChat number dialog. */
    private val wxGiftId = PreferenceStore.getInstance().getInt("wx_gift_id")

    /**
     * Creates the gift effect player on the gift container and stores it as listener. When a
     * finished effect's id equals wxGiftId, the WeChat number dialog opens with the peer's
     * nickname.
     */
    override fun onCallStart() {
        listener = GiftEffectPlayer(requireActivity(), true).apply {
            attach(binding.giftEffectContainer)
            setOnGiftPlayedListener { giftId ->
                Logger.i("giftId: $giftId, wxGiftId: $wxGiftId")
                if (giftId == wxGiftId) {
                    showWxNumberDialog(callInfo!!.peer!!.nickname)
                }
            }
        }
    }

    override fun onRoomConnected() {
        // The inCall flag makes the connect steps run once even if the callback repeats. Those
        // steps are: gift player, gift panel, CHATTING UI, then publishing the local stream.
        if (inCall) return
        inCall = true
        onCallStart()
        showGiftPanel(callInfo!!)
        updateCallState(CallState.CHATTING)
        getZegoEngine()?.startPublishingStream(publishStreamId)
    }

    override fun onUserJoined() {
        // The loggedIn flag starts the timer and notifies the host only once; after that,
        // onElapsedTick updates the timer text.
        if (loggedIn) return
        loggedIn = true
        startTimer()
        notifyHostActivity()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The call info is read at attach time so it exists before onViewCreated dereferences it.
        @Suppress("DEPRECATION")
        callInfo = arguments?.getParcelable(KEY_CALL_INFO)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = DataBindingUtil.inflate<FragmentAudioUserCallingBinding>(
        inflater,
        R.layout.fragment_audio_user_calling,
        container,
        false
    ).also {
        // The view model is scoped to the activity, so its state is shared with the host activity
        // rather than owned by this fragment.
        viewModel = ViewModelProvider(requireActivity()).get(AudioCallingViewModel::class.java)
        it.viewModel = viewModel
        it.lifecycleOwner = this
        binding = it
    }.root

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the handler first stops the timeout from touching views or the view model after
        // destruction.
        mainHandler.removeCallbacksAndMessages(null)
        dismissLoading(binding.loading)
        releaseZegoEngine()
        heartbeatViewModel.updateInvitedId("")
        acquireScreenOn()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHeartbeatEvent(event: BaseEvent) {
        // A back-end end-call event finishes the activity only when its invitedId matches this
        // call's inviteId.
        if (event is EndCallByBackEndEvent) {
            if (event.invitedId == callInfo?.inviteId) {
                activity?.finish()
            }
        } else if (event is HeartbeatStatusEvent) {
            if (event.e == null) {
                heartbeatFailureCount = 0
            } else {
                // 连续 6 次心跳失败视为网络异常
                heartbeatFailureCount++
                if (heartbeatFailureCount == 6) {
                    ToastUtils.showToast("网络异常")
                    activity?.finish()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveSignalMessage(event: SignalMessageEvent) {
        // Signal messages are dispatched by subtype; types not listed here are ignored.
        when (event) {
            is CoupleUpdateEvent -> {
                onCoupleUpdate(event)
            }

            is CallNotificationEvent -> {
                onUserReceiveCallInfo(event)
            }

            is DialogEvent -> {
                DialogInfoLauncher.showDialog(childFragmentManager, event)
            }

            else -> Unit
        }
    }

    fun onUserReceiveCallInfo(event: CallNotificationEvent) {
        val audioCallInfo = event.audioCallInfo
        // Each branch keys on actionType. Whatever branch runs, or none, the sticky event is
        // removed at the end.
        when (audioCallInfo.actionType) {
            SignalMessageConverter.AudioType.HOST_REFUSE.value -> {
                ToastUtils.showToast("对方拒绝了你的通话请求")
                activity?.finish()
            }

            SignalMessageConverter.AudioType.CONNECT_SUCCESS.value -> {
                // Cancels the pending timeout, adopts the incoming call info and applies it. It
                // then joins the room through loginRoomDelayed, telling it whether the view model
                // is already initialized.
                mainHandler.removeCallbacksAndMessages(null)
                callInfo = audioCallInfo
                applyCallInfo(callInfo!!)
                loginRoomDelayed(::viewModel.isInitialized) {
                    viewModel.notifyReceiveConnectSuccessEvent(callInfo!!.inviteId)
                    viewModel.loginZegoRoom(callInfo!!.inviteId, userId.toString())
                }
            }

            SignalMessageConverter.AudioType.HANG_UP.value -> {
                // A hangup closes the screen only while roomReady is false; once the room is
                // ready, this message does nothing here.
                if (!roomReady) {
                    activity?.finish()
                }
            }

            SignalMessageConverter.AudioType.INSUFFICIENT.value -> {
                // The countdown length is taken from the message's insufficientDuration.
                startInsufficientCountdown(
                    binding.insufficientPanel.root,
                    binding.insufficientPanel.countdownText,
                    audioCallInfo.insufficientDuration
                )
            }
            SignalMessageConverter.AudioType.RECEIVE_GIFT.value -> {
                Logger.d("play gift: ${audioCallInfo.giftSn}")
                audioCallInfo.giftSn?.let {
                    // The lookup runs in lifecycleScope so the DAO query can suspend. A giftSn
                    // that is not numeric makes toInt throw NumberFormatException inside this
                    // coroutine.
                    lifecycleScope.launch {
                        val giftName = queryGiftName(giftDao, it.toInt())
                        val giftId = it.toInt()
                        binding.giftMessageView.addGift(
                            CallGift(
                                senderUsername = audioCallInfo.peer!!.nickname,
                                receiverUsername = currentUser.nickName,
                                giftSn = giftId,
                                giftName = giftName,
                            )
                        )
                        // After the gift message is queued, the countdown is started with the same
                        // numeric gift id.
                        showCountdown(it.toInt())
                    }
                }
            }

            SignalMessageConverter.AudioType.SYSTEM_HANGUP.value -> {
                ToastUtils.showToast(audioCallInfo.message)
                activity?.finish()
            }

            // Unlike SYSTEM_HANGUP, this also resets the heartbeat id and releases the engine
            // before finishing.
            SignalMessageConverter.AudioType.ILLEGAL.value -> {
                ToastUtils.showToast(audioCallInfo.message)
                heartbeatViewModel.updateInvitedId("")
                releaseZegoEngine()
                activity?.finish()
            }
        }

        // Removing the sticky event stops EventBus from delivering it again to a later subscriber.
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The call info is applied before setupUI reads it. The engine is created without a camera
        // before startCall, which may log into the room straight away.
        applyCallInfo(callInfo!!)
        observeViewModel()
        setupUI()
        initZegoEngine(cameraEnabled = false)
        startCall()
    }

    private fun showGiftPanel(info: AudioCallInfo) {
        // The gift panel is embedded as a child fragment in gift_container rather than shown as a
        // dialog, using the light style.
        val giftDialog = CallGiftDialogFragment.newInstance(info, lightMode = true)
        childFragmentManager.beginTransaction()
            .replace(R.id.gift_container, giftDialog)
            .commit()
    }

    override fun onStreamAdded() {
        // When the peer's stream appears, the fragment plays it, asks the view model for the call
        // status, and hands the invite id to the heartbeat view model.
        getZegoEngine()?.startPlayingStream(playUrl, null)
        viewModel.queryCallStatus(callInfo!!.inviteId)
        heartbeatViewModel.updateInvitedId(callInfo!!.inviteId)
    }

    private fun observeViewModel() {
        viewModel.callState.observe(viewLifecycleOwner) {
            // Each state event is consumed once, and any non-null value finishes the activity.
            // Every hangUp emission finishes it as well.
            val state = it.consume()
            if (state != null) {
                activity?.finish()
            }
        }

        viewModel.hangUp.observe(viewLifecycleOwner) {
            activity?.finish()
        }
    }

    override fun onPublishStarted(streamId: String?) {
        // Only this fragment's own publish stream is relayed to the CDN; callback error 0 means
        // success.
        if (publishStreamId == streamId) {
            getZegoEngine()?.addPublishCdnUrl(streamId, publishUrl) { error ->
                when (error) {
                    0 -> Logger.i("Zego publish cdn ${publishUrl} success.")
                    else -> Logger.e("Zego publish cdn ${publishUrl} error: ${error}")
                }
            }
        }
    }

    private fun startCall() {
        // There are three ways to start. A matched call logs into the room at once. An invite call
        // shows INVITING and waits for CONNECT_SUCCESS. Any other call releases the screen-on hold
        // and arms the 30-second timeout.
        when {
            isMatchSuccess(callInfo!!) -> {
                viewModel.loginZegoRoom(callInfo!!.inviteId, userId.toString())
            }

            callInfo!!.inviteCall -> {
                updateCallState(CallState.INVITING)
            }

            else -> {
                releaseScreenOn()
                scheduleTimeout()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExchangeSuccess(event: ExchangeSuccessEvent) {
        hideInsufficient(binding.insufficientPanel.root)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeSuccess(event: RechargeEvent?) {
        hideInsufficient(binding.insufficientPanel.root)
    }

    override fun onHangupRequested() {
        // A base-class hangup request becomes a view-model hangup for the current inviteId.
        viewModel.hangUpCall(inviteId = callInfo!!.inviteId)
    }

    override fun onPlayStarted(streamId: String?) {}

    private fun scheduleTimeout() {
        // If CONNECT_SUCCESS has not cleared it within DELAY_TIMEOUT, this shows the busy dialog
        // and calls updateCallState(false) on the view model.
        mainHandler.postDelayed({
            dismissLoading(binding.loading)
            showPeerBusyDialog()
            acquireScreenOn()
            viewModel.updateCallState(false)
        }, DELAY_TIMEOUT)
    }

    companion object {
        private const val KEY_CALL_INFO = "CALL_INFO"
        /**
         * 30000 ms, that is 30 seconds, before an unanswered call is treated as busy.
         */
        private const val DELAY_TIMEOUT = 30000L

        /**
         * This is the only path shown that fills KEY_CALL_INFO, which onViewCreated requires to be
         * non-null.
         */
        fun newInstance(callInfo: AudioCallInfo): AudioUserCallingFragment {
            return AudioUserCallingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_CALL_INFO, callInfo)
                }
            }
        }
    }
}
