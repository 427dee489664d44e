/*
 * Chat input bar that combines text entry, hold-to-record voice messages, and media, call and gift
 * buttons, and hands every user action to a ChatRoomListener. setOnIMInputListener must run first,
 * because it stores the listener and inflates the layout that every other method reads through the
 * lateinit binding and editText. Recording is driven by touches on the record button: down starts
 * the recorder and a 60-second CountDownTimer, moves update the cancel state from the vertical
 * drag, and up or cancel stops it. A non-null countDownTimer marks a recording in progress;
 * countInt, isCancel and y are shared between the touch handler, the timer and the UI updates.
 */
package com.welvidor.rongim.widget.input

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.auth.NetworkState
import app.chat.ui.ChatLimitToast
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import com.welvidor.natives.ivp.chatroom.ui.IMEmotionView
import com.welvidor.rongim.R
import com.welvidor.rongim.util.showCallEntry
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ImInputBaseBinding
import app.im.ImIdentityHelper
import input.BaseInputView
import app.im.listener.ChatRoomListener
import javax.inject.Inject
import kotlin.math.abs
import observer.InputViewHost
import app.util.AudioRecorderUtil
import app.util.Logger
import app.util.ScreenUtils
import app.util.StorageUtil
import app.util.ToastUtils
import util.noFastClick

@AndroidEntryPoint
class IMInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Hilt_IMInputView(context, attrs, defStyleAttr), InputViewHost, LifecycleObserver {

    /**
     * Assigned only in initViews, so reading it before setOnIMInputListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ImInputBaseBinding

    private lateinit var ivEmotion: ImageView

    private lateinit var editText: EditText

    private var listener: ChatRoomListener? = null

    /**
     * Recomputed on every move in updateRecordUi, reset in startRecording, and read by
     * finishRecording to discard rather than send.
     */
    private var isCancel = false // 标记是否取消录音

    /**
     * Elapsed-tick counter advanced by both the countdown's onTick and onRecordTick;
     * finishRecording and cancelRecord reset it to 0.
     */
    private var countInt = 0

    @Inject
    lateinit var authController: NetworkState

    @Inject
    lateinit var userData: UserInMemoryDatasource

    // 倒计时
    private var countDownTimer: CountDownTimer? = null

    /**
     * Touch y at ACTION_DOWN; y below holds the current offset from it in pixels, which is
     * negative when the finger moves up.
     */
    private var startY = 0
    private var y = 0

    private var emotionPanel: IMEmotionView? = null

    private val voiceRecorder = AudioRecorderUtil(context, "im_temp_voice")
    /**
     * One fifth of the screen width, compared with abs(y); on a 1080 px wide screen a drag beyond
     * 216 px in either direction marks the recording as cancelled.
     */
    private val slideCancelDistance = ScreenUtils.getScreenWidth(context) / 5

    /**
     * True for open input text panel.
     */
    private var isTextInputOpen = true

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Read once at construction; a later identity change does not affect the call lock.
     */
    private val videoCallEnabled = ImIdentityHelper.isCurrentUserAlias()

    /**
     * The four price fields are passed unchanged to showCallEntry on each call click; the setters
     * below replace them.
     */
    private var audioPrice: Int = 3000

    private var videoCallEntryPrice = ""

    private var audioCallEntryPrice = ""

    private var videoPrice: Int = 5000

    /**
     * Reposts itself every 1000 ms on handler once it is posted.
     */
    private val audioRecorderTask: Runnable = AudioRecordRunnable(context, this)

    private val RECORD_MAX_SEC = 60

    fun getEdit() = editText

    fun getEmotionView() = ivEmotion

    @SuppressLint("ClickableViewAccessibility")
    private fun initClickEvent() {
        binding.mainInput.imInputMore.setOnClickListener(::onMoreClick)
        binding.mainInput.imInputVoice.setOnClickListener(::onVoiceToggleClick)
        binding.mainInput.imInputSend.setOnClickListener(::onSendClick)
        binding.mainInput.voiceRecordButton.setOnTouchListener(::onRecordTouch)
    }

