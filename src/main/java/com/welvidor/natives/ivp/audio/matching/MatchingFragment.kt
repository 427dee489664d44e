/*
 * Runs the waiting screen while a video or audio match is requested. It shows a pulsing ring,
 * fading avatars, fee hints and optional looping music, and it finishes the host activity when a
 * call signal arrives, when the user exits or when a failure dialog is confirmed. onAttach reads
 * the arguments, onCreateView registers for events, and onStart asks the match view model to start
 * matching. Two view models report free-minute status, low balance and failure messages; the last
 * two stop the effects before a dialog. A match timeout shows a dialog at once, or on the next
 * onStart when payment is enabled.
 */
package com.welvidor.natives.ivp.audio.matching

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.auth.AppSettings
import app.alvoro.BaseHiltFragment
import app.call.audio.AnswerDirectCallWhenMatching
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.MatchPriceViewModel
import com.welvidor.natives.ivp.common.MatchViewModel
import com.welvidor.rongim.message.SignalMessageConverter
import com.welvidor.rongim.message.event.CallNotificationEvent
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.UserMatchingFragmentBinding
import app.dialog.CustomAlertDialog
import app.dialog.showRechargeDialog
import com.farshidabz.vita.vita
import com.farshidabz.vita.VitaOwner
import app.im.ImIdentityHelper
import app.im.UserSessionStore
import app.image2.ImageUtils
import java.util.Random
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.Logger

/**
 * Create it through newInstance so that the arguments carry the invite id and the match type,
 * which onAttach reads before any view exists.
 */
@AndroidEntryPoint
class MatchingFragment : BaseHiltFragment() {

    private lateinit var binding: UserMatchingFragmentBinding
    private lateinit var matchViewModel: MatchViewModel
    private val priceViewModel: MatchPriceViewModel by viewModels()

    private var inviteId: String = ""
    /**
     * True for a video match and false for audio. It selects the fee texts, the timeout message,
     * and the flag passed to startMatch and cancelMatch. It stays true when the argument is
     * missing.
     */
    private var video: Boolean = true
    /**
     * Main-thread handler that runs the delayed avatar animation starts. onDestroyView clears all
     * its pending callbacks, so none of them run after the view is destroyed.
     */
    private var handler = Handler(Looper.getMainLooper())

    // Whether the current user is authenticated; decides which fee hint is shown.
    private var incomeEnabled: Boolean = ImIdentityHelper.isCurrentUserAuthenticated()

    /**
     * Supplies the match_music flag, which counts as true when the key is absent.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Null until prepareMusic runs, and null again after stopMusic or a playback error releases
     * the player. The pause and resume helpers do nothing while it is null.
     */
    private var mediaPlayer: MediaPlayer? = null

    // The timeout dialog is deferred until the next onStart.
    private var timeoutPending = false

    // Whether exited by user.
    private var cancelled = false

    /**
     * Holds only the animators that have actually started. Fades whose delayed start has not fired
     * yet are missing from the list, so stopMatching cannot cancel them.
     */
    private val avatarAnims = arrayListOf<ObjectAnimator>()
    /**
     * Only ever cancelled, through cancelCountDown. The safe call skips it while it is null.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Runs after onCreateView, so binding and matchViewModel are already set. The free-match query
     * runs only for a video match by an unauthenticated user.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        observeViewModels()
        startAvatarAnimations()
        playMusicIfEnabled()
        if (!incomeEnabled && video) {
            priceViewModel.requestFreeMatch()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModels() {
        // For example, free = true shows the top hint with the first-minute-free text. false hides
        // the top hint but keeps its space, because it is set to INVISIBLE rather than GONE.
        priceViewModel.result.observe(viewLifecycleOwner) { free ->
            updatePriceHint(free)
        }
        matchViewModel.insufficient.observe(viewLifecycleOwner) { insufficient ->
            onInsufficientBalance(insufficient)
        }
        matchViewModel.message.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                onMatchFailed(message)
            }
        }
    }

    private fun updatePriceHint(free: Boolean) {
        if (free) {
            binding.matchFeeHintTop.visibility = View.VISIBLE
            binding.matchFeeHintTop.text = "前1分钟免费，1分钟后5000金豆/分钟"
            binding.matchFeeHintBottom.text = "首分钟限时免费"
        } else {
            binding.matchFeeHintTop.visibility = View.INVISIBLE
            binding.matchFeeHintBottom.text = "视频速配通话5000金豆/分钟"
        }
    }

    private fun onInsufficientBalance(insufficient: Boolean) {
        Logger.i("match insufficient")
        // The event is logged before this check, so a false value is logged too but changes
        // nothing.
        if (!insufficient) return
        stopMatching()
        stopMusic()
        showRechargeDialog(requireActivity(), "取消")
        // Reports the event as handled to the view model after the recharge dialog has been shown.
        matchViewModel.onInsufficientComplete()
    }

    /**
     * Stops the waiting effects before the error dialog appears. Confirming that dialog finishes
     * the activity.
     */
    private fun onMatchFailed(message: String) {
        stopMatching()
        stopMusic()
        showErrorDialog(message)
        matchViewModel.clearMessage()
    }

