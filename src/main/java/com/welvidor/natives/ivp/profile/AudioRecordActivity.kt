/*
 * Records a voice clip while the record button is held, lets the user play it back, and uploads it
 * before returning a result to the caller. Touch events drive recording while mode is RECORD; once
 * a clip of at least five seconds exists, mode switches to PLAY and taps toggle a MediaPlayer
 * instead. Upload first creates a CosUploader and then asks the view model for a credential; the
 * credential observer sets up that uploader and starts the transfer. On success the view model
 * gets the URLs and duration, and its intent output ends the activity with RESULT_OK. Timers tick
 * on background threads, so second counts reach the screen through runOnUiThread.
 */
package com.welvidor.natives.ivp.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.auth.AudioCredentialViewModel
import app.binding.ActivityAudioRecordBinding
import app.im.UserSessionStore
import app.util.AudioRecorderUtil
import app.util.Logger
import app.util.StorageUtil
import app.util.ToastUtils
import com.welvidor.ivp.core.data.WMMediaType
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.natives.ivp.sdk.R
import androidx.databinding.DataBindingUtil
import cos.CosUploader
import cos.WmResBucket
import java.util.Timer
import java.util.TimerTask

class AudioRecordActivity : BaseActivity() {

    private lateinit var binding: ActivityAudioRecordBinding
    private lateinit var viewModel: AudioCredentialViewModel
    private lateinit var recorderUtil: AudioRecorderUtil

    var startY = 0
    var dragDistance = 0
    var recordTimer: Timer? = null
    var recordSeconds = 0
    /**
     * Decides which listener acts: the touch listener works only in RECORD, and the click listener
     * only in PLAY.
     */
    var mode: Mode = Mode.RECORD
    var mediaPlayer: MediaPlayer? = null
    var playing = false
    var playbackTimer: Timer? = null
    var playSeconds = 0
    var uploader: CosUploader? = null
    /**
     * Set from the credential before the upload starts, so UploadListener can read it when
     * building the fast URL.
     */
    var baseUrl: String = ""