    /**
     * Returns true in every branch, so the button consumes the whole gesture. Note that
     * super.onTouchEvent is this input view's inherited handler, not the button's.
     */
    fun onRecordTouch(v: View, evt: MotionEvent): Boolean {
        if (isTextInputOpen) {
            // Text panel opened, record behavior is same with a normal button.
            super.onTouchEvent(evt)
        } else {
            // Voice panel opened, record behavior act just like a recorder.
            val file = voiceRecorder.getFilePath()
            // Without a target file there is nothing to record into; a storage shortage gets a
            // toast, and any other cause is only logged.
            if (file == null) {
                if (!StorageUtil.hasEnoughStorage(getContext())) {
                    ToastUtils.showToast("存储空间不足")
                } else {
                    Logger.error("cache dir null")
                }
                super.onTouchEvent(evt)
                return true
            }
            when (evt.action) {
                MotionEvent.ACTION_DOWN -> {
                    startY = evt.y.toInt()
                    startRecording()
                }
                MotionEvent.ACTION_MOVE -> {
                    // Example: down at 800 and a move to 500 give y = -300, which exceeds a 216 px
                    // slideCancelDistance.
                    y = evt.y.toInt() - startY
                    markRecording()
                }
                MotionEvent.ACTION_UP -> finishRecording()
                MotionEvent.ACTION_CANCEL -> cancelRecord()
            }
        }
        return true
    }

    /**
     * When both users share an auth type, gifting is refused with a toast; otherwise the
     * listener's onCancel is called.
     */
    fun onGiftClick(sameAuthType: Boolean, view: View) {
        if (sameAuthType) {
            ChatLimitToast.showGiftNotSupported(context)
        } else {
            listener?.onCancel()
        }
    }

    fun dismissPopup(popupWindow: PopupWindow) {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    /**
     * A 60000 ms countdown ticking every 1000 ms; it is replaced, not reused, on each recording.
     */
    fun startRecordTimer() {
        countDownTimer = object : CountDownTimer((RECORD_MAX_SEC * 1000).toLong(), 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // Skips any tick reported with more than 59000 ms left, such as the one delivered
                // right after start, so counting begins about one second in.
                if (millisUntilFinished > (RECORD_MAX_SEC - 1) * 1000) return

                countInt += 1
                val seconds = RECORD_MAX_SEC - countInt

                // Example: countInt 54 gives seconds 6, so the elapsed count is shown; countInt 55
                // gives seconds 5, so the near-end hint with the remaining seconds is shown in
                // smaller text.
                if (seconds > 5) {
                    binding.mainInput.recordingCountdown.visibility = VISIBLE
                    binding.mainInput.recordingHint.apply {
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                        text = context.getString(R.string.recording_hint, countInt)
                    }
                } else {
                    binding.mainInput.recordingCountdown.visibility = GONE
                    binding.mainInput.recordingHint.apply {
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        text = context.getString(R.string.recording_near_end_hint, seconds)
                    }
                }
            }

            override fun onFinish() {
                // Sends the recording and nulls the timer, so the later ACTION_UP returns early in
                // finishRecording.
                finishRecording()
            }
        }
        countDownTimer?.start()
    }

    /**
     * RECORDING re-evaluates the drag on every move, so sliding back within the distance clears
     * isCancel again and the recording will be sent.
     */
    fun updateRecordUi(status: RecordStatus) {
        when (status) {
            RecordStatus.START -> {
                binding.mainInput.voiceHint.text = "手指上滑，取消语音"
                binding.mainInput.recordingIndicator.visibility = VISIBLE
            }
            RecordStatus.RECORDING -> {
                if (abs(y) > slideCancelDistance) {
                    binding.mainInput.voiceHint.text = "手指松开，取消发送"
                    isCancel = true
                } else {
                    binding.mainInput.voiceHint.text = "手指上滑，取消语音"
                    isCancel = false
                }
            }
            RecordStatus.END -> {
                binding.mainInput.voiceHint.text = context.getString(R.string.voice_hint)
                binding.mainInput.recordingIndicator.visibility = GONE
                binding.mainInput.recordingHint.text = ""
            }
            else -> {
                // NOOP
            }
        }

    }

    // Counts record ticks and stops recording once the count exceeds the limit.
    fun onRecordTick() {
        // Increments the same countInt that the countdown advances; when it reaches 9 the
        // recording is stopped and finished.
        countInt++
        if (countInt > 8) {
            Logger.debug("beyond max duration")
            ToastUtils.showToast("过长")
            handler.removeCallbacksAndMessages(audioRecorderTask)
            finishRecording()
            return
        }
        binding.mainInput.recordingHint.text = countInt.toString()
    }

    /**
     * Precondition for the other public methods, because initViews inflates the layout here; each
     * call inflates and attaches the layout again.
     */
    fun setOnIMInputListener(onIMInputListener: ChatRoomListener) {
        this.listener = onIMInputListener
        initViews()
    }

