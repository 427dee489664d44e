/*
 * Shows a host the screen for accepting or declining an incoming match invite, and keeps the
 * ringtone service running while the invite is waiting. The AudioCallInfo is read from the
 * arguments in onAttach, the views are built in onCreateView and onViewCreated, and then
 * permissions are checked; granting them starts the ring service and denying them ends the screen.
 * Ringing is tracked with the shared AppSettings.isRinging flag, so startRingService and
 * stopRingService act only when the flag is in the matching state. Call notifications arrive over
 * EventBus between onCreate and onDestroy and close the screen on cancel, refuse or receive.
 * Confirming stops ringing, passes video calls through the real-person cert gate, then requests
 * the match and finishes the activity on either outcome.
 */
package com.welvidor.natives.ivp.audio.invite

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.audiocall.BaseHostReceiveMatchFragment
import app.cert.RealCertManager
import com.gyf.immersionbar.ImmersionBar
import com.welvidor.ivp.core.AudioRingService
import com.welvidor.ivp.core.data.AudioCallInfo
import com.welvidor.natives.ivp.common.MatchViewModel
import com.welvidor.natives.ivp.realperson.RealLimitType
import com.welvidor.rongim.message.SignalMessageConverter
import com.welvidor.rongim.message.event.CallNotificationEvent
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.HostReceiveMatchFragmentBinding
import org.greenrobot.eventbus.EventBus
import app.im.ImIdentityHelper
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.tbruyelle.rxpermissions2.RxPermissions
import androidx.lifecycle.ViewModelProvider
import app.auth.AppSettings
import app.util.ToastUtils

/**
 * 主播收到匹配邀请后的确认界面
 */
@AndroidEntryPoint
class HostReceiveMatchFragment : BaseHostReceiveMatchFragment() {