    /**
     * The pulsator starts at once, while each of the six avatars starts fading after its own
     * random delay.
     */
    private fun startAvatarAnimations() {
        binding.pulsator.start()
        avatarAlphaAnim(binding.avatar01)
        avatarAlphaAnim(binding.avatar02)
        avatarAlphaAnim(binding.avatar03)
        avatarAlphaAnim(binding.avatar04)
        avatarAlphaAnim(binding.avatar05)
        avatarAlphaAnim(binding.avatar06)
    }

    private fun playMusicIfEnabled() {
        if (isMusicEnabled()) {
            prepareMusic()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing argument bundle gives an empty invite id and a video match.
        inviteId = arguments?.getString(INVITE_ID_KEY) ?: ""
        video = arguments?.getBoolean(MATCH_TYPE_KEY, true) ?: true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallInfo(event: CallNotificationEvent) {
        val audioCallInfo = event.audioCallInfo
        Logger.i("call info: $audioCallInfo")
        // Action types other than the ones listed fall through with no effect, but they are still
        // removed as sticky below.
        when (audioCallInfo.actionType) {
            SignalMessageConverter.AudioType.MATCH_SUCCESS.value,
            SignalMessageConverter.AudioType.INVITE_CALL.value,
            SignalMessageConverter.AudioType.VIDEO_INVITE_CALL.value,
            -> {
                // A successful match or an incoming call invite ends the matching screen by
                // finishing its activity.
                activity?.finish()
            }

            SignalMessageConverter.AudioType.MATCH_TIMEOUT.value -> {
                // When payment is enabled, the next onStart shows the dialog in place of a new
                // match request. Otherwise the dialog appears at once.
                matchViewModel.resetOrder()
                if (AppSettings.isPayEnabled) {
                    timeoutPending = true
                } else {
                    showTimeoutDialog()
                }
            }
        }
        // Removing the event as sticky keeps a later registration, for example from a new view,
        // from receiving the same event again.
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_user_matching,
            container,
            false
        )
        // Pairs with the unregister call in onDestroyView, so events reach the fragment only while
        // its view exists.
        EventBus.getDefault().register(this)
        // Resolves the match view model from the provider that fits the owner kind.
        matchViewModel = vita.with(VitaOwner.Multiple(this)).getViewModel<MatchViewModel>()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Drops pending avatar-animation starts so that they never touch a destroyed binding.
        handler.removeCallbacksAndMessages(null)
        stopMatching()
        stopMusic()
    }

    override fun onPause() {
        super.onPause()
        Logger.i("match on pause")
        pauseMusic()
    }

    override fun onResume() {
        super.onResume()
        Logger.i("match on resume")
        resumeMusic()
    }

    fun pauseMusic() {
        // Pauses only while playing. A null or already paused player is left as it is.
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
    }

    private fun resumeMusic() {
        // With the preference off, onResume never starts playback.
        if (!isMusicEnabled()) return

        mediaPlayer?.takeIf { !it.isPlaying }?.start()
    }

    override fun onStart() {
        super.onStart()
        Logger.i("match on start")
        // Every start requests a new match, so returning from the background sends the request
        // again. If a timeout arrived in the meantime, the flag is cleared and the timeout dialog
        // is shown instead.
        if (!timeoutPending) {
            requestMatch()
        } else {
            timeoutPending = false
            showTimeoutDialog()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindViews() {
        ImageUtils.loadImageIfContextPresent(
            context,
            binding.mineAvatar,
            UserSessionStore.getCurrentUser().avatarUrl
        )
        binding.stopMatch.setOnClickListener(this::onExitClick)
        // Authenticated users see an income text. For an unauthenticated video match the bottom
        // text starts empty until updatePriceHint fills it.
        binding.matchFeeHintBottom.text = when {
            video -> if (incomeEnabled) "视频速配通话收益3600金豆/分钟" else ""
            else -> if (incomeEnabled) "音频匹配通话收益2160金豆/分钟" else "音频匹配通话3000金豆/分钟"
        }
    }

    private fun showErrorDialog(message: String) {
        // An empty message falls back to a default text about needing at least three photos.
        val msg = message.ifEmpty { "你的资料不满足至少3张照片，不能进入匹配" }
        // The dialog cannot be cancelled, so OK is the only way out, and OK finishes the activity.
        CustomAlertDialog.Builder(requireContext())
            .setMessage(msg)
            .setCancelable(false)
            .setPositiveButton(R.string.imi_common_button_ok) { di, _ -> onConfirmExit(di) }
            .create()
            .show()
    }

    private fun onConfirmExit(di: DialogInterface) {
        di.dismiss()
        activity?.finish()
    }

    private fun showTimeoutDialog() {
        val message = if (video) {
            "你发起的视频速配超时，你可以换个时间再试试！"
        } else {
            "你发起的音频匹配超时，你可以换个时间再试试！"
        }
        // The timeout path does not stop the animations or the music, so both keep running behind
        // this dialog. Retry sends a new request, and exit finishes the activity.
        CustomAlertDialog.Builder(requireContext())
            .setTitle("提示")
            .setMessage(message)
            .setNegativeButton("重新发起") { di, _ -> onRetryMatch(di) }
            .setPositiveButton("退出") { di, _ -> onTimeoutExit(di) }
            .create()
            .show()
    }

    private fun onTimeoutExit(di: DialogInterface) {
        activity?.finish()
    }

    private fun onRetryMatch(di: DialogInterface?) {
        requestMatch()
        if (di != null) {
            di.dismiss()
        }
    }

    private fun prepareMusic() {
        // The completion listener restarts playback so that the track loops. The error listener
        // releases the failed player.
        mediaPlayer = MediaPlayer.create(context, R.raw.matching).apply {
            setOnPreparedListener { this@MatchingFragment.onMusicPrepared(it) }
            setOnCompletionListener { this@MatchingFragment.onMusicCompleted(it) }
            setOnErrorListener { mp, what, extra -> this@MatchingFragment.onMusicError(mp, what, extra) }
        }
    }

    fun playMusic() {
        if (mediaPlayer == null) {
            prepareMusic()
        } else {
            resumeMusic()
        }
    }

    private fun onMusicPrepared(it: MediaPlayer) {
        it.start()
    }

    private fun onMusicCompleted(it: MediaPlayer) {
        // start on a player that has already been released can throw. The exception is swallowed,
        // so the loop simply ends.
        try {
            it.start()
        } catch (e: Exception) {
        }
    }

    /**
     * Clears the field only if it still holds this player, so a newer player is kept. Returning
     * false makes MediaPlayer call the completion listener next, whose start on the released
     * player throws and is caught.
     */
    private fun onMusicError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        mp.release()
        if (mediaPlayer === mp) {
            mediaPlayer = null
        }
        return false
    }

    private fun stopMusic() {
        Logger.i("stopMusic")
        // stop is called before release. Clearing the field means later pause, resume and
        // playMusic calls see no player.
        mediaPlayer?.let {
            it.stop()
            it.release()
            mediaPlayer = null
        }
    }

    private fun isMusicEnabled(): Boolean {
        // Music is on unless the preference has been set to false.
        return sharedPreferences.getBoolean("match_music", true)
    }

    /**
     * Requests a match of the current type.
     */
    private fun requestMatch() {
        // onStart and onRetryMatch both send their requests through here. The video flag selects
        // the match type.
        matchViewModel.startMatch(video)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefuseDirectCall(event: AnswerDirectCallWhenMatching) {
        activity?.finish()
    }

    private fun animateAvatarAlpha(view: View) {
        // Alpha moves 0 → 1 → 0.5 → 0 over 3500 ms, then plays backward and forward forever. The
        // view becomes visible when the first run begins.
        val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f, 0.5f, 0f)
        avatarAnims.add(animator)
        animator?.apply {
            duration = 3500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = Animation.INFINITE
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    view.visibility = View.VISIBLE
                }
            })
            start()
        }
    }

    private fun avatarAlphaAnim(view: View) {
        // The delay is 4000 ms plus 0–1999 ms, so the six avatars appear at staggered times
        // between 4 and 6 seconds.
        handler.postDelayed({
            animateAvatarAlpha(view)
        }, 4000 + Random().nextInt(2000).toLong())
    }

    /**
     * Sets the exit flag, stops the music and tells the view model to cancel the match of the
     * current type before leaving.
     */
    fun onExitClick(view: View?) {
        cancelled = true
        cancelMatch()
        activity?.finish()
    }

    private fun cancelMatch() {
        stopMusic()
        matchViewModel.cancelMatch(video)
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    private fun stopMatching() {
        // Stops the countdown, the pulsator and the running avatar fades but not the music, so
        // callers stop the music separately.
        cancelCountDown()
        binding.pulsator.stop()
        for (anim in avatarAnims) {
            anim.cancel()
        }
    }

    companion object {
        const val MATCH_TYPE_KEY = "match_type"
        private const val INVITE_ID_KEY = "invite_id"

        /**
         * Sets both arguments that onAttach later reads back.
         */
        fun newInstance(inviteId: String, video: Boolean): MatchingFragment {
            val fragment = MatchingFragment()
            val args = Bundle()
            args.putString(INVITE_ID_KEY, inviteId)
            args.putBoolean(MATCH_TYPE_KEY, video)
            fragment.arguments = args
            return fragment
        }
    }
}