    fun initViews() {
        val layoutInflater = LayoutInflater.from(context)
        // attachToParent is true, so the inflated views become children of this view.
        binding = ImInputBaseBinding.inflate(layoutInflater, this, true)
        ivEmotion = binding.imInputEmoji
        editText = binding.mainInput.imInputEdit
        initClickEvent()
        editText.setOnEditorActionListener(::onEditorAction)
    }

    fun insertText(text: CharSequence?) {
        val start: Int = editText.selectionStart
        editText.text.insert(start, text)
    }

    /**
     * Stops the recorder and resets state without sending or discarding; nulling the timer makes a
     * following finishRecording return at once.
     */
    fun cancelRecord() {
        updateRecordUi(RecordStatus.END)
        voiceRecorder.stop()
        countInt = 0
        cancelTimer()
    }

    fun markRecording() {
        updateRecordUi(RecordStatus.RECORDING)
    }

    fun startRecording() {
        // The listener is notified before the recorder starts, and isCancel is cleared so a
        // previous drag cannot cancel this recording.
        listener?.onRecordStop()
        isCancel = false
        updateRecordUi(RecordStatus.START)
        voiceRecorder.start()
        startRecordTimer()
    }

    fun finishRecording() {
        // A recording already finished (by the 60 s timer) is not sent again on release.
        if (countDownTimer == null) return
        updateRecordUi(RecordStatus.END)
        voiceRecorder.stop()
        val duration = voiceRecorder.getDuration()
        // A duration under 1 as reported by the recorder, such as 0, counts as too short and the
        // file is discarded; the length check takes priority over a cancel drag.
        if (duration < 1) {
            ToastUtils.showToast("录音过短，请重试")
            discardRecord()
        } else if (isCancel) {
            ToastUtils.showToast("已取消")
            discardRecord()
        } else {
            Logger.info("录制成功")
            val filePath = voiceRecorder.getFilePath()
            // Nothing is sent when the recorder reports no file path.
            filePath?.let { listener?.sendAudioMessage(filePath, duration) }
        }
        countInt = 0
        cancelTimer()
    }

    /**
     * Switch the input mode between voice and text.
     *
     * @param isVoice True for voice, false for text.
     */
    fun switchInputMode(isVoice: Boolean) {
        // Child 1 of the switcher is the voice layout and child 0 the text layout; the edit field
        // and voice hint visibilities follow the same flag.
        isTextInputOpen = !isVoice
        binding.mainInput.imInputEdit.visibility = if (isVoice) GONE else VISIBLE
        binding.mainInput.voiceHint.visibility = if (isVoice) VISIBLE else GONE
        binding.mainInput.inputSwitcher.displayedChild = if (isVoice) 1 else 0
    }

    fun replaceText(text: CharSequence?) {
        editText.text.clear()
        insertText(text)
    }

    fun setAudioPrice(price: Int) {
        Logger.info("video price: $price")
        this.audioPrice = price
    }

    fun setVideoCallEntryPrice(priceString: String) {
        Logger.info("update video call entry price: $priceString")
        this.videoCallEntryPrice = priceString
    }

    fun setVideoPrice(price: Int) {
        Logger.info("video price: $price")
        this.videoPrice = price
    }

    fun setAudioCallEntryPrice(priceString: String) {
        this.audioCallEntryPrice = priceString
    }

    /**
     * Whitespace-only input trims to empty and only shows a toast; otherwise the trimmed text is
     * sent and the field is cleared.
     */
    fun sendText() {
        val content = editText.text.toString().trim()
        if (content.isEmpty()) {
            ToastUtils.showToast(R.string.imi_const_tip_talk_msg_notempty)
        } else {
            listener?.sendTextMessage(content)
            editText.setText("")
        }
    }

    /**
     * Sets new click listeners on each call, capturing this coupleLevel and target. Example:
     * coupleLevel 0 shows the media lock, and shows the call lock only if videoCallEnabled.
     */
    fun setActionLimitParams(coupleLevel: Int, target: IMUser) {
        val mediaLimited = coupleLevel < 1
        binding.imInputMediaLock.visibility = if (mediaLimited) VISIBLE else GONE
        binding.imInputMedia.setOnClickListener {
            onMediaClick(mediaLimited, it)
        }

        val lowVideoCallIntimacy = videoCallEnabled && coupleLevel < 1
        binding.imInputCallLock.visibility = if (lowVideoCallIntimacy) VISIBLE else GONE
        binding.imInputCall.setOnClickListener {
            onCallClick(coupleLevel, target, it)
        }

        // 礼物
        val sameAuthType = ImIdentityHelper.isSameAuthType(target)
        Logger.info("$target, $sameAuthType")
        // The gift lock is shown exactly when onGiftClick will refuse, that is when the auth types
        // match.
        binding.imInputGiftLock.visibility = if (!sameAuthType) GONE else VISIBLE
        binding.imInputGift.setOnClickListener {
            onGiftClick(sameAuthType, it)
        }
    }