    companion object {
        /**
         * The caller gets a result only when viewModel.intent emits a non-null intent, which is
         * passed back with RESULT_OK.
         */
        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, AudioRecordActivity::class.java),
                requestCode,
            )
        }
    }

    enum class Mode {
        RECORD,
        PLAY,
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initEvent() {
        binding.recordButton.setOnTouchListener { _, event ->
            if (mode == Mode.PLAY) {
                // Returning false in PLAY mode leaves the event to the view's own handling, which
                // is what lets the click listener below receive the tap.
                return@setOnTouchListener false
            }

            // With no file path, nothing can be recorded: a low-space toast is shown if storage is
            // short, otherwise the missing cache dir is logged.
            if (recorderUtil.getFilePath() == null) {
                if (!StorageUtil.hasEnoughSpace(context)) {
                    ToastUtils.show("存储空间不足")
                } else {
                    Logger.error("cache dir null")
                }

                return@setOnTouchListener super.onTouchEvent(event)
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startY = event.y.toInt()
                    startRecording()
                }
                MotionEvent.ACTION_MOVE -> {
                    // Measured from the press point, so pressing at y=400 and moving to y=350
                    // gives -50.
                    dragDistance = event.y.toInt() - startY
                }
                MotionEvent.ACTION_UP -> {
                    finishRecording()
                }
                MotionEvent.ACTION_CANCEL -> {
                    cancelRecording()
                }
            }
            // Consuming every event in RECORD mode keeps the click listener from firing during a
            // long press.
            true
        }

        binding.recordButton.setOnClickListener {
            if (mode == Mode.RECORD) {
                return@setOnClickListener
            }

            if (playing) {
                pausePlayback()
            } else {
                startOrResumePlayback()
            }
        }

        binding.resetButton.setOnClickListener {
            resetRecording()
        }

        binding.uploadButton.setOnClickListener {
            if (uploader == null) {
                uploader = CosUploader(context, UserSessionStore.getUid2())
            }
            // The credential arrives through the observer, which starts the upload with the
            // uploader created above.
            viewModel.fetchCredential()
        }
    }

    private fun observeViewModel() {
        viewModel.credential.observe(this) { credential ->
            Logger.info(credential.baseUrl)
            // Throws if the credential has no baseUrl.
            baseUrl = credential.baseUrl!!

            uploader?.let {
                // Clearing the field before uploading means each tap starts at most one upload,
                // and a credential that arrives with no pending uploader is ignored.
                uploader = null
                it.initService(credential)
                upload(it)
            }
        }

        viewModel.intent.observe(this) { intent ->
            intent?.let {
                setResult(RESULT_OK, it)
                finish()
            }
        }
    }

    private fun upload(uploader: CosUploader) {
        // No cache dir means nothing was recorded, so there is nothing to upload.
        uploader.upload(
            recorderUtil.getFilePath() ?: return,
            WmResBucket(),
            WMMediaType.AUDIO,
            UploadListener(uploader, this),
        )
    }

    /**
     * Reads baseUrl and recordSeconds from the activity when an upload finishes, so both must
     * still hold the values of the uploaded clip.
     */
    private class UploadListener(
        private val uploader: CosUploader,
        private val activity: AudioRecordActivity,
    ) : CosUploader.UploadCallback {
        override fun onProgress(progress: Int) {}

        override fun onUploaded(
            accessUrl: String,
            bucketName: String,
            cosPath: String,
        ) {
            val fastUrl = uploader.buildAudioUrl(accessUrl, activity.baseUrl)
            Logger.error("upload audio success: $accessUrl, fast url: $fastUrl")
            // The view model's resulting intent is what closes the activity through the observer.
            activity.viewModel.uploadAudio(fastUrl, accessUrl, activity.recordSeconds)
        }

        override fun onError() {
            Logger.error("upload audio failed.")
        }
    }

    // region audio

    private fun onPlaybackStarted() {
        playing = true
        startPlaybackTimer()
        binding.statusText.text = "点击暂停"
    }

    private fun startRecording() {
        binding.statusText.text = "录音中"
        recorderUtil.start()
        startRecordTimer()
    }

    private fun finishRecording() {
        // PLAY is set before the length check; the short-clip branch switches back to RECORD
        // through resetRecording.
        mode = Mode.PLAY
        recorderUtil.stop()
        recordTimer?.cancel()
        recordTimer = null

        // Each timer tick adds one second, so releasing after four ticks (recordSeconds 4)
        // discards the clip and shows the toast.
        if (recordSeconds < 5) {
            ToastUtils.show("录音时间不够哦")
            resetRecording()
        } else {
            binding.recordButton.setImageResource(R.drawable.audio_record_play)
            binding.resetButton.visibility = View.VISIBLE
            binding.uploadButton.visibility = View.VISIBLE
            binding.statusText.text = "点击播放"
        }
    }

    private fun cancelRecording() {
        resetRecording()
    }

    private fun pausePlayback() {
        playing = false
        mediaPlayer?.pause()
        playbackTimer?.cancel()
        binding.statusText.text = "点击播放"
    }

    private fun stopPlayback() {
        // The counter is zeroed and the player released, so the next play tap builds a new
        // MediaPlayer from the start of the file; this also runs when playback completes.
        playSeconds = 0
        playing = false
        showSeconds(playSeconds)
        mediaPlayer?.run {
            if (isPlaying) {
                stop()
            }
            release()
        }
        mediaPlayer = null
        playbackTimer?.cancel()
        binding.statusText.text = "点击播放"
    }

    private fun resetRecording() {
        // Playback is torn down first so that a later PLAY tap does not resume a player left over
        // from the discarded clip.
        stopPlayback()
        mode = Mode.RECORD
        recorderUtil.stop()
        recordTimer?.cancel()
        recordTimer = null
        recordSeconds = 0
        showSeconds(recordSeconds)
        binding.recordButton.setImageResource(R.drawable.audio_record_start)
        binding.statusText.text = "长按录制"
        binding.resetButton.visibility = View.GONE
        binding.uploadButton.visibility = View.GONE
    }

    private fun startPlaybackTimer() {
        playbackTimer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // Runs on the Timer thread; showSeconds posts the text update to the UI
                    // thread.
                    playSeconds++
                    showSeconds(playSeconds)
                }
            }, 1000, 1000)
        }
    }

    private fun startOrResumePlayback() {
        // The first tap builds and prepares a player; after a pause, the existing player resumes
        // from where it stopped.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
            // Failures from setDataSource or prepare are logged and the player is released, so a
            // later tap builds a new one.
            try {
                mediaPlayer?.run {
                    Logger.info(recorderUtil.getFilePath())
                    // Playback and the play timer start from the prepared callback.
                    setOnPreparedListener {
                        start()
                        onPlaybackStarted()
                    }
                    setOnCompletionListener {
                        stopPlayback()
                    }
                    setDataSource(recorderUtil.getFilePath())
                    prepare()
                }
            } catch (e: Exception) {
                Logger.error(e.toString())
                mediaPlayer?.release()
                mediaPlayer = null
            }
        } else {
            mediaPlayer?.run {
                start()
                onPlaybackStarted()
            }
        }
    }

    private fun startRecordTimer() {
        recordTimer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    runOnUiThread {
                        // A tick already queued on the UI thread after finishRecording or
                        // resetRecording cleared or replaced recordTimer does nothing, so the
                        // count cannot pass the stopped value.
                        if (recordTimer !== this@apply) return@runOnUiThread
                        recordSeconds++
                        showSeconds(recordSeconds)

                        // The 30th tick stops recording as if the finger were lifted. The later
                        // ACTION_UP then finds mode PLAY and is not handled by the touch listener.
                        if (recordSeconds == 30) {
                            finishRecording()
                        }
                    }
                }
            }, 1000, 1000)
        }
    }

    private fun showSeconds(seconds: Int) {
        runOnUiThread {
            binding.secondsText.text = getString(R.string.second_with_unit, seconds)
        }
    }

    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[AudioCredentialViewModel::class.java]

        recorderUtil = AudioRecorderUtil(context, "audio_temp_voice")
        // The listeners are attached only inside the callback given to checkAudioPermission, while
        // the observers below are registered in any case.
        checkAudioPermission {
            initEvent()
        }

        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The record timer is cancelled so that no tick reaches the UI after destruction.
        recordTimer?.cancel()
        releasePlayer()
    }

    private fun releasePlayer() {
        mediaPlayer?.run {
            stop()
            release()
            mediaPlayer = null
        }
        playbackTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Pausing rather than stopping keeps the player and its position, so the next tap resumes.
        if (playing) {
            pausePlayback()
        }
    }

    override fun setContentViewByDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_record)
    }
}
