/*
 * Chat room input bar that switches between a text field and a hold-to-talk voice area, and hands
 * finished text and audio to a ChatRoomListenerAdapter set by the host. Text input tracks one
 * pending mention at a time: startMention inserts an "@nickname " prefix and stores the target,
 * the delete key removes that prefix as a unit, and sendText sends the stored id and nickname with
 * the message. Voice input runs on touch events: press starts the recorder and a 60-second
 * countdown, dragging past a fifth of the screen height marks the take cancelled, and release or
 * countdown expiry calls finishVoiceRecording. The countdown timer also serves as the "recording
 * in progress" flag, so finishing a second time does nothing.
 */
package com.welvidor.rongim.widget.input

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import app.databinding.ViewChatRoomInputBinding
import app.im.listener.ChatRoomListenerAdapter
import app.util.AudioRecorderUtil
import app.util.Logger
import app.util.ScreenUtils
import app.util.StorageUtil
import app.util.ToastUtils
import com.welvidor.natives.ivp.chatroom.ui.IMEmotionView
import com.welvidor.rongim.R
import com.welvidor.rongim.message.parse.ExtraUserInfo
import com.welvidor.rongim.redpacket.send.RedPacketActivity
import keyboard.KeyboardUtils
import kotlin.math.abs

class ChatRoomInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewChatRoomInputBinding

    private lateinit var ivEmotion: ImageView

    private lateinit var editText: EditText

    private var imListener: ChatRoomListenerAdapter? = null
    /**
     * Set by updateRecordHint(RECORDING) while the drag is past slideThreshold, and read on
     * release to discard the take instead of sending it.
     */
    private var cancelled: Boolean = false
    /**
     * Whole seconds since the press, counted by the countdown's onTick; reset to 0 whenever a
     * recording ends.
     */
    private var elapsedSeconds = 0
    /**
     * Non-null only while a recording runs; cancelCountDown nulls it, and finishVoiceRecording
     * returns at once when it is null.
     */
    private var countDownTimer: CountDownTimer? = null
    private var mentionActive = false // 当前正在输入的内容处于 [昵称 + 空格] 形式
    private var startY: Int = 0
    /**
     * Current touch y minus startY; an upward drag gives a negative value, so only its absolute
     * size is compared.
     */
    private var offsetY: Int = 0
    private var emotionPanel: IMEmotionView? = null
    private var voiceRecorder = AudioRecorderUtil(context, "im_temp_voice")
    /**
     * For example, a 2000 px tall screen gives 400, so a drag of more than 400 px in either
     * direction marks the take cancelled.
     */
    private val slideThreshold = ScreenUtils.getScreenHeight(context) / 5
    /**
     * Holds the inverse of the argument last passed to setVoiceMode; onVoiceTouch ignores touches
     * while it is true.
     */
    private var voiceMode = true

    private val handler = Handler()
    private val amplitudeTicker = AmplitudeTicker(context, this)

    init {
        initViews()
    }

    val edit: EditText
        get() = editText

    val emotionView: ImageView
        get() = ivEmotion

    @SuppressLint("ClickableViewAccessibility")
    private fun initClickEvent() {
        binding.mainInput.run {
            imInputVoice.setOnClickListener(::onVoiceButtonClick)
            imInputKeyboard.setOnClickListener(::onTextModeClick)
            imInputSend.setOnClickListener(::onSendClick)
            voiceTouchArea.setOnTouchListener(::onVoiceTouch)
        }

        binding.run {
            imInputRedPacket.setOnClickListener(::onRedPacketClick)
            imInputMedia.setOnClickListener(::onOtherClick)
            imInputMember.setOnClickListener {
                ARouter.getInstance().build("/app/activity/member")
                    .navigation()
            }
        }
    }

    fun setOnIMInputListener(onIMInputListener: ChatRoomListenerAdapter) {
        imListener = onIMInputListener
    }

    private val maxRecordSeconds = 60 // 录制最大时长，单位：秒

    private var mentionPrefix = "" // "@" + 要"@"人的呢称 + " "，如："@测试人员 "
    private var mentionUserId = "0"
    private var mentionNickname = ""

    fun isCursorAtMention(): Boolean {
        val start = editText.selectionStart
        if (start != editText.selectionEnd) {
            return false
        }
        val text = editText.text.toString()
        if (!text.contains(mentionPrefix)) {
            return false
        }
        val index = text.indexOf(mentionPrefix) + mentionPrefix.length
        return if (mentionActive) editText.selectionEnd == index else false
    }

    /**
     * Removes only the first occurrence of the given text; null or empty input changes nothing.
     */
    fun deleteMention(mentionText: CharSequence?) {
        if (mentionText == null || mentionText.isEmpty()) {
            return
        }
        val text = editText.text
        if (text.contains(mentionText)) {
            val indexOf = text.indexOf(mentionText.toString())
            editText.text.delete(indexOf, indexOf + mentionText.length)
        }
    }

    /**
     * Id "0" means no mention target; sendText always passes these fields, so it resets them after
     * every send.
     */
    fun resetMentionState() {
        mentionActive = false
        mentionPrefix = ""
        mentionUserId = "0"
        mentionNickname = ""
    }

    fun initViews() {
        // Attaches the inflated layout to this view; it has to come first because ivEmotion and
        // editText are taken from the binding.
        binding = ViewChatRoomInputBinding.inflate(LayoutInflater.from(context), this, true)

        ivEmotion = binding.imInputEmoji
        editText = binding.mainInput.imInputEdit
        initClickEvent()

        editText.run {
            setOnEditorActionListener { _, actionId, event -> onEditorAction(actionId, event) }
            setOnKeyListener { _, keyCode, event -> onEditorKey(keyCode, event) }
        }
    }

    /**
     * Inserts at selectionStart without replacing any selected text.
     */
    fun insertText(insertText: CharSequence?) {
        val index: Int = editText.selectionStart
        editText.text.insert(index, insertText)
    }

    /**
     * Ignored while another mention is pending. A null nickname yields the prefix "@ ".
     */
    fun startMention(senderInfo: ExtraUserInfo) {
        if (mentionActive) return
        mentionActive = true
        mentionNickname = senderInfo.nickname ?: ""
        mentionPrefix = "@$mentionNickname "
        mentionUserId = senderInfo.userId
        setVoiceMode(false)
        KeyboardUtils.showKeyboard(edit)
        insertText(mentionPrefix)
    }

    /**
     * Runs on ACTION_CANCEL: stops the recorder and resets the UI without sending anything.
     */
    private fun cancelVoiceRecording() {
        updateRecordHint(RecordStatus.END)
        voiceRecorder.stop()
        elapsedSeconds = 0
        cancelCountDown()
        setRecordingVisible(false)
    }

    private fun startVoiceRecording() {
        imListener?.onRecordStop()
        // Clears a cancel flag left over from the previous take's drag.
        cancelled = false
        updateRecordHint(RecordStatus.START)
        voiceRecorder.start()
        startRecordCountDown()
        setRecordingVisible(true)
    }

    private fun finishVoiceRecording() {
        if (countDownTimer == null) return
        updateRecordHint(RecordStatus.END)
        voiceRecorder.stop()
        val duration = voiceRecorder.getDuration()
        var sendVoiceMessage = true
        // Takes shorter than 1 are discarded with a toast; otherwise a cancelled take is
        // discarded, and only the remaining case is sent.
        if (duration < 1) {
            ToastUtils.showShort("录音过短，请重试")
            sendVoiceMessage = false
            discardVoiceRecording()
        } else if (cancelled) {
            ToastUtils.showShort("已取消")
            discardVoiceRecording()
            sendVoiceMessage = false
        } else {
            Logger.i("录制成功")
        }

        if (sendVoiceMessage) {
            // Nothing is sent when the recorder reports no file path.
            voiceRecorder.getFilePath()?.run {
                imListener?.sendAudioMessage(this, duration)
            }
        }
        elapsedSeconds = 0
        cancelCountDown()
        setRecordingVisible(false)
    }

    fun setVoiceMode(isVoiceInputMode: Boolean) {
        voiceMode = !isVoiceInputMode
        binding.mainInput.run {
            imInputEdit.visibility = if (isVoiceInputMode) View.GONE else View.VISIBLE
            voiceHint.visibility = if (isVoiceInputMode) View.VISIBLE else View.GONE
            // Child 1 of the switcher is shown in voice mode, child 0 otherwise.
            binding.mainInput.inputSwitcher.displayedChild = if (isVoiceInputMode) 1 else 0
        }
    }

    fun discardVoiceRecording() {
        voiceRecorder.discard()
    }

    private fun sendText() {
        val text = editText.text
        // True when the prefix is present and its last occurrence ends the trimmed text. Example:
        // "hi @Ann " trims to length 7, and 7 - (5 - 1) = 3 matches lastIndexOf 3; for "@Ann
        // hello" the result is 10 - 4 = 6, not 0, so the text is sent unchanged.
        val isMentionText =
            text.contains(mentionPrefix) && (text.lastIndexOf(mentionPrefix) == text.trim().length - (mentionPrefix.length - 1))

        val chatContent = if (isMentionText) {
            // Replace removes every occurrence of the prefix, not just the trailing one.
            editText.text.toString().trim().replace(mentionPrefix, "")
        } else {
            editText.text.toString().trim()
        }
        // Empty content shows a toast and leaves the field as it is, but the mention state is
        // reset in both branches.
        if (chatContent.isEmpty()) {
            ToastUtils.showShortRes(R.string.imi_const_tip_talk_msg_notempty)
        } else {
            imListener?.onSendChatRoomMessage(chatContent, mentionUserId, mentionNickname)
            editText.setText("")
        }
        resetMentionState()
    }

    private fun startRecordCountDown() {
        // 60,000 ms in total with a tick every 1,000 ms.
        countDownTimer = object : CountDownTimer(
            (maxRecordSeconds * 1_000).toLong(),
            1_000
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // Skips the tick CountDownTimer fires right at start (about 60,000 ms left), so
                // elapsedSeconds counts completed seconds.
                if (millisUntilFinished > (maxRecordSeconds - 1) * 1_000) {
                    return
                }
                elapsedSeconds++

                val remainSeconds =
                    maxRecordSeconds - elapsedSeconds
                // Example: at elapsedSeconds 55 the remainder is 5, so the icon hides and the
                // near-end hint shows at 14sp; before that the elapsed time shows at 18sp.
                if (remainSeconds <= 5) {
                    binding.mainInput.recordingIcon.visibility = View.GONE
                    binding.mainInput.recordingTime.run {
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        text = context.getString(R.string.recording_near_end_hint, remainSeconds)
                    }
                } else {
                    binding.mainInput.recordingIcon.visibility = View.VISIBLE
                    binding.mainInput.recordingTime.run {
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                        text = context.getString(R.string.recording_hint, elapsedSeconds)
                    }
                }
            }

            override fun onFinish() {
                // When time runs out, the take is finished exactly as if the finger had been
                // lifted.
                finishVoiceRecording()
            }
        }
        countDownTimer?.start()
    }

    /**
     * Each run reads the recorder's max amplitude and, when it is above 1, calls onRecordTick on
     * the UI thread; it then reposts itself on the view's handler every 1,000 ms whatever the
     * amplitude.
     */
    private class AmplitudeTicker(
        private val context: Context,
        private val view: ChatRoomInputView
    ) : Runnable {
        override fun run() {
            val activity = context as Activity?
            val recorder = view.voiceRecorder.getRecorder()
            val ratio = recorder?.maxAmplitude ?: 0
            Logger.i("ratio: $ratio")
            if (ratio > 1) {
                activity?.runOnUiThread {
                    runRecordTick(view)
                }
            }
            view.handler.postDelayed(this, 1_000)
        }

        private fun runRecordTick(view: ChatRoomInputView) {
            view.onRecordTick()
        }
    }

    /**
     * START shows the recording layout; RECORDING compares the drag to slideThreshold and sets
     * cancelled accordingly; END restores the default hint, hides the layout and clears the time
     * text.
     */
    private fun updateRecordHint(status: RecordStatus) {
        when (status) {
            RecordStatus.START -> {
                binding.mainInput.voiceHint.text = "手指上滑，取消语音"
                binding.mainInput.recordingLayout.visibility = View.VISIBLE
            }
            RecordStatus.RECORDING -> {
                if (abs(offsetY) > slideThreshold) {
                    binding.mainInput.voiceHint.text = "手指松开，取消发送"
                    cancelled = true
                } else {
                    binding.mainInput.voiceHint.text = "手指上滑，取消语音"
                    cancelled = false
                }
            }
            RecordStatus.END -> {
                binding.mainInput.apply {
                    voiceHint.text = context.getString(R.string.voice_hint)
                    recordingLayout.visibility = View.GONE
                    recordingTime.text = ""
                }
            }
        }
    }

    /**
     * Increments the same counter as the countdown; past 8 it removes the ticker's callbacks and
     * finishes the take.
     */
    private fun onRecordTick() {
        elapsedSeconds++
        if (elapsedSeconds > 8) {
            Logger.w("beyond max duration")
            ToastUtils.showShort("过长")
            handler.removeCallbacksAndMessages(amplitudeTicker)
            finishVoiceRecording()
            return
        }

        binding.mainInput.recordingTime.text = elapsedSeconds.toString()
    }

    fun onVoiceButtonClick(view: View) {
        imListener?.onRecordStart()
    }

    fun onTextModeClick(view: View) {
        setVoiceMode(false)
    }

    fun onSendClick(view: View) {
        sendText()
    }

    /**
     * Always consumes the event. Without a recorder file path nothing starts: a toast appears if
     * storage is unavailable, otherwise an error is logged.
     */
    fun onVoiceTouch(view: View, event: MotionEvent): Boolean {
        if (voiceMode) {
            super.onTouchEvent(event)
            return true
        }

        if (voiceRecorder.getFilePath() == null) {
            if (StorageUtil.isStorageAvailable(context)) {
                Logger.e("cache dir null")
            } else {
                ToastUtils.showShort("存储空间不足")
            }
            super.onTouchEvent(event)
            return true
        }

        // Down starts recording, move updates the drag offset and hint, up finishes the take, and
        // cancel drops it.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = event.y.toInt()
                startVoiceRecording()
            }
            MotionEvent.ACTION_MOVE -> {
                offsetY = event.y.toInt() - startY
                onRecordingMove()
            }
            MotionEvent.ACTION_UP -> {
                finishVoiceRecording()
            }
            MotionEvent.ACTION_CANCEL -> {
                cancelVoiceRecording()
            }
        }
        return true
    }

    fun onRedPacketClick(view: View) {
        RedPacketActivity.start(context)
    }

    fun onOtherClick(view: View) {
        imListener?.onStop()
    }

    fun onEditorAction(actionId: Int, event: KeyEvent?): Boolean {
        // Only the IME send action is consumed; other actions go to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendText()
            return true
        }
        return false
    }

    /**
     * On delete with the caret right after the prefix, the whole prefix is removed and the key
     * consumed so no extra character is deleted. If the prefix has been edited away, the mention
     * is dropped but the delete proceeds normally.
     */
    fun onEditorKey(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (isCursorAtMention()) {
                deleteMention(mentionPrefix)
                resetMentionState()
                return true
            }
            val text = editText.text
            if (!text.contains(mentionPrefix)) {
                resetMentionState()
            }
        }
        return false
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
        // Nulling the timer marks that no recording is in progress.
        countDownTimer = null
    }

    private fun onRecordingMove() {
        updateRecordHint(RecordStatus.RECORDING)
    }

    private fun setRecordingVisible(visible: Boolean) {
    }

    fun setEmotionPanel(emotionView: IMEmotionView) {
        // Only stores the reference.
        this.emotionPanel = emotionView
    }
}
