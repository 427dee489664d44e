/*
 * Drives one video call screen from dialing or ringing, through the live call, to teardown, on top
 * of a base fragment that supplies the engine, timers and the call-step log. The call info comes
 * from the arguments and the view models are built in onCreateView. Once camera and microphone are
 * granted, the engine is created, configured with beauty frame processing, and the flow branches
 * on caller, callee or matched pair. Room and stream callbacks then switch the UI to chatting,
 * publish local video and play the peer's. Peer actions arrive as EventBus signal messages, and
 * each step is appended to events, which onDestroy writes to a file and uploads.
 */
package com.welvidor.natives.ivp.audio.video

import app.dialog.CustomAlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.call.audio.AnswerDirectCallWhenMatching
import app.call.audio.AudioCallingViewModelFactory
import app.videocall.inject.InjectableVideoCallFragment
import app.cert.RealCertManager
import app.chat.ui.DialogInfoLauncher
import app.chat.ui.ReportDialogHelper
import com.faceunity.nama.data.FaceBeautyDataFactory
import com.gyf.immersionbar.ImmersionBar
import com.welvidor.ivp.core.api.model.AudioAnswerResponse
import com.welvidor.ivp.core.api.model.FaceUParamsResponse
import com.welvidor.ivp.core.data.AudioCallInfo
import com.welvidor.ivp.core.data.CallGift
import com.welvidor.ivp.core.data.MemberMessage
import com.welvidor.ivp.core.data.MyInfo
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import com.welvidor.ivp.core.data.dao.WeltaRixDao
import com.welvidor.ivp.core.widget.dragview.DraggableView
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.audio.CallState
import com.welvidor.natives.ivp.audio.calling.AudioCallingViewModel
import com.welvidor.natives.ivp.audio.gift.CallGiftDialogFragment
import com.welvidor.natives.ivp.beauty.BeautySettingViewModel
import com.welvidor.natives.ivp.common.CallPriceViewModel
import com.welvidor.natives.ivp.common.bean.event.NeedUpdateFreeMinuteEvent
import com.welvidor.natives.ivp.common.bean.event.RechargeEvent
import com.welvidor.natives.ivp.common.pay.BaseRechargeActivity
import com.welvidor.natives.ivp.member.MemberViewModel
import com.welvidor.natives.ivp.realperson.RealLimitType
import com.welvidor.rongim.message.SignalMessageConverter.AudioType
import com.welvidor.rongim.message.event.CallNotificationEvent
import com.welvidor.rongim.message.event.CoupleUpdateEvent
import com.welvidor.rongim.message.event.DialogEvent
import com.welvidor.rongim.message.event.SignalMessageEvent
import app.couple.CpLevelDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.VideoCallBinding
import app.common2.ConsumableEvent
import audiocall.ExchangeSuccessEvent
import furender.ZegoFuRenderer
import gifteffect.GiftEffectPlayer
import app.hilt.rongim.BaseEvent
import app.hilt.rongim.EndCallByBackEndEvent
import app.hilt.rongim.HeartbeatStatusEvent
import app.hilt.rongim.InviteHeartbeatViewModel
import app.hilt.rongim.InviteViewModelFactory
import im.CallStep
import im.ImLogFile
import com.welvidor.natives.ivp.audio.log.uploadCallLog
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoTrafficControlProperty
import im.zego.zegoexpress.constants.ZegoVideoBufferType
import im.zego.zegoexpress.constants.ZegoVideoConfigPreset
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig
import im.zego.zegoexpress.entity.ZegoVideoConfig
import app.im.ImIdentityHelper
import com.welvidor.ivp.core.data.dao.RemoteUserDao
import imuser.IMUserHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.tbruyelle.rxpermissions2.RxPermissions
import recharge.show2
import app.auth.AppSettings
import app.common.DateRules
import common.getSocialTarget
import app.util.AccountUtils
import util.FileUtil
import app.util.Logger
import app.util.PreferenceStore
import app.util.ScreenUtils
import app.util.ToastUtils
import app.util.hasMembership
import util.noFastClick
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class VideoCallFragment : InjectableVideoCallFragment() {
    /**
     * Inflated in onCreateView, so any code touching views must run after that point.
     */
    private lateinit var binding: VideoCallBinding

    @Inject
    lateinit var heartbeatViewModelFactory: InviteViewModelFactory
    /**
     * Built from the injected factory in onCreateView. It gets the invite id once streaming
     * starts, and an empty id on destroy or on an illegal-call notice.
     */
    private lateinit var heartbeatViewModel: InviteHeartbeatViewModel
    /**
     * Keyed to this call through AudioCallingViewModelFactory(callInfo.inviteId), so it has to be
     * created after onAttach has read callInfo.
     */
    private lateinit var viewModel: AudioCallingViewModel

    /**
     * Read from the arguments in onAttach and replaced by the notification's copy on
     * CONNECT_SUCCESS. Reads of inviteId or peer after that see the connected version.
     */
    private lateinit var callInfo: AudioCallInfo

    /**
     * Tracks the gift panel apart from the view's visibility; toggleGiftContainer flips both
     * together.
     */
    private var giftContainerShown = false
    private lateinit var messageAdapter: CallMessageAdapter
    /**
     * Created when the first message is shown and kept for the fragment's life; disposed in
     * onDestroy.
     */
    private var messageTimer: Disposable? = null

    @Inject
    lateinit var userInMemoryDatasource: UserInMemoryDatasource

    /** 自己是否是会员 */
    private var isMember = false

    /**
     * Copied from IMUserHelper.isDebug. Such calls use 720p video, start the heartbeat right after
     * publishing instead of when the peer's stream arrives, and skip price and free-minute
     * tracking.
     */
    private var isSpecialCall = false

    /**
     * Obtained in onViewCreated. The mosaic paths check isInitialized because they can run from
     * messages or delayed callbacks.
     */
    private lateinit var fuRenderer: ZegoFuRenderer

    /**
     * Rebuilt every time beauty params arrive through beautyViewModel.faceUParams.
     */
    private var faceBeautyDataFactory: FaceBeautyDataFactory? = null

    @Inject
    lateinit var realCertStatusManager: RealCertManager

    /**
     * One provider scoped to this fragment backs the beauty, member and price view models, and
     * each is created on first use.
     */
    private val viewModelProvider by lazy {
        ViewModelProvider(this)
    }

    private val beautyViewModel by lazy {
        viewModelProvider.get(BeautySettingViewModel::class.java)
    }

    /**
     * Set from callPriceViewModel.videoFreeEnabled. onStop uses it to decide whether to ask for
     * the free-minute count to be refreshed.
     */
    private var isFreeMinuteCall = false

    private val memberViewModel by lazy {
        viewModelProvider.get(MemberViewModel::class.java)
    }

    private val callPriceViewModel by lazy {
        viewModelProvider.get(CallPriceViewModel::class.java)
    }

    @Inject
    lateinit var appScope: CoroutineScope

    @Inject
    lateinit var giftDao: WeltaRixDao

    /**
     * Mirrors the camera last requested in switchCamera; the front camera is the starting value.
     */
    private var useFrontCamera: Boolean = true
    /**
     * The last state passed to updateCallStateUi, including states that change no view.
     */
    private var callState: CallState = CallState.CALLING
    /**
     * True while the local preview sits in the small window and the peer plays full screen, which
     * is the layout that publishing and stream callbacks set up.
     */
    private var isSelfWindow = true

    /**
     * Shared by the call timeout, the tip hide and the mosaic timer; onDestroy drops every pending
     * callback on it at once.
     */
    private var mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Counts consecutive heartbeat failures. A success resets it, and the sixth failure in a row
     * ends the call.
     */
    private var heartbeatFailCount = 0

    /** Set once the camera and microphone permissions are granted. */
    private var isPermissionGranted = false

    /** Id of the WeChat gift, whose finished effect opens the WeChat number dialog. */
    private val wxGiftId = PreferenceStore.getInstance().getInt("wx_gift_id")

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // newInstance stores the call under this same key. If the key is missing, attaching
        // throws, because every later step reads callInfo.
        callInfo = arguments?.getParcelable<AudioCallInfo>("CALL_INFO")
            ?: throw IllegalArgumentException("call info null!")

        applyCallInfo(callInfo)

        // Seeds the membership flag from cached user info when present; onMyInfoChanged keeps it
        // current afterwards.
        userInMemoryDatasource.myInfo.value?.let {
            isMember = hasMembership(it.memberType)
            Logger.i("self member: $isMember")
        }
        isSpecialCall = IMUserHelper.isDebug
    }

    // ==================== 生命周期 ====================
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VideoCallBinding.inflate(inflater)

        viewModel = ViewModelProvider(
            this,
            AudioCallingViewModelFactory(callInfo.inviteId)
        ).get(AudioCallingViewModel::class.java)

        heartbeatViewModel = ViewModelProvider(
            this,
            heartbeatViewModelFactory
        ).get(InviteHeartbeatViewModel::class.java)

        // Runs only after inflation, because it sets sizes, listeners and adapters on the
        // binding's views.
        initViews()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The renderer is set up before permissions are requested, so the frame-processing handler
        // installed on grant can render through it.
        fuRenderer = ZegoFuRenderer.getInstance().apply {
            setup(context)
        }

        // Call info, LiveData observers and click listeners are all in place before the permission
        // request. This way, results triggered from the grant or deny path reach their observers.
        bindCallInfo()
        observeViewModel()
        initClickEvent()

        // On grant, the engine (camera on), the video config and frame processing are installed
        // before onConnectedStateChanged starts preview or room login. The answerCall path answers
        // with false.
        checkVideoPermissions(RxPermissions(this), {
            isPermissionGranted = true
            initZegoEngine(cameraEnabled = true)
            applyVideoConfig()
            onConnectedStateChanged()
        }, onDenied = {
            viewModel.answerCall(false)
        })
    }

    override fun onStop() {
        super.onStop()
        // Called on every stop of the screen; the free-minute refresh that follows posts only
        // during an active free-minute call.
        acquireScreenOn()
        acquireScreenOn()
        updateFreeMinuteOnStop()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the beauty renderer each time the screen returns to the foreground.
        fuRenderer.resume(null)
        checkWxPayResult()
    }

    /**
     * Acts only when the host is a BaseRechargeActivity with a pending WeChat payment check. The
     * flag is cleared so visitor stats reload once per return.
     */
    private fun checkWxPayResult() {
        (activity as? BaseRechargeActivity)?.run {
            if (needCheckWxPayResult) {
                memberViewModel.loadVisitorStats()
                needCheckWxPayResult = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Order of teardown: the heartbeat id is cleared, then the engine and renderer are
        // released, every pending handler callback is dropped, the message timer is disposed, and
        // finally the step log is saved.
        heartbeatViewModel.updateInvitedId("")
        releaseZegoEngine("onDestroy")
        mainHandler.removeCallbacksAndMessages(null)
        messageTimer?.dispose()

        saveLogAndUpload()
    }

    // ==================== UI ====================
    private fun initViews() {
        // Sizes the status bar spacer to the device's status bar height; ImmersionBar then keeps
        // light status icons over the video.
        binding.statusBar.layoutParams =
            (binding.statusBar.layoutParams as ConstraintLayout.LayoutParams).apply {
                height = ScreenUtils.getStatusBarHeight(context)
            }
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()

        showConnectingText()

        // 让窗口可拖动
        DraggableView.Builder(binding.smallWindow).build()

        // Holds the gift and membership lines shown over the video. Entries are appended at the
        // end and removed from the front by the message timer.
        messageAdapter = CallMessageAdapter()
        binding.messageList.adapter = messageAdapter
    }

    private fun initClickEvent() {
        // A tap on the background only closes an open gift panel; it never opens it.
        binding.root.setOnClickListener {
            if (isGiftContainerVisible()) {
                toggleGiftContainer()
            }
        }

        binding.quickRecharge.setOnClickListener {
            it.noFastClick {
                // The peer's user id is converted to its IM id form and used as the recharge
                // sheet's room target, so callInfo.peer must be non-null here.
                show2(
                    childFragmentManager,
                    roomId = getSocialTarget(ImIdentityHelper.toImUserId(callInfo.peer!!.userId, true))
                )
            }
        }

        binding.mic.setOnClickListener {
            toggleMic()
        }

        binding.gift.setOnClickListener {
            toggleGiftContainer()
        }

        binding.switchCamera.setOnClickListener {
            switchCamera()
        }

        binding.hangup.setOnClickListener {
            showHangupDialog()
        }

        binding.cancel.setOnClickListener {
            // The caller's cancel passes true, while the 30-second timeout passes false to the
            // same updateCallState.
            viewModel.updateCallState(true)
        }

        binding.refuse.setOnClickListener {
            acquireScreenOn()
            // Refusing answers with false, the same call made when permissions are denied.
            viewModel.answerCall(false)
        }

        binding.accept.setOnClickListener {
            acquireScreenOn()

            // If the real-person cert gate returns true, the click stops here; answerCall(true) is
            // reached only when the gate returns false.
            if (realCertStatusManager.checkCertGate(
                    requireContext(),
                    childFragmentManager,
                    RealLimitType.ANSWER_VIDEO_CALL
                )
            ) {
                return@setOnClickListener
            }

            viewModel.answerCall(true)
        }
        binding.more.setOnClickListener {
            // More toggles the report entry; the report dialog's callback hides that entry again.
            binding.report.visibility = if (binding.report.isVisible) View.GONE else View.VISIBLE
        }
        binding.report.setOnClickListener {
            ReportDialogHelper.showReportDialog(requireContext()) {
                binding.report.visibility = View.GONE
            }
        }

        // The low-balance banner's recharge goes through viewModel.postConnectEvent, while its
        // close button only hides the banner.
        binding.insufficientLayout.recharge.setOnClickListener {
            viewModel.postConnectEvent()
        }

        binding.insufficientLayout.close.setOnClickListener {
            binding.insufficientLayout.root.isVisible = false
        }
    }

    /**
     * Window swapping becomes possible only after the peer joins (onUserJoined); before that, taps
     * on the small window do nothing.
     */
    private fun setConnectSuccessClickEvent() {
        binding.smallWindow.setOnClickListener {
            switchWindows()
        }
    }

    private fun isGiftContainerVisible(): Boolean {
        return binding.giftContainer.isVisible
    }

    /**
     * Shows or hides the panel that showGiftDialog filled; the gift fragment stays attached while
     * hidden.
     */
    private fun toggleGiftContainer() {
        if (giftContainerShown) {
            binding.giftContainer.isVisible = false
        } else {
            binding.giftContainer.isVisible = true
        }
        giftContainerShown = !giftContainerShown
    }

    /**
     * Starting with self in the small window: the first tap puts the local preview full screen and
     * the peer in the small window, and the flag turns false. A second tap restores the original
     * layout.
     */
    private fun switchWindows() {
        Logger.d("selfWindow: $isSelfWindow")
        if (isSelfWindow) {
            startPreviewFullScreen()
            startPlayingWindow()
        } else {
            startPlayingFullScreen()
            startPreviewWindow()
        }
        isSelfWindow = !isSelfWindow
    }

    private fun switchCamera() {
        // Requests the opposite of the current camera and then flips the flag, so true becomes
        // false and selects the rear camera.
        getZegoEngine()?.useFrontCamera(!useFrontCamera)
        useFrontCamera = !useFrontCamera
    }

    private fun toggleMic() {
        // The icon is chosen from the state before flipping: while speakerOn is true it shows
        // mic-off and muteMicrophone(true) mutes the microphone, then the flag flips.
        val res = if (speakerOn) {
            R.drawable.video_call_mic_off
        } else {
            R.drawable.video_call_mic_on
        }
        binding.mic.setCompoundDrawablesRelativeWithIntrinsicBounds(0, res, 0, 0)

        getZegoEngine()?.muteMicrophone(speakerOn)

        speakerOn = !speakerOn
    }

    /**
     * Replaces whatever sits in gift_container, so a second call swaps in a fresh dialog instead
     * of stacking one on top.
     */
    private fun showGiftDialog(callInfo: AudioCallInfo) {
        val giftFragment = CallGiftDialogFragment.newInstance(callInfo, false)

        childFragmentManager.beginTransaction()
            .replace(R.id.gift_container, giftFragment)
            .commit()
    }

    /**
     * giftSn must parse as an Int, and callInfo.peer must be set. The gift name is looked up
     * before the line is appended and the list scrolled.
     */
    private fun addGiftMessage(callInfo: AudioCallInfo, giftSn: String) {
        Logger.d("add gift message")
        lifecycleScope.launch {
            val giftName = queryGiftName(giftDao, giftSn.toInt())
            messageAdapter.append(
                CallGift(
                    callInfo.peer!!.nickname,
                    currentUser.nickName,
                    giftSn.toInt(),
                    giftName
                )
            )

            scrollMessageList()
        }
    }

    private fun addMemberMessage(memberMessage: MemberMessage) {
        Logger.d("add member message")
        messageAdapter.append(memberMessage)
        scrollMessageList()
    }

    /**
     * Fires every 5 s, starting 5 s after subscription, and each tick drops the oldest message.
     * For example, three messages added together disappear at about 5, 10 and 15 s. The timer
     * keeps ticking on an empty list.
     */
    private fun startMessageTimer() {
        messageTimer = Observable.interval(5000L, 5000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                removeFirstGiftMessage(it)
            }
    }

    /**
     * The tick value is ignored; each tick removes at most the first entry, and only when the list
     * is non-empty.
     */
    private fun removeFirstGiftMessage(interval: Long?) {
        if (messageAdapter.data.size > 0) {
            Logger.d("remove first gift message after 5 seconds")
            messageAdapter.remove(0)
        }
    }

    private fun showConnectingText() {
        binding.callingLayout.avatar.isVisible = true
        binding.callingLayout.loading.isVisible = true
        // The caller sees the dialing wording and the callee the ringing wording, decided by
        // isCaller.
        binding.callingLayout.hint.text = if (isCaller()) "视频通话正在呼叫中…" else "视频通话呼叫中…"
    }

    private fun hideConnectingText() {
        binding.callingLayout.avatar.isVisible = false
        binding.callingLayout.loading.isVisible = false
    }

    /**
     * The tip hides itself after 30 s or on tap; the delayed hide is dropped if onDestroy clears
     * the handler first.
     */
    private fun showTipText() {
        val tip = binding.tip
        tip.isVisible = true

        mainHandler.postDelayed({ tip.isVisible = false }, 30_000L)

        tip.setOnClickListener {
            tip.isVisible = false
        }
    }

    /**
     * onConfirm runs after the dialog is dismissed. The ILLEGAL case uses it so the activity
     * finishes only after the user acknowledges.
     */
    private fun showConfirmDialog(message: String, onConfirm: (() -> Unit)? = null) {
        CustomAlertDialog.Builder(requireContext())
            .setTitle("提示")
            .setMessage(message)
            .setPositiveButton(R.string.imi_common_button_ok) { dialog, _ ->
                dialog.dismiss()
                onConfirm?.invoke()
            }
            .create()
            .show()
    }

    /**
     * Confirming sets roomReady before hanging up, so a peer HANG_UP notice that arrives during
     * teardown no longer finishes the activity directly; the hangUp result observer does that
     * instead.
     */
    private fun showHangupDialog() {
        CustomAlertDialog.Builder(requireContext())
            .setMessage("是否结束本次视频通话？")
            .setNegativeButton("继续视频", null)
            .setPositiveButton("挂断") { dialog, _ ->
                roomReady = true
                onHangupRequested()
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Scrolls only once five or more lines exist, keeping the newest one in view; the first
     * message ever shown also starts the removal timer.
     */
    private fun scrollMessageList() {
        if (messageAdapter.data.size >= 5) {
            binding.messageList.scrollToPosition(messageAdapter.data.size - 1)
        }
        if (messageTimer == null) {
            startMessageTimer()
        }
    }

    // ==================== Timer ====================
    override fun onElapsedTick() {
        // Called on each base-class timer tick; elapsedSeconds is formatted as the call duration.
        binding.duration.text = DateRules.formatDuration(elapsedSeconds)
    }

    override fun onCountdownWarning() {
        // Audit mode suppresses the warning; otherwise the same recharge sheet as the
        // quick-recharge button opens.
        if (AppSettings.isAuditMode) {
            return
        }
        show2(
            childFragmentManager,
            roomId = getSocialTarget(ImIdentityHelper.toImUserId(callInfo.peer!!.userId, true))
        )
    }

    // ==================== ZEGO ====================
    override fun onHangupRequested() {
        // The engine is released first, so capture and publishing stop immediately; the hang-up
        // request follows 100 ms later on lifecycleScope.
        releaseZegoEngine("user confirm hangup")

        lifecycleScope.launch {
            delay(100)
            viewModel.hangUpCall(true, callInfo.inviteId)
        }
    }

    override fun onPublishStarted(streamId: String?) {
        // Relays the published stream to publishUrl. Only a result of 0 moves the local preview
        // into the small window; any other code is logged, and the preview stays full screen.
        getZegoEngine()?.addPublishCdnUrl(streamId, publishUrl) { result ->
            if (result == 0) {
                Logger.i("Zego publish cdn $publishUrl success.")
                startPreviewWindow()
            } else {
                Logger.e("Zego publish cdn $publishUrl error: $result")
            }
        }

        if (isSpecialCall) {
            // 自己推流成功，再启动心跳
            heartbeatViewModel.updateInvitedId(callInfo.inviteId)
        }
    }

    /**
     * Stops preview, publishing and playback and logs out of the room when an engine exists,
     * recording the step, then destroys the engine and releases the renderer in either case. It is
     * reached from onDestroy, confirmed hang-up and the ILLEGAL notice.
     */
    private fun releaseZegoEngine(from: String) {
        getZegoEngine()?.run {
            stopPreview()
            stopPublishingStream()
            stopPlayingStream(playUrl)
            logoutRoom(callInfo.inviteId)
            events.add(CallStep.AppStopStreamAndLogoutRoom(from))
        }
        ZegoExpressEngine.destroyEngine(null)
        fuRenderer.release()
    }

    override fun onRoomConnected() {
        // inCall makes this body run once even if the room reports connected again; it also gates
        // the free-minute refresh in onStop.
        if (inCall) return
        inCall = true

        updateCallStateUi(CallState.CHATTING)

        onCallStart()

        showGiftDialog(callInfo)

        acquireScreenOn()
        acquireScreenOn()

        // 开启流量控制
        val property = ZegoTrafficControlProperty.BASIC.value() or
                ZegoTrafficControlProperty.ADAPTIVE_RESOLUTION.value() or
                ZegoTrafficControlProperty.ADAPTIVE_FPS.value()
        // The three traffic-control flags are OR-ed into one mask, so the engine may lower
        // resolution and frame rate on top of basic control.
        getZegoEngine()?.enableTrafficControl(true, property)

        getZegoEngine()?.run {
            // Publishing starts with the local preview full screen; onPublishStarted later moves
            // the preview into the small window.
            startPublishingStream(publishStreamId)
            startPreviewFullScreen()
            events.add(CallStep.AppPublishingStream(publishStreamId))
        }
    }

    override fun onUserJoined() {
        // loggedIn keeps the duration timer from starting twice, and small-window swapping is
        // enabled at the same moment.
        if (loggedIn) return
        loggedIn = true
        setConnectSuccessClickEvent()
        startTimer()
    }

    override fun onPlayStarted(streamId: String?) {
        // The waiting group and connecting hints stay up until playback starts; that is why the
        // CHATTING branch of updateCallStateUi leaves waitingGroup alone.
        hideConnectingText()
        binding.waitingGroup.isVisible = false
    }

    /**
     * The peer's stream goes full screen. Only the caller calls notifyReceiveConnectSuccessEvent
     * and logs the result as AppNotifyTalkStart, and non-special calls start the heartbeat here.
     */
    override fun onStreamAdded() {
        startPlayingFullScreen()
        if (isCaller()) {
            viewModel.notifyReceiveConnectSuccessEvent(callInfo.inviteId) {
                events.add(CallStep.AppNotifyTalkStart(it))
            }
        }
        if (!isSpecialCall) {
            heartbeatViewModel.updateInvitedId(callInfo.inviteId)
        }
    }

    /**
     * Frames are exchanged as GL 2D textures. Each captured texture passes through
     * fuRenderer.renderTexture, and the returned texture id is sent back as the published frame.
     * onStart requests the FaceU config, whose result reaches onFaceBeautyParams.
     */
    private fun enableVideoProcessing() {
        val config = ZegoCustomVideoProcessConfig()
        config.bufferType = ZegoVideoBufferType.GL_TEXTURE_2D
        getZegoEngine()?.apply {
            enableCustomVideoProcessing(true, config, ZegoPublishChannel.MAIN)
            setCustomVideoProcessHandler(object : IZegoCustomVideoProcessHandler() {
                override fun onCapturedUnprocessedTextureData(
                    textureID: Int,
                    width: Int,
                    height: Int,
                    referenceTimeMillisecond: Long,
                    channel: ZegoPublishChannel?
                ) {
                    val textureId = fuRenderer.renderTexture(null, textureID, width, height)
                    sendCustomVideoProcessedTextureData(
                        textureId,
                        width,
                        height,
                        referenceTimeMillisecond
                    )
                }

                override fun onStart(channel: ZegoPublishChannel?) {
                    super.onStart(channel)
                    Logger.i("video process onStart, ${Thread.currentThread().name}")
                    beautyViewModel.getFaceUConfig()
                }

                override fun onStop(channel: ZegoPublishChannel?) {
                    super.onStop(channel)
                    Logger.i("video process onStop")
                }
            })
        }
    }

    /**
     * The four canvas helpers all use ASPECT_FILL, which fills the view and crops the overflow.
     * They differ only in target view and in preview versus playback; only full-screen playback
     * records a step.
     */
    private fun startPlayingFullScreen() {
        Logger.i("startFullScreenPlaying")
        val canvas = ZegoCanvas(binding.fullScreenView).apply {
            viewMode = ZegoViewMode.ASPECT_FILL
        }
        getZegoEngine()?.startPlayingStream(playUrl, canvas)
        events.add(CallStep.AppPlayingStream(playUrl))
    }

    private fun startPreviewFullScreen() {
        Logger.i("startFullScreenPreview")
        val canvas = ZegoCanvas(binding.fullScreenView).apply {
            viewMode = ZegoViewMode.ASPECT_FILL
        }
        getZegoEngine()?.startPreview(canvas)
    }

    private fun startPlayingWindow() {
        Logger.i("startWindowPlaying")
        val canvas = ZegoCanvas(binding.smallWindow).apply {
            viewMode = ZegoViewMode.ASPECT_FILL
        }
        getZegoEngine()?.startPlayingStream(playUrl, canvas)
    }

    private fun startPreviewWindow() {
        Logger.i("startWindowPreview")
        val canvas = ZegoCanvas(binding.smallWindow).apply {
            viewMode = ZegoViewMode.ASPECT_FILL
        }
        getZegoEngine()?.startPreview(canvas)
    }

    // ==================== ViewModel ====================
    private fun observeViewModel() {
        // Hang-up, callState and roomState results each finish the activity; a non-null answer
        // response posts AnswerDirectCallWhenMatching. All observers are bound to the view
        // lifecycle.
        viewModel.hangUp.observe(viewLifecycleOwner) { onHangupResult(it) }
        viewModel.answer.observe(viewLifecycleOwner) { onAnswerResult(it) }
        viewModel.callState.observe(viewLifecycleOwner) { onSelfRefuseResult(it) }
        viewModel.roomState.observe(viewLifecycleOwner) { onSelfCancelResult(it) }
        beautyViewModel.faceUParams.observe(viewLifecycleOwner) { onFaceBeautyParams(it) }

        userInMemoryDatasource.myInfo.observe(viewLifecycleOwner) { onMyInfoChanged(it) }
    }

    private fun onHangupResult(result: ConsumableEvent<*>) {
        events.add(CallStep.AppInvokeFinishActivity("hangup callback"))
        activity?.finish()
    }

    private fun onAnswerResult(result: ConsumableEvent<*>) {
        // The cast is to a nullable type, so a null content skips the post.
        if (result.content() as AudioAnswerResponse? != null) {
            EventBus.getDefault().post(AnswerDirectCallWhenMatching())
        }
    }

    private fun onSelfRefuseResult(result: ConsumableEvent<*>) {
        events.add(CallStep.AppInvokeFinishActivity("self refuse"))
        activity?.finish()
    }

    private fun onSelfCancelResult(result: ConsumableEvent<*>) {
        events.add(CallStep.AppInvokeFinishActivity("self cancel call"))
        activity?.finish()
    }

    private fun bindCallInfo() {
        binding.callBasicInfo.setCallInfo(callInfo)
    }

    private fun isCaller(): Boolean {
        // Compares the string form of the base class's userId with callerUserId.
        return userId.toString() == callInfo.callerUserId
    }

    /**
     * There are three paths. A matched pair logs into the room at once. The caller arms the
     * 30-second timeout and waits for CONNECT_SUCCESS. The callee either auto-answers an invite
     * call or rings until accept or refuse.
     */
    private fun onConnectedStateChanged() {
        when {
            isMatchSuccess(callInfo) -> {
                viewModel.loginZegoRoom(callInfo.inviteId, userId.toString())
            }

            isCaller() -> {
                releaseScreenOn()
                startCallTimeout()
                updateCallStateUi(CallState.CALLING)
            }

            else -> {
                if (callInfo.inviteCall) {
                    updateCallStateUi(CallState.INVITING)
                    viewModel.answerCall(true)
                } else {
                    // Rings for the incoming call until it is accepted or refused.
                    keepScreenOn()
                    updateCallStateUi(CallState.ANSWERING)
                }
            }
        }
    }

    /**
     * The three waiting states differ only in which buttons show, and all keep the local preview
     * full screen. CHATTING shows the call controls, the 30-second tip and price tracking. Any
     * other state is stored but changes no view.
     */
    private fun updateCallStateUi(state: CallState) {
        callState = state
        when (state) {
            CallState.CALLING -> {
                binding.waitingGroup.isVisible = true
                binding.more.isVisible = false
                binding.hangup.isVisible = false
                binding.smallWindow.isVisible = false
                binding.cancel.isVisible = true
                binding.answerGroup.isVisible = false
                binding.chattingGroup.isVisible = false

                startPreviewFullScreen()
            }

            CallState.INVITING -> {
                binding.waitingGroup.isVisible = true
                binding.more.isVisible = false
                binding.hangup.isVisible = false
                binding.smallWindow.isVisible = false
                binding.cancel.isVisible = false
                binding.answerGroup.isVisible = false
                binding.chattingGroup.isVisible = false

                binding.callingLayout.hint.text = "正在接通中，请稍候…"

                startPreviewFullScreen()
            }

            CallState.ANSWERING -> {
                binding.waitingGroup.isVisible = true
                binding.more.isVisible = false
                binding.hangup.isVisible = false
                binding.smallWindow.isVisible = false
                binding.cancel.isVisible = false
                binding.answerGroup.isVisible = true
                binding.chattingGroup.isVisible = false

                startPreviewFullScreen()
            }

            CallState.CHATTING -> {
                binding.more.isVisible = true
                binding.hangup.isVisible = true
                binding.smallWindow.isVisible = true
                binding.cancel.isVisible = false
                binding.answerGroup.isVisible = false
                binding.chattingGroup.isVisible = true

                showTipText()

                observeCallPrice()
            }

            else -> {
            }
        }
    }

    /**
     * 拨打方呼叫 30 秒超时
     */
    private fun startCallTimeout() {
        // Posts the single lazy timeoutRunnable, which CONNECT_SUCCESS removes by identity before
        // the 30 s pass.
        mainHandler.postDelayed(timeoutRunnable, 30_000L)
    }

    /**
     * Lazy so the same instance is posted and later removed; a new Runnable each time could not be
     * cancelled with removeCallbacks.
     */
    private val timeoutRunnable: Runnable by lazy {
        Runnable {
            showPeerBusyDialog()
            acquireScreenOn()
            viewModel.updateCallState(false)
        }
    }

    /**
     * Attaches the gift player to the animation container and registers it as the listener. When a
     * finished effect's id equals wxGiftId, the peer's WeChat number dialog opens.
     */
    override fun onCallStart() {
        val player = GiftEffectPlayer(requireActivity(), true)
        player.attach(binding.giftAnimContainer)

        player.setOnGiftPlayedListener { giftId ->
            Logger.i("giftId: $giftId, wxGiftId: $wxGiftId")
            if (giftId == wxGiftId) {
                showWxNumberDialog(callInfo.peer!!.nickname)
            }
        }
        listener = player
    }

    private fun updateFreeMinuteOnStop() {
        // Posts only when all three hold: a free-minute call, a connected room, and not a special
        // call.
        if (isFreeMinuteCall && inCall && !isSpecialCall) {
            EventBus.getDefault().post(NeedUpdateFreeMinuteEvent())
        }
    }

    private fun observeCallPrice() {
        // Matched calls and special calls skip price tracking, so for them isFreeMinuteCall stays
        // false and onStop never posts a refresh.
        if (callInfo.actionType == AudioType.MATCH_SUCCESS.value || isSpecialCall) {
            return
        }

        callPriceViewModel.videoFreeEnabled.observe(viewLifecycleOwner) {
            isFreeMinuteCall = it
        }
        callPriceViewModel.freeMinuteTip.observe(viewLifecycleOwner) {
            ToastUtils.showShort(it)
        }
        callPriceViewModel.combinePriceAndFreeMinute(callInfo.peer!!.userId)
    }

    private fun onMyInfoChanged(myInfo: MyInfo?) {
        Logger.i("cache info: $myInfo")
        // A null value is ignored, keeping the last known membership.
        if (myInfo == null) {
            return
        }
        isMember = hasMembership(myInfo.memberType)
    }

    private fun onFaceBeautyParams(params: FaceUParamsResponse) {
        // A new factory replaces the previous one each time params arrive.
        faceBeautyDataFactory = FaceBeautyDataFactory(null, params).apply {
            v()
        }
    }

    /**
     * Must follow initZegoEngine, as the grant path orders it; frame processing is installed here
     * too, so any preview started afterwards goes through the beauty renderer.
     */
    private fun applyVideoConfig() {
        val preset = if (isSpecialCall) {
            ZegoVideoConfigPreset.PRESET_720P
        } else {
            ZegoVideoConfigPreset.PRESET_540P
        }
        getZegoEngine()?.setVideoConfig(ZegoVideoConfig(preset))
        enableVideoProcessing()
    }

    private fun startVideoMasaicTimer(leftTime: Long) {
        // leftTime is in milliseconds. A negative value makes Handler run the callback without
        // waiting, so an already-expired mosaic clears on the next loop.
        mainHandler.postDelayed({
            if (this::fuRenderer.isInitialized) {
                fuRenderer.setMosaic(false)
            }
        }, leftTime)
    }

    /**
     * Reached through onReceiveSignalMessage rather than its own subscription. Action types not
     * listed do nothing, and the sticky copy is removed at the end so it is not delivered again.
     */
    fun onReceiveCallInfo(event: CallNotificationEvent) {
        Logger.i("CallNotificationEvent: $event")
        val messageCallInfo = event.audioCallInfo
        when (messageCallInfo.actionType) {
            AudioType.RECEIVE_GIFT.value -> {
                Logger.d("play gift: ${messageCallInfo.giftSn}")
                messageCallInfo.giftSn?.let {
                    addGiftMessage(messageCallInfo, it)
                    // Both the message line and the gift countdown parse giftSn as an Int.
                    showCountdown(it.toInt())
                }
            }

            AudioType.HANG_UP.value -> {
                // Once roomReady has been set by a confirmed local hang-up, a peer hang-up here no
                // longer finishes the activity.
                if (!roomReady) {
                    events.add(
                        CallStep.AppInvokeFinishActivity("peer hangup(actionType:${AudioType.HANG_UP.value})")
                    )
                    activity?.finish()
                }
            }

            AudioType.HOST_REFUSE.value -> {
                ToastUtils.showLong("对方拒绝了你的通话请求")
                events.add(
                    CallStep.AppInvokeFinishActivity("host refuse(actionType:${AudioType.HOST_REFUSE.value})")
                )
                activity?.finish()
            }

            AudioType.CANCEL_CALL.value -> {
                ToastUtils.showLong("对方已取消")
                events.add(
                    CallStep.AppInvokeFinishActivity("peer cancel call(actionType:${AudioType.CANCEL_CALL.value})")
                )
                activity?.finish()
            }

            AudioType.CONNECT_SUCCESS.value -> {
                events.add(CallStep.MessageConnectSuccess(callInfo.inviteId))
                // The caller's 30-second timeout is cancelled before the connected call info
                // replaces the current one.
                mainHandler.removeCallbacks(timeoutRunnable)
                callInfo = messageCallInfo
                applyCallInfo(messageCallInfo)
                // Receives whether viewModel has been built yet, because the block calls it to
                // report the connect and log into the room.
                loginRoomDelayed(this::viewModel.isInitialized) {
                    viewModel.notifyReceiveConnectSuccessEvent(callInfo.inviteId)
                    viewModel.loginZegoRoom(callInfo.inviteId, userId.toString())
                    events.add(CallStep.AppLoginRoom(userId))
                }
            }

            AudioType.INSUFFICIENT.value -> {
                binding.insufficientLayout.run {
                    // Shows the low-balance banner with a countdown of insufficientDuration, using
                    // the banner's root and countdown view.
                    startInsufficientCountdown(
                        root,
                        countdown,
                        messageCallInfo.insufficientDuration
                    )
                }
            }

            AudioType.SYSTEM_HANGUP.value -> {
                ToastUtils.showLong(messageCallInfo.message)
                events.add(
                    CallStep.AppInvokeFinishActivity("system hangup(actionType:${AudioType.SYSTEM_HANGUP.value})")
                )
                activity?.finish()
            }

            AudioType.ILLEGAL.value -> {
                // Heartbeat and engine stop immediately, but the activity stays until the user
                // confirms the dialog.
                heartbeatViewModel.updateInvitedId("")
                releaseZegoEngine("ILLEGAL(actionType=33)")
                showConfirmDialog(messageCallInfo.message) {
                    events.add(
                        CallStep.AppInvokeFinishActivity("illegal(actionType:${AudioType.ILLEGAL.value})")
                    )
                    activity?.finish()
                }
            }

            AudioType.VIDEO_MASAIC.value -> {
                if (this::fuRenderer.isInitialized) {
                    fuRenderer.setMosaic(true)
                }
                ToastUtils.showShort(messageCallInfo.message)
                // expireTime is in seconds and is converted to milliseconds before subtracting
                // now. For example, an expiry 12,000 ms ahead gives a 12,000 ms delay before the
                // mosaic is turned off.
                startVideoMasaicTimer(messageCallInfo.expireTime * 1000 - System.currentTimeMillis())
            }

            AudioType.OPEN_MEMBER.value -> {
                addMemberMessage(MemberMessage(messageCallInfo.nickname))
            }
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * Routes signal messages on the main thread by type; types other than the three listed are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveSignalMessage(event: SignalMessageEvent) {
        when (event) {
            is CoupleUpdateEvent -> onCoupleUpdate(event)
            is CallNotificationEvent -> onReceiveCallInfo(event)
            is DialogEvent -> DialogInfoLauncher.showDialog(childFragmentManager, event)
            else -> Unit
        }
    }

    /**
     * A recharge hides the low-balance banner and reloads visitor stats, while an exchange (below)
     * only hides the banner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeSuccess(event: RechargeEvent?) {
        hideInsufficient(binding.insufficientLayout.root)
        memberViewModel.loadVisitorStats()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExchangeSuccess(event: ExchangeSuccessEvent) {
        hideInsufficient(binding.insufficientLayout.root)
    }

    /**
     * The backend end-call event finishes only when its id matches this call's invite id. A
     * heartbeat status resets or advances the failure count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHeartbeatEvent(event: BaseEvent) {
        if (event is EndCallByBackEndEvent) {
            if (event.invitedId == callInfo.inviteId) {
                events.add(CallStep.AppInvokeFinishActivity("heartbeat invite id become empty"))
                activity?.finish()
            }

            return
        }

        if (event is HeartbeatStatusEvent) {
            val error = event.e
            if (error == null) {
                heartbeatFailCount = 0
            } else {
                events.add(CallStep.AppHeartbeatError(error))
                // Pre-increment counting: the fifth failure makes the count 5, and nothing
                // happens; the sixth makes it 6 and finishes. Any success in between restarts from
                // 0.
                if (++heartbeatFailCount == 6) {
                    ToastUtils.showLong("网络异常")
                    activity?.finish()
                }
            }

            return
        }
    }

    private fun onCoupleUpdate(event: CoupleUpdateEvent) {
        // Debug builds compare the raw peer user id ("null" when missing), while others use the IM
        // id form; events for any other peer are dropped.
        val peerImUserId = if (IMUserHelper.isDebug) {
            callInfo.peer?.userId?.toString() ?: "null"
        } else {
            ImIdentityHelper.toImUserId(callInfo.peer!!.userId, true)
        }

        if (event.peerIMUserId != peerImUserId) {
            return
        }
        val coupleLevel = event.level
        onGetCoupleLevel(peerImUserId, coupleLevel)

        if (event.upgrade) {
            val fragment = CpLevelDialogFragment.createInstance(coupleLevel)
            fragment.show(childFragmentManager, null)
        }
    }

    private fun onGetCoupleLevel(imUserId: String?, level: Int) {
        imUserId?.let {
            // The level is stored on the IO dispatcher, tied to this fragment's lifecycle.
            lifecycleScope.launch(Dispatchers.IO) {
                RemoteUserDao.updateCoupleLevel(it, level)
            }
        }
    }

    companion object {
        /**
         * @param info 通话信息
         */
        fun newInstance(info: AudioCallInfo): VideoCallFragment {
            return VideoCallFragment().apply {
                // Uses the same "CALL_INFO" key that onAttach requires.
                arguments = Bundle().apply {
                    putParcelable("CALL_INFO", info)
                }
            }
        }
    }

    private fun saveLogAndUpload() {
        // Runs on appScope with IO so the write and upload continue after the fragment is gone.
        // Each step becomes one line with its start time, process type and message, and the file
        // is named after the current time.
        appScope.launch(Dispatchers.IO) {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val content = events.joinToString("\n") { step ->
                "[时间] ${dateFormat.format(step.startTime)} " +
                        "[${step.processType.value}] " +
                        step.message
            }
            val fileName =
                "VIDEO_LOG_${dateFormat.format(System.currentTimeMillis())}.txt"
            val filePath =
                ImLogFile.getFilePath(AccountUtils.getApp(), fileName)
            FileUtil.writeString(content, filePath)
            uploadCallLog(AccountUtils.getApp(), filePath)
        }
    }
}