    /**
     * CALL_INFO is the arguments key that onAttach reads, so the fragment must be created through
     * newInstance.
     */
    companion object {
        private const val CALL_INFO = "CALL_INFO"

        fun newInstance(callInfo: AudioCallInfo): HostReceiveMatchFragment {
            return HostReceiveMatchFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(CALL_INFO, callInfo)
                }
            }
        }
    }

    @Inject
    lateinit var realCertStatusManager: RealCertManager

    private lateinit var binding: HostReceiveMatchFragmentBinding

    private lateinit var matchViewModel: MatchViewModel

    private lateinit var callInfo: AudioCallInfo
    /**
     * Set once, when the fragment object is constructed, from
     * ImIdentityHelper.isCurrentUserAlias(); it only chooses between the two calling texts in
     * showCallingStatus.
     */
    private var isRingingHint = ImIdentityHelper.isCurrentUserAlias()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // requireNotNull throws IllegalArgumentException with this message when the argument is
        // missing. onAttach runs before onCreate and the view callbacks, so callInfo is set before
        // they read it.
        callInfo = requireNotNull(arguments?.getParcelable(CALL_INFO)) { "call info null!" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so events are delivered for the whole span between
        // onCreate and onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Every later method that touches binding relies on this assignment, so they may run only
        // after onCreateView.
        binding = HostReceiveMatchFragmentBinding.inflate(inflater)

        // The Vita shared-store provider is not on the classpath; the view model is scoped to
        // this fragment (only requestMatchWithCallbacks is used here, which keeps no state).
        matchViewModel = ViewModelProvider(this)[MatchViewModel::class.java]

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initImmersionBar()

        initCallViews()

        // 初始化事件监听
        initEvent()

        // 检查权限
        if (callInfo.video) {
            // Both branches share the same outcome: a grant starts ringing and a denial calls
            // finishCall. Video calls pass an RxPermissions instance tied to this fragment.
            checkVideoPermissions(RxPermissions(this),
                onGranted = { startRingService() },
                onDenied = { finishCall() })
        } else {
            checkAudioPermission(
                onGranted = { startRingService() },
                onDenied = { finishCall() })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so the view and activity calls below are made from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCallInfo(event: CallNotificationEvent) {
        val actionType = event.audioCallInfo.actionType
        if (actionType == SignalMessageConverter.AudioType.CANCEL_INVITE_CALL.value) {
            stopRingService()
            ToastUtils.showToast("对方已取消")
            finishCall()
        } else if (actionType == SignalMessageConverter.AudioType.REFUSE_INVITE_CALL.value) {
            ToastUtils.showToast("对方拒绝了你的通话请求")
            // This branch does not call stopRingService itself; onStop calls it when the finishing
            // activity stops.
            hideCallViews()
            activity?.finish()
        } else if (actionType == SignalMessageConverter.AudioType.RECEIVE_CALL.value) {
            stopRingService()
            finishCall()
        }
        // Runs for every action type, including ones matched by no branch, so a sticky copy of
        // this event is not delivered again.
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onStop() {
        super.onStop()
        // Stops ringing whenever the screen leaves the foreground; the flag check inside makes the
        // extra call harmless if ringing has already stopped.
        stopRingService()
    }

    /**
     * 初始化事件监听
     */
    override fun initEvent() {
        // 点击取消
        binding.cancelButton.setOnClickListener { view: View ->
            onCancelClick(view)
        }
        // 点击确定匹配
        binding.confirmButton.setOnClickListener { view: View ->
            onMatchClick(view)
        }
    }

    /**
     * 点击确认匹配
     */
    private fun onMatchClick(view: View?) {
        // 1.停止响铃
        stopRingService()
        // 2.真人认证检查
        if (callInfo.video && realCertStatusManager.checkCertGate(
                requireContext(),
                childFragmentManager,
                RealLimitType.ANSWER_VIDEO_MATCH
            )
        ) {
            // For a video call, a true result from the cert gate ends here with no match request.
            // Audio calls skip the gate and go on to the request. Ringing has already been
            // stopped either way.
            return
        }
        // 请求匹配，结束后关闭界面
        matchViewModel.requestMatchWithCallbacks(
            video = callInfo.video,
            onSuccess = {
                activity?.finish()
            },
            onError = {
                activity?.finish()
            }
        )
    }

    /**
     * 点击取消匹配结束界面
     */
    private fun onCancelClick(view: View?) {
        // 退出界面
        finishCall()
    }

    /**
     * AppSettings.isRinging is the "ringing" flag. Stopping only when it is set and clearing
     * it first means the many callers (onStop, cancel, match, call events) can call this
     * repeatedly and the service is stopped at most once per start.
     */
    fun stopRingService() {
        if (AppSettings.isRinging) {
            AppSettings.isRinging = false
            // The flag is cleared even when activity is null, in which case the service is not
            // stopped here.
            activity?.stopService(Intent(context, AudioRingService::class.java))
        }
    }

    /**
     * Undoes the visibility that showCallingStatus sets.
     */
    fun hideCallViews() {
        binding.callingLayout.callingIndicator.visibility = View.GONE
        binding.callingLayout.callingContainer.visibility = View.GONE
    }

    /**
     * Stops ringing first, then hides the views, then closes the host activity. Permission denial,
     * the cancel button and the cancel and receive events all use this path.
     */
    fun finishCall() {
        stopRingService()
        hideCallViews()
        activity?.finish()
    }

    fun initImmersionBar() {
        // statusBarDarkFont(false) keeps light status bar icons on this screen.
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    fun initCallViews() {
        binding.titleText.text = if (callInfo.video) "视频匹配" else "音频匹配"
        // The cast assumes callingContainer sits in a ConstraintLayout. A bias of 0.5 centres it
        // vertically, and assigning layoutParams back applies the change.
        val layoutParams = binding.callingLayout.callingContainer.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.verticalBias = 0.5f
        binding.callingLayout.callingContainer.layoutParams = layoutParams
        showCallingStatus()
    }

    @SuppressLint("SetTextI18n")
    fun showCallingStatus() {
        val typeStr = if (callInfo.video) "视频" else "语音"
        binding.callingLayout.callingIndicator.visibility = View.VISIBLE
        binding.callingLayout.callingContainer.visibility = View.VISIBLE
        // Example: a video call with isRingingHint true shows "视频通话正在呼叫中…", while an audio call
        // with it false shows "语音通话呼叫中…".
        binding.callingLayout.callingText.text =
            if (isRingingHint) "${typeStr}通话正在呼叫中…" else "${typeStr}通话呼叫中…"
    }

    fun startRingService() {
        // The flag is set before startService, so a second call while ringing starts nothing,
        // matching the once-per-start stop in stopRingService.
        if (!AppSettings.isRinging) {
            AppSettings.isRinging = true
            activity?.startService(Intent(context, AudioRingService::class.java))
        }
    }
}
