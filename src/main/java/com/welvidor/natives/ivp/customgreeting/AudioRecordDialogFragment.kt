/*
 * Lets the user record a voice greeting by holding a button, then play it back, retake it or
 * submit it for upload. Touch events drive AudioRecorderUtil while a one-second Timer counts
 * recordSeconds. Releasing the button switches mode to PLAY, and from then on the same button
 * toggles a MediaPlayer over the recorded file. Submitting creates a CosUploader once and asks the
 * view model for a credential; the observed credential then initialises the uploader and starts
 * the upload. On success the listener passes the recorded length to the host activity and closes
 * the dialog.
 */
package com.welvidor.natives.ivp.customgreeting

import android.annotation.SuppressLint
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.auth.AudioCredentialViewModel
import ui.base.BaseDialogFragment
import app.greeting.CosInfo
import app.im.UserSessionStore
import databinding.DialogAudioRecordBinding
import app.util.AudioRecorderUtil
import app.util.Logger
import app.util.Seconds
import app.util.StorageUtil
import app.util.ToastUtils
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.data.WMMediaType
import com.welvidor.ivp.core.util.SpanUtils
import com.welvidor.natives.ivp.R
import cos.CosUploader
import cos.WmResBucket
import java.util.Timer
import java.util.TimerTask

/**
 * 录音 Dialog
 */
class AudioRecordDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance() = AudioRecordDialogFragment()
    }

    private lateinit var binding: DialogAudioRecordBinding
    private lateinit var viewModel: AudioCredentialViewModel

    private lateinit var recorderUtil: AudioRecorderUtil
    /**
     * Y of the ACTION_DOWN in the button's coordinates; dragOffset below is the current Y minus
     * this, so it is positive when the finger has moved down.
     */
    private var touchStartY = 0

    private var dragOffset = 0
    private var recordTimer: Timer? = null
    /**
     * Whole seconds counted by the record timer; stopRecording requires at least 5, and
     * UploadListener sends this value as the greeting's duration.
     */
    private var recordSeconds = 0

    enum class Mode { RECORD, PLAY }

    /**
     * In RECORD the button records by touch and ignores clicks; in PLAY touches fall through and
     * clicks toggle playback.
     */
    private var mode = Mode.RECORD

    private var mPlayer: MediaPlayer? = null

    private var isPlaying = false
    private var playTimer: Timer? = null
    /**
     * Seconds shown during playback; only resetPlayback sets it back to 0, so pausing and resuming
     * continues the count where it stopped.
     */
    private var playProgress: Int = 0

    private var uploader: CosUploader? = null
    /**
     * Set from each credential and read by UploadListener when it logs the fast URL.
     */
    private var baseUrl = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Taps outside the dialog do not close it.
        dialog?.setCanceledOnTouchOutside(false)

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_audio_record, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the credential LiveData lives only as long as the dialog.
        viewModel = ViewModelProvider(this)[AudioCredentialViewModel::class.java]
        recorderUtil = AudioRecorderUtil(requireContext(), "audio_temp_voice")

        showHint()
        initClickEvent()
        // Observed with the fragment as lifecycle owner, after viewModel has been assigned above.
        observeCredential()
    }

    override fun onDestroy() {
        super.onDestroy()
        recordTimer?.cancel()
        releasePlayer()
    }

    /**
     * Stops playback and its timer when the fragment leaves the foreground; the user resumes with
     * a click.
     */
    override fun onPause() {
        super.onPause()
        if (isPlaying) {
            pausePlayback()
        }
    }

    /**
     * Builds a two-line hint: a black size-18 title over a grey size-12 subtitle.
     */
    private fun showHint() {
        val hint = SpanUtils()
            .append("语音招呼\n")
            .setForegroundColor(Color.BLACK)
            .setFontSize(18, true)
            .append("你可以自由发挥说点什么")
            .setForegroundColor(Color.parseColor("#6D7278")).setFontSize(12, true)

        binding.hintText.text = hint.create()
    }

    private fun observeCredential() {
        viewModel.credential.observe(this, ::onCredentialChanged)
    }

    /**
     * The `!!` throws if the credential has no baseUrl. The upload only starts when onSubmitClick
     * has already created the uploader; otherwise only baseUrl is stored.
     */
    private fun onCredentialChanged(credential: Credential) {
        Logger.info(credential.baseUrl)
        baseUrl = credential.baseUrl!!
        uploader?.apply {
            initService(credential)
            uploadAudio(this)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initClickEvent() {
        // Touch and click share the button. handleTouch returns true in RECORD, which consumes the
        // events so no click fires. In PLAY it returns false, so the view's normal handling
        // produces the click that onPlayButtonClick handles.
        binding.recordButton.setOnTouchListener(::handleTouch)
        binding.recordButton.setOnClickListener(::onPlayButtonClick)

        binding.retakeButton.setOnClickListener(::onRetakeClick)
        binding.submitButton.setOnClickListener(::onSubmitClick)

        binding.closeButton.setOnClickListener(::onCloseClick)
    }

    private fun onPlayButtonClick(view: View) {
        if (mode == Mode.RECORD) {
            return
        }
        if (isPlaying) {
            pausePlayback()
        } else {
            startOrResumePlayer()
        }
    }

    private fun onRetakeClick(view: View) {
        resetRecording()
    }

    /**
     * The uploader is created once and reused on later submits; the upload itself waits for the
     * credential to arrive in onCredentialChanged.
     */
    private fun onSubmitClick(view: View) {
        if (uploader == null) {
            uploader = CosUploader(requireContext(), UserSessionStore.getUid2())
        }
        viewModel.fetchCredential()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Returning true consumes the gesture. Without a file path recording never starts: a toast
     * shows when storage is low, otherwise only a log entry is written.
     */
    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        if (mode == Mode.PLAY) {
            return false
        }
        if (recorderUtil.getFilePath() == null) {
            if (!StorageUtil.hasEnoughStorage(requireContext())) {
                ToastUtils.showShort("存储空间不足")
            } else {
                Logger.error("cache dir null")
            }
            return true
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = event.y.toInt()
                startRecording()
            }

            MotionEvent.ACTION_MOVE -> {
                dragOffset = event.y.toInt() - touchStartY
            }

            // After the 30-second auto stop, mode is already PLAY, so this UP returns false at the
            // top and stopRecording does not run a second time.
            MotionEvent.ACTION_UP -> {
                stopRecording()
            }

            // A cancelled gesture discards the take instead of keeping it.
            MotionEvent.ACTION_CANCEL -> {
                cancelRecording()
            }
        }
        return true
    }

    private fun startRecording() {
        binding.actionText.text = "录音中"
        recorderUtil.start()
        startRecordTimer()
    }

    private fun stopRecording() {
        // Mode flips to PLAY before the length check; resetRecording flips it back when the take
        // is too short. Example: release after 4 ticks gives 4 < 5, so a toast shows and the take
        // is reset; after 5 ticks the play controls appear.
        mode = Mode.PLAY
        recorderUtil.stop()
        recordTimer?.cancel()

        if (recordSeconds < 5) {
            ToastUtils.showShort("录音时间不够哦")
            resetRecording()
            return
        }

        binding.recordButton.setImageResource(R.drawable.audio_record_play)
        binding.retakeButton.visibility = View.VISIBLE
        binding.submitButton.visibility = View.VISIBLE
        binding.actionText.text = "点击播放"
    }

    // 重置录音
    private fun resetRecording() {
        // Shared by retake, cancel and too-short takes: it stops the recorder and timer, zeroes
        // the count and label, and hides retake and submit.
        mode = Mode.RECORD
        recorderUtil.stop()
        recordTimer?.cancel()
        recordSeconds = 0
        showSeconds(0)

        binding.recordButton.setImageResource(R.drawable.audio_record_start)
        binding.actionText.text = "长按录制"
        binding.retakeButton.visibility = View.GONE
        binding.submitButton.visibility = View.GONE
    }

    private fun cancelRecording() {
        resetRecording()
    }

    // 语音播放相关
    private fun pausePlayback() {
        isPlaying = false
        mPlayer?.pause()
        playTimer?.cancel()
        binding.actionText.text = "点击播放"
    }

    /**
     * The first call creates the player and prepares it synchronously, and playback begins in
     * onPrepared. Later calls resume the existing player. If setup fails, the player is released
     * and nulled so the next click tries again.
     */
    private fun startOrResumePlayer() {
        if (mPlayer == null) {
            mPlayer = MediaPlayer()

            try {
                Logger.info(recorderUtil.getFilePath())
                with(mPlayer!!) {
                    setOnPreparedListener(::onPrepared)
                    setOnCompletionListener(::onPlaybackCompleted)
                    setDataSource(recorderUtil.getFilePath())
                    prepare()
                }
            } catch (e: Exception) {
                Logger.error(e.toString())
                mPlayer?.release()
                mPlayer = null
            }
        } else {
            mPlayer?.start()
            startPlayback()
        }
    }

    private fun startPlayback() {
        isPlaying = true
        startPlayTimer()
        binding.actionText.text = "点击暂停"
    }

    private fun onPrepared(player: MediaPlayer) {
        player.start()
        startPlayback()
    }

    private fun startPlayTimer() {
        // Ticks on the Timer's own thread with the first tick after 1000 ms; showSeconds posts the
        // label update to the UI thread.
        playTimer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    playProgress += 1
                    showSeconds(playProgress)
                }
            }, 1000, 1000)
        }
    }

    /**
     * Runs on completion. Releasing the player here means the next click builds and prepares a
     * fresh one from the start of the file.
     */
    private fun resetPlayback() {
        playProgress = 0
        isPlaying = false
        showSeconds(0)

        if (mPlayer != null) {
            if (mPlayer!!.isPlaying) {
                mPlayer!!.stop()
            }
            mPlayer!!.release()
            mPlayer = null
        }

        playTimer?.cancel()
        binding.actionText.text = "点击播放"
    }

    private fun onPlaybackCompleted(player: MediaPlayer) {
        resetPlayback()
    }

    /**
     * Called from onDestroy to free the player and stop the playback counter.
     */
    private fun releasePlayer() {
        mPlayer?.apply {
            stop()
            release()
        }
        mPlayer = null

        playTimer?.cancel()
    }

    // 录音计时器
    private fun startRecordTimer() {
        // Each tick increments on the timer thread, then updates the label on the UI thread. On
        // the 30th tick autoStopRecording ends the take, which passes the 5-second minimum. If the
        // fragment has no activity, the count still rises but no UI work runs.
        recordTimer = Timer()
        recordTimer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                recordSeconds++
                activity?.runOnUiThread {
                    showSeconds(recordSeconds)
                    if (recordSeconds == 30) {
                        autoStopRecording()
                    }
                }
            }
        }, 1000, 1000)
    }

    /**
     * runOnUiThread runs immediately when already on the UI thread; nothing happens once the
     * fragment is detached.
     */
    private fun showSeconds(seconds: Int) {
        activity?.runOnUiThread { updateSecondsLabel(seconds) }
    }

    private fun updateSecondsLabel(seconds: Int) {
        binding.secondsLabel.text = getString(R.string.second_with_unit, seconds)
    }

    private fun autoStopRecording() {
        stopRecording()
    }

    private fun uploadAudio(cosUploader: CosUploader) {
        // Without a recorded file nothing is uploaded and no callback fires.
        val path = recorderUtil.getFilePath() ?: return
        cosUploader.upload(
            srcPath = path,
            bucket = WmResBucket(),
            mediaType = WMMediaType.AUDIO,
            callback = UploadListener(cosUploader, this)
        )
    }

    /**
     * Keeps the fragment so baseUrl and recordSeconds are read when the upload finishes, not when
     * it starts.
     */
    private class UploadListener(
        private val uploader: CosUploader,
        private val fragment: AudioRecordDialogFragment
    ) : CosUploader.UploadCallback {
        /**
         * A failure is only logged, and the dialog stays open. Submitting again fetches a new
         * credential and reuses the same uploader.
         */
        override fun onError() {
            Logger.error("upload audio failed.")
        }

        /**
         * The upload callback may arrive off the main thread, so the UI work is posted. The result
         * only reaches a host implementing GreetingAudioReceiver (CustomGreetingActivity), and the duration is the recorded whole
         * seconds.
         */
        override fun onUploaded(accessUrl: String, bucketName: String, cosPath: String) {
            Logger.debug("upload audio success: $accessUrl, fast url: ${uploader.buildAudioUrl(accessUrl, fragment.baseUrl)}")
            val activity = fragment.activity
            if (activity is GreetingAudioReceiver) {
                activity.runOnUiThread {
                    activity.setAudio(
                        CosInfo(
                            buckName = bucketName,
                            cosPath = cosPath,
                            accessUrl = accessUrl,
                            duration = Seconds(fragment.recordSeconds)
                        )
                    )
                    fragment.dismissAllowingStateLoss()
                }
            }
        }

        /**
         * Progress is not shown.
         */
        override fun onProgress(progress: Int) {
        }
    }
}