    fun onMediaClick(mediaLimited: Boolean, view: View) {
        // noFastClick wraps the action; a coupleLevel below 1 only shows a toast, and otherwise
        // the listener's onStop is called.
        noFastClick(view) {
            if (mediaLimited) {
                ToastUtils.showToast("亲密等级低于1级暂无法使用")
            } else {
                listener?.onStop()
            }
        }
    }

    fun onCallClick(
        coupleLevel: Int,
        target: IMUser,
        view: View,
    ) {
        noFastClick(view) {

            // Connection state is read at click time, and the two lambdas let the call entry route
            // its actions back to the listener's onRelease and onStart.
            showCallEntry(
                view,
                coupleLevel,
                target.imUserId,
                authController.isConnected(),
                audioPrice,
                audioCallEntryPrice,
                videoPrice,
                videoCallEntryPrice,
                {
                    listener?.onRelease()
                },
                {
                    listener?.onStart()
                },
            )
        }
    }

    /**
     * Shows a popup above the call button and closes it after 3000 ms.
     */
    @SuppressLint("InflateParams")
    fun showCoupleCallBenefit() {
        val layoutInflater = LayoutInflater.from(context)
        val contentView = layoutInflater.inflate(R.layout.pop_couple_call_benefit, null)
        val popupWindow =
            PopupWindow(
                contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        popupWindow.isOutsideTouchable = true
        popupWindow.showAsDropDown(
            binding.imInputCall,
            -ScreenUtils.dp2px(context, 14f),
            -ScreenUtils.getViewHeight(contentView) - ScreenUtils.getViewHeight(binding.imInputCall)
        )
        handler.postDelayed({
            // dismissPopup checks isShowing, so a popup already closed by an outside touch is
            // skipped.
            dismissPopup(popupWindow)
        }, 3000)
    }

    fun onMoreClick(view: View) {
        listener?.onRecordStart()
    }

    fun onVoiceToggleClick(v: View) {
        // Always switches to text mode, whichever mode is current.
        switchInputMode(false)
    }

    fun onSendClick(v: View) {
        sendText()
    }

    /**
     * Only IME_ACTION_SEND is consumed; other editor actions return false and keep their default
     * handling.
     */
    fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendText()
            true
        } else {
            false
        }
    }

    fun showVoiceLayer() {
        binding.mainInput.inputSwitcher.visibility = VISIBLE
    }

    fun hideVoiceLayer() {
        binding.mainInput.inputSwitcher.visibility = GONE
    }

    fun setEmotionPanel(emotionView: IMEmotionView) {
        emotionPanel = emotionView
    }

    /**
     * Nulling the timer is what marks the recording as finished for finishRecording.
     */
    fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun discardRecord() {
        voiceRecorder.discard()
    }

    // Listen to life cycle events.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // A null token removes every pending post on this handler, including the popup dismissal
        // and the amplitude runnable.
        handler.removeCallbacksAndMessages(null)
        cancelTimer()
        voiceRecorder.stop()
    }

    // Monitor audio volume while recording
    // Only used to obtain the sound amplitude to calculate the recording time.
    private class AudioRecordRunnable(
        val context: Context,
        val view: IMInputView,
    ) : Runnable {

        /**
         * Casts context to Activity, so it throws ClassCastException when the view was created
         * with a non-Activity context.
         */
        override fun run() {
            val activity: Activity = context as Activity
            val tmpRatio = view.voiceRecorder.getRecorder()?.maxAmplitude ?: 0
            Logger.info("ratio: $tmpRatio")
            // Only an amplitude above 1 counts as a tick, and the tick is delivered on the UI
            // thread because onRecordTick updates views.
            if (tmpRatio > 1 && activity != null) {
                activity.runOnUiThread { notifyRecordTick(view) }
            }
            // Reposts unconditionally, so it keeps running until the handler's callbacks are
            // removed.
            view.handler.postDelayed(this, 1000) // A same interval with timer
        }

        private fun notifyRecordTick(view: IMInputView) {
            view.onRecordTick()
        }
    }
}
