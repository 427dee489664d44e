/*
 * Runs the host side of a one-to-one audio call screen. It reads an AudioCallInfo from its
 * arguments and binds the call views, then checks the audio permission and either logs into the
 * room, answers an invite or waits for the accept or decline buttons. Subscribed EventBus handlers
 * on the main thread react to heartbeat and signal events by finishing the activity, showing gifts
 * or, on connect success, replacing callInfo and logging in. The activity-scoped
 * AudioCallingViewModel reports results through LiveData, most of which finish the activity.
 * Engine callbacks from the base class move the call through room connection, publishing, timing
 * and hangup, guarded by inCall and loggedIn.
 */
package com.welvidor.natives.ivp.audio.calling

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.call.audio.AnswerDirectCallWhenMatching
import app.call.audio.AudioHostCallingFragmentHiltBase
import app.chat.ui.DialogInfoLauncher
import app.chat.ui.ReportDialogHelper
import app.common.DateRules
import app.common2.ConsumableEvent
import app.couple.CpLevelDialogFragment
import app.hilt.rongim.BaseEvent
import app.hilt.rongim.EndCallByBackEndEvent
import app.hilt.rongim.HeartbeatStatusEvent
import app.hilt.rongim.InviteHeartbeatViewModel
import app.hilt.rongim.InviteViewModelFactory
import app.image2.ImageUtils
import app.ui.binding.FragmentAudioHostCallingBinding
import app.util.FastClickGuard
import app.util.Logger
import app.util.ToastUtils
import com.welvidor.ivp.core.api.model.AudioAnswerResponse
import com.welvidor.ivp.core.api.model.AudioHangUpResponse
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.ivp.core.data.AudioCallInfo
import com.welvidor.ivp.core.data.CallGift
import com.welvidor.ivp.core.data.dao.RemoteUserDao
import com.welvidor.ivp.core.data.dao.WeltaRixDao
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.audio.CallState
import com.welvidor.natives.ivp.audio.gift.CallGiftDialogFragment
import com.welvidor.rongim.message.SignalMessageConverter
import com.welvidor.rongim.message.event.CallNotificationEvent
import com.welvidor.rongim.message.event.CoupleUpdateEvent
import com.welvidor.rongim.message.event.DialogEvent
import com.welvidor.rongim.message.event.SignalMessageEvent
import com.welvidor.rongim.message.showAvatarBorder
import dagger.hilt.android.AndroidEntryPoint
import gifteffect.GiftEffectPlayer
import im.zego.zegoexpress.ZegoExpressEngine
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class AudioHostCallingFragment : AudioHostCallingFragmentHiltBase() {

    private lateinit var binding: FragmentAudioHostCallingBinding
    private lateinit var viewModel: AudioCallingViewModel
    /**
     * Starts as ANSWERING and is changed only through updateCallState.
     */
    private var callState: CallState = CallState.ANSWERING
    /**
     * Mirrors binding.panel: true means the panel is GONE. togglePanel flips the flag and the
     * visibility together, and entering CHATTING forces it to true.
     */
    private var panelHidden: Boolean = false
    /**
     * Set from the fragment arguments in onAttach and replaced on CONNECT_SUCCESS. Many paths use
     * callInfo!!, so a missing CALL_INFO argument throws.
     */
    private var callInfo: AudioCallInfo? = null

    @Inject
    lateinit var heartbeatViewModelFactory: InviteViewModelFactory
    /**
     * Lazy, so the injected heartbeatViewModelFactory is read on first use rather than at
     * construction. Its owner is this fragment, unlike viewModel, which is owned by the activity.
     */
    private val heartbeatViewModel: InviteHeartbeatViewModel by lazy {
        ViewModelProvider(
            this,
            heartbeatViewModelFactory
        ).get(InviteHeartbeatViewModel::class.java)
    }
    /**
     * Counts consecutive failed heartbeats, and any success resets it. The activity finishes when
     * the count equals exactly 6.
     */
    private var heartbeatMissCount = 0

    @Inject
    lateinit var giftDao: WeltaRixDao

    companion object {

        /**
         * Stores the call info under "CALL_INFO", the key onAttach reads back. Fragment arguments
         * are kept when the fragment is recreated.
         */
        fun newInstance(callInfo: AudioCallInfo): AudioHostCallingFragment {
            val fragment = AudioHostCallingFragment()
            val args = Bundle()
            args.putParcelable("CALL_INFO", callInfo)
            fragment.arguments = args

            return fragment
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHeartbeatEvent(event: BaseEvent) {
        when (event) {
            is EndCallByBackEndEvent -> {
                // Only the backend end event whose invitedId matches this call's inviteId closes
                // the screen.
                if (event.invitedId == callInfo?.inviteId) {
                    activity?.finish()
                }
            }
            is HeartbeatStatusEvent -> {
                // A null error counts as a successful heartbeat. For example, five failures
                // followed by one success bring the count back to 0, and six new failures are then
                // needed to finish.
                if (event.e == null) {
                    heartbeatMissCount = 0
                } else {
                    heartbeatMissCount++
                    if (heartbeatMissCount == 6) {
                        ToastUtils.show("网络异常")
                        activity?.finish()
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveSignalMessage(signalEvent: SignalMessageEvent) {
        when (signalEvent) {
            is CoupleUpdateEvent -> handleCoupleUpdate(signalEvent)
            is CallNotificationEvent -> handleCallNotification(signalEvent)
            is DialogEvent -> DialogInfoLauncher.showDialog(childFragmentManager, signalEvent)
            else -> Unit
        }
    }

    private fun handleCoupleUpdate(event: CoupleUpdateEvent) {
        // toString on the nullable chain gives the text "null" when callInfo or peer is missing,
        // so the check below then only passes for a peer id of "null".
        val callerUserId = callInfo?.peer?.userId.toString()
        if (event.peerIMUserId != callerUserId) {
            return
        }
        val coupleLevel = event.level
        showCoupleLevel(callerUserId, coupleLevel)

        // The avatar border and cached level are refreshed on every matching update. The level
        // dialog is shown only when the event marks an upgrade.
        if (event.upgrade) {
            CpLevelDialogFragment.createInstance(coupleLevel)
                .show(childFragmentManager, null)
        }
    }

    private fun handleCallNotification(event: CallNotificationEvent) {

        val audioCallInfo = event.audioCallInfo
        val actionType = audioCallInfo.actionType
        when (actionType) {
            SignalMessageConverter.AudioType.CANCEL_CALL.value -> {
                ToastUtils.show("对方已取消")
                dismissLoading(binding.loadingView)
                activity?.finish()
            }
            SignalMessageConverter.AudioType.HANG_UP.value -> {
                // Ignore when already start chatting.
                if (!roomReady) {
                    // Before the room is ready, a peer hangup closes the screen. After that it is
                    // ignored here.
                    dismissLoading(binding.loadingView)
                    Logger.debug("peer hang up")
                    activity?.finish()
                }
            }
            SignalMessageConverter.AudioType.RECEIVE_GIFT.value -> {
                Logger.debug("play gift: ${audioCallInfo.giftSn}")
                // Nothing is shown when giftSn is null. The name lookup runs in lifecycleScope, so
                // it is cancelled if the fragment is destroyed first.
                audioCallInfo.giftSn?.let { giftSn ->
                    lifecycleScope.launch {
                        val giftName = queryGiftName(giftDao, giftSn.toInt())
                        // The peer is recorded as sender and the current user as receiver.
                        // audioCallInfo.peer!! throws if the notification carries no peer.
                        binding.giftMessageView.addGift(
                            CallGift(
                                audioCallInfo.peer!!.nickname,
                                currentUser.nickName,
                                giftSn.toInt(),
                                giftName,
                            )
                        )
                        showCountdown(giftSn.toInt())
                    }
                }
            }
            SignalMessageConverter.AudioType.CONNECT_SUCCESS.value -> {
                // The incoming info replaces the stored one, so later inviteId reads for room
                // login, hangup and heartbeat use this call's id.
                callInfo = audioCallInfo
                applyCallInfo(audioCallInfo)
                // The lambda reads callInfo when it runs, and it is passed whether viewModel has
                // been set yet.
                loginRoomDelayed(this::viewModel.isInitialized) {
                    viewModel.loginZegoRoom(callInfo!!.inviteId, userId.toString())
                }
            }
            SignalMessageConverter.AudioType.SYSTEM_HANGUP.value -> {
                ToastUtils.show(audioCallInfo.message)
                activity?.finish()
            }
            SignalMessageConverter.AudioType.ILLEGAL.value -> {
                ToastUtils.show(audioCallInfo.message)
                // Uses the same teardown as onDestroy: the heartbeat invite id is cleared and the
                // engine released before the activity finishes.
                heartbeatViewModel.updateInvitedId("")
                releaseZegoEngine()
                activity?.finish()
            }
        }
        // Removing the sticky event after any action type keeps a subscriber that registers later
        // from receiving the same notification again.
        EventBus.getDefault().removeStickyEvent(event)
    }

    // Note: must be called after audio permission granted.
    private fun startCall() {
        // The local copy shadows the nullable field, so every branch below sees one non-null
        // value.
        val callInfo = callInfo!!
        // A matched call logs straight into the room. An invite call shows INVITING and answers
        // automatically. Otherwise the screen stays on until the host presses accept or decline.
        if (isMatchSuccess(callInfo)) {
            viewModel.loginZegoRoom(callInfo.inviteId, userId.toString())
        } else {
            if (callInfo.inviteCall) {
                updateCallState(CallState.INVITING)
                viewModel.answerCall(true)
            } else {
                keepScreenOn()
            }
        }
    }

    /**
     * Observers are tied to the view lifecycle. Because viewModel belongs to the activity, a newly
     * created view can receive the last value that was already set.
     */
    private fun observeViewModel() {
        viewModel.callState.observe(viewLifecycleOwner, ::onHangupResult)
        viewModel.answer.observe(viewLifecycleOwner, ::onAnswerResponse)
        viewModel.roomState.observe(viewLifecycleOwner, ::onInviteFailed)
        viewModel.hangUp.observe(viewLifecycleOwner, ::onCallEnded)
    }

    /**
     * Acts only when consume() returns a value, so the activity is not finished again for an event
     * that has already been consumed.
     */
    private fun onHangupResult(event: ConsumableEvent<Boolean>) {
        event.consume()?.let {
            dismissLoading(binding.loadingView)
            activity?.finish()
        }
    }

    /**
     * The screen-on handling runs on every delivery. The AnswerDirectCallWhenMatching post happens
     * only when consume() returns a value.
     */
    private fun onAnswerResponse(event: ConsumableEvent<AudioAnswerResponse>) {
        acquireScreenOnOnResume()
        event.consume()?.let { EventBus.getDefault().post(AnswerDirectCallWhenMatching()) }
    }

    /**
     * Finishes on any delivered value without calling consume().
     */
    private fun onInviteFailed(event: ConsumableEvent<Boolean>) {
        acquireScreenOnOnResume()
        dismissLoading(binding.loadingView)
        activity?.finish()
    }

    private fun onCallEnded(event: ConsumableEvent<ResponseInfo<AudioHangUpResponse>?>) {
        dismissLoading(binding.loadingView)
        activity?.finish()
    }

    private fun releaseZegoEngine() {
        // stopPreview and logoutRoom run only when an engine exists, but destroyEngine is called
        // either way. The logout reads callInfo!!.
        getZegoEngine()?.let {
            it.stopPreview()
            it.logoutRoom(callInfo!!.inviteId)
        }
        ZegoExpressEngine.destroyEngine(null)
    }

    private fun setupViews() {
        callInfo?.let {
            Logger.info("host calling info: $it")
            // Anonymous peers get a placeholder avatar and nickname, and no couple border is drawn
            // in that branch.
            if (it.anonymous) {
                binding.userAvatar.setImageResource(R.drawable.audio_ananymous_avatar)
                binding.nickname.text = getString(R.string.audio_anonymous_nickname)
            } else {
                ImageUtils.loadImageIfContextPresent(context, binding.userAvatar, it.peer!!.avatar)
                binding.nickname.text = it.peer!!.nickname
                showCoupleLevel(it.callerUserId, it.coupleLevel)
                Logger.info("set nickname")
            }
            Logger.info("${binding.nickname.text}, ${binding.nickname.visibility}, ${binding.nickname.textColors}")
        }

        binding.report.setOnClickListener(::onAvatarClick)
        binding.decline.setOnClickListener(::onMicOffClick)
        binding.accept.setOnClickListener(::onMicOnClick)
        binding.speaker.setOnClickListener(::onSpeakerClick)
        binding.hangUp.setOnClickListener(::onHangUpClick)
        binding.panelToggle.setOnClickListener(::onPanelClick)
        // A tap on the root only reopens a hidden panel. panelToggle both hides and shows it.
        binding.root.setOnClickListener(::onPanelToggleClick)
        // giftMessageView observes the fragment lifecycle, not the view lifecycle.
        lifecycle.addObserver(binding.giftMessageView)
    }

    private fun onAvatarClick(view: View) {
        ReportDialogHelper.showReportDialog(requireContext()) {
            viewModel.reportUser(callInfo!!.peer!!.userId.toString(), it)
        }
    }

    private fun onMicOffClick(view: View) {
        // Rapid repeat taps are dropped so answerCall is not sent twice.
        if (FastClickGuard.isFastDoubleClick()) return
        viewModel.answerCall(false)
    }

    private fun onMicOnClick(view: View) {
        if (FastClickGuard.isFastDoubleClick()) return
        viewModel.answerCall(true)
    }

    private fun onSpeakerClick(view: View) {
        toggleSpeaker(binding.speaker)
    }

    private fun onHangUpClick(view: View) {
        showHangupConfirmDialog()
    }

    private fun onPanelClick(view: View) {
        togglePanel()
    }

    private fun onPanelToggleClick(view: View) {
        if (panelHidden) {
            togglePanel()
        }
    }

    private fun togglePanel() {
        if (panelHidden) {
            binding.panel.visibility = View.VISIBLE
        } else {
            binding.panel.visibility = View.GONE
        }
        panelHidden = !panelHidden
    }

    /**
     * Only INVITING and CHATTING change the views. Any other state only updates the field.
     */
    private fun updateCallState(state: CallState) {
        callState = state
        when (callState) {
            CallState.INVITING -> {
                binding.callStatus.text = "正在接通中……"
                binding.answerLayout.visibility = View.GONE
            }
            CallState.CHATTING -> {
                ready = true
                dismissLoading(binding.loadingView)
                binding.report.visibility = View.VISIBLE
                binding.callStatus.text = "通话中……"
                binding.duration.visibility = View.VISIBLE
                binding.answerLayout.visibility = View.GONE
                binding.chattingLayout.visibility = View.VISIBLE
                // Entering the chat hides the panel and sets panelHidden, so the next tap on the
                // root shows it again.
                binding.panel.visibility = View.GONE
                panelHidden = true
            }
            else -> {}
        }
    }

    private fun showCoupleLevel(peerUserId: String?, coupleLevel: Int) {
        // The border is always drawn. The stored couple level is updated only when a peer id is
        // given.
        showAvatarBorder(binding.userAvatarSvga, coupleLevel, false)
        if (peerUserId != null) {
            RemoteUserDao.updateCoupleLevel(peerUserId, coupleLevel)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reading the arguments here sets callInfo before onCreateView and onViewCreated use it.
        callInfo = arguments?.getParcelable("CALL_INFO")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)

        DataBindingUtil.inflate<FragmentAudioHostCallingBinding>(
            inflater,
            R.layout.fragment_audio_host_calling, container, false
        ).also {
            binding = it
            binding.lifecycleOwner = this
            // ViewModelProvider is given the activity as owner, so this fragment shares the
            // activity's AudioCallingViewModel instance.
            viewModel = ViewModelProvider(requireActivity()).get(AudioCallingViewModel::class.java)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyCallInfo(callInfo!!)
        observeViewModel()
        setupViews()
        // Engine setup and startCall run only after permission is granted. A denial declines the
        // call through answerCall(false).
        checkAudioPermission({
            initZegoEngine(false)
            startCall()
        }, {
            viewModel.answerCall(false)
        })
    }

    override fun onStop() {
        super.onStop()
        acquireScreenOnOnResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the lateinit binding, which onCreateView sets before the view can be used.
        dismissLoading(binding.loadingView)
        releaseZegoEngine()
        heartbeatViewModel.updateInvitedId("")
    }

    override fun onStreamAdded() {
        // A newly added remote stream is played from the playUrl kept by the base class.
        getZegoEngine()?.startPlayingStream(playUrl, null)
    }

    override fun onPlayStarted(streamId: String?) {
    }

    override fun onCallStart() {
        // The gift effects of this call play over the whole screen.
        listener = GiftEffectPlayer(requireActivity(), true).apply {
            attach(binding.controllerContainer)
        }
    }

    /**
     * The inCall guard makes this run once per call. The controller and gift dialog are set up
     * and the CHATTING views shown before this side starts publishing.
     */
    override fun onRoomConnected() {
        if (inCall) return
        inCall = true
        onCallStart()
        showGiftDialog(callInfo!!)
        updateCallState(CallState.CHATTING)
        getZegoEngine()?.startPublishingStream(publishStreamId)
    }

    override fun onPublishStarted(publishStreamId: String?) {
        // The CDN relay is added only for this fragment's own publish stream. The heartbeat invite
        // id is set on every publish start.
        if (this.publishStreamId == publishStreamId) {
            getZegoEngine()?.addPublishCdnUrl(publishStreamId, publishUrl) {
                onPublishCdnResult(it)
            }
        }
        heartbeatViewModel.updateInvitedId(callInfo!!.inviteId)
    }

    override fun onUserJoined() {
        // Only the first user join notifies the host activity and starts the timer.
        if (loggedIn) return
        loggedIn = true
        notifyHostActivity()
        startTimer()
    }

    override fun onHangupRequested() {
        // The inviteId comes from the current callInfo, which CONNECT_SUCCESS may have replaced.
        viewModel.hangUpCall(inviteId = callInfo!!.inviteId)
    }

    override fun onElapsedTick() {
        // Called by the base timer and shows elapsedSeconds in DateRules format.
        binding.duration.text = DateRules.formatDuration(elapsedSeconds)
    }

    private fun onPublishCdnResult(result: Int) {
        // A result of 0 is logged as success, and any other code is logged as an error with its
        // value.
        if (result == 0) {
            Logger.info("Zego publish cdn $publishUrl success.")
        } else {
            Logger.error("Zego publish cdn $publishUrl error: $result")
        }
    }

    private fun showGiftDialog(callInfo: AudioCallInfo) {
        // replace on gift_container means a second call swaps the dialog instead of stacking it,
        // and onRoomConnected's inCall guard calls this once per call.
        val fragment = CallGiftDialogFragment.newInstance(callInfo, true)
        childFragmentManager.beginTransaction()
            .replace(R.id.gift_container, fragment)
            .commit()
    }
}
