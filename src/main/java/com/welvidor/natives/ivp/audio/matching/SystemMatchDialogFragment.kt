/*
 * Shows a full-screen match prompt for the peer in an AudioCallInfo. It loops a ringtone until the
 * view is destroyed and dismisses itself after ten seconds unless the user acts first. The match
 * button asks for camera, microphone and storage permissions. If all are granted it routes to the
 * matching screen. Either way the dialog closes. The handler, the player and the permission
 * subscription are all torn down in onDestroyView.
 */
package com.welvidor.natives.ivp.audio.matching

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.welvidor.ivp.core.data.AudioCallInfo
import com.welvidor.natives.ivp.R
import databinding.SystemMatchDialogBinding
import ui.base.BaseDialogFragment
import app.image2.ImageUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.disposables.Disposable
import app.util.ToastUtils
import app.util.TouchAreaHelper
import app.util.isSecretAge

class SystemMatchDialogFragment : BaseDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. getBinding asserts it is non-null, so
     * binding access only works between those two callbacks.
     */
    private var binding: SystemMatchDialogBinding? = null
    /**
     * Filled in onAttach from the fragment arguments and required for bindUserInfo.
     */
    private lateinit var callInfo: AudioCallInfo
    private lateinit var rxPermissions: RxPermissions
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Runs the auto-dismiss timer on the main thread. Its pending callbacks are removed in
     * onDestroyView so the timer cannot fire after teardown.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so an unanswered permission request can be disposed with the view, stopping its
     * callbacks from dismissing a torn-down dialog.
     */
    private var permissionDisposable: Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val info = arguments?.getParcelable<AudioCallInfo>(ARG_CALL_INFO)
        // Fails fast when the argument is absent, so instances must come from newInstance.
        callInfo = info ?: throw IllegalArgumentException("Required value was null.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.NoBackgroundDimDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SystemMatchDialogBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        releaseMediaPlayer()
        handler.removeCallbacksAndMessages(null)
        permissionDisposable?.dispose()
    }

    override fun onStart() {
        super.onStart()
        // Outside taps are ignored, so only the close button, the match button or the timer end
        // the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // rxPermissions must exist before initMatchEvent wires the match button. bindUserInfo
        // needs the binding inflated in onCreateView.
        createMediaPlayer()
        rxPermissions = RxPermissions(this)
        bindUserInfo()
        initMatchEvent()
    }

    private fun initMatchEvent() {
        getBinding().matchButton.setOnClickListener(::onMatchClick)
        TouchAreaHelper.expandTouchArea(getBinding().close, 30)
        getBinding().close.setOnClickListener(::onCloseClick)
        // 10 * 1000L is 10000 ms, after which the dialog closes with no user action.
        handler.postDelayed(::onAutoDismiss, 10 * 1000L)
    }

    private fun onMatchClick(@Suppress("UNUSED_PARAMETER") view: View) {
        requestPermissions(
            rxPermissions,
            onGranted = {
                ARouter.getInstance().build("/app/activity/match").navigation()
                dismissAllowingStateLoss()
            },
            onDenied = {
                dismissAllowingStateLoss()
            },
        )
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismissAllowingStateLoss()
    }

    private fun onAutoDismiss() {
        dismissAllowingStateLoss()
    }

    fun createMediaPlayer() {
        // MediaPlayer.create returns an already prepared player, so start is called right away. If
        // create returns null, the apply block is skipped and no ring plays.
        mediaPlayer = MediaPlayer.create(context, R.raw.call_ring)?.apply {
            setOnPreparedListener(::onPrepared)
            setOnCompletionListener(::onCompletion)
            setOnErrorListener(::onMediaError)
            start()
        }
    }

    private fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.start()
    }

    /**
     * Restarting on completion makes the ring loop until releaseMediaPlayer stops it.
     */
    private fun onCompletion(mediaPlayer: MediaPlayer) {
        try {
            mediaPlayer.start()
        } catch (e: Exception) {
            // ignore
        }
    }

    private fun onMediaError(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
        // Returning false lets the framework call the completion listener afterwards. The
        // try/catch there absorbs start on this released player.
        mediaPlayer.release()
        this.mediaPlayer = null
        return false
    }

    fun releaseMediaPlayer() {
        // Stop then release, then clear the field so a second call does nothing.
        mediaPlayer?.let {
            it.stop()
            it.release()
        }
        mediaPlayer = null
    }

    @SuppressLint("SetTextI18n")
    fun bindUserInfo() {
        // Requires a non-null peer, otherwise this throws before any view is filled.
        val peer = callInfo.peer!!
        getBinding().apply {
            ImageUtils.loadImageIfContextPresent(requireContext(), avatar, peer.avatar)
            wxGiftIcon.isVisible = peer.weiXinUser == 1

            // For age 25 and area X this gives "25岁 现居 X", a newline with a leading space, then
            // "与你匹配". The age part is left out when isSecretAge says so.
            matchInfo.text = buildString {
                if (!isSecretAge(peer.age)) {
                    append("${peer.age}岁 ")
                }
                append("现居 ${peer.area}")
                append("\n ")
                append("与你匹配")
            }
        }
    }

    fun getBinding(): SystemMatchDialogBinding {
        return binding!!
    }

    fun requestPermissions(
        rxPermissionsCompat: RxPermissions,
        onGranted: () -> Unit,
        message: String = "缺少必要权限",
        onDenied: (() -> Unit)? = null,
    ) {
        // Emits a single true only when all three permissions are granted. Any denial shows the
        // message and runs onDenied.
        permissionDisposable = rxPermissionsCompat.request(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        ).subscribe { granted ->
            if (granted) {
                onGranted()
            } else {
                ToastUtils.show(message)
                onDenied?.invoke()
            }
        }
    }

    companion object {
        const val ARG_CALL_INFO = "call_info"

        /**
         * Stores the call info under ARG_CALL_INFO, where onAttach expects it.
         */
        fun newInstance(info: AudioCallInfo): SystemMatchDialogFragment {
            val fragment = SystemMatchDialogFragment()

            val bundle = Bundle()
            bundle.putParcelable(ARG_CALL_INFO, info)
            fragment.arguments = bundle

            return fragment
        }
    }
}
