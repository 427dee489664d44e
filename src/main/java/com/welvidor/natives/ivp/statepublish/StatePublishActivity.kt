/*
 * Lets the user compose a post from text, picked images or a video, and a recorded voice clip, and
 * uploads each piece to cloud storage as soon as it is chosen. Picked media go from
 * onActivityResult through handlePickResult, where images are compressed, into uploadMedia. Its
 * callbacks insert a loading grid entry and, on success, add a TempMediaInfo to mediaInfoList.
 * Holding the record button drives startRecording, stopRecording and uploadAudio, which fills
 * pendingAudio. The shared activeUploads counter and uploading flag block recording and publishing
 * while an upload runs, and onDestroy deletes uploaded objects unless the post was published.
 */
package com.welvidor.natives.ivp.statepublish

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.PictureSelector
import com.welvidor.ivp.core.api.model.TempMediaInfo
import com.welvidor.ivp.core.api.model.UploadAudio
import com.welvidor.ivp.core.api.model.UploadMediaInfo
import com.welvidor.ivp.core.data.WMMediaType
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.natives.ivp.profile.UploadGalleryType
import app.common.PictureSelectorGallery
import cos.CosUploader
import cos.WmResBucket
import app.ui.binding.StatePublishBinding
import gallery.GalleryLauncher
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger
import keyboard.KeyboardUtils
import kotlinx.coroutines.launch
import app.auth.MediaViewModel
import profile.OnDeleteListener
import profile.UploadGalleryModel
import publish.MediaAdapter
import publish.PublishViewModel
import app.im.UserSessionStore
import app.util.AudioRecorderUtil
import app.util.Logger
import app.util.StorageUtil
import app.util.ToastUtils
import app.util.VideoHelper

/**
 * Grid size at which removeMediaItem restores the add tile: when a deletion leaves eight entries
 * and none is an add tile, one is added at index 8.
 */
private const val MAX_MEDIA_COUNT = 8

class StatePublishActivity : BaseActivity() {

    private val viewModelProvider by lazy { ViewModelProvider(this) }
    private val publishViewModel by lazy { viewModelProvider.get(PublishViewModel::class.java) }
    private val mediaViewModel by lazy { viewModelProvider.get(MediaViewModel::class.java) }

    /**
     * Uploaded images and videos in the order they finished, each keyed by its local path so
     * removeMediaItem can find it and delete its cloud object; publish receives the list as is.
     */
    private val mediaInfoList = ArrayList<TempMediaInfo>()

    private lateinit var binding: StatePublishBinding

    private lateinit var adapter: MediaAdapter

    /**
     * Created in initCosManager, and given a credential only when the credential observer calls
     * initService.
     */
    private lateinit var cosManager: CosUploader

    private var recordTimer: Timer? = null
    private lateinit var recorderUtil: AudioRecorderUtil
    /**
     * Seconds counted by the timer for the current take; it is also sent as the duration of the
     * uploaded audio.
     */
    private var recordSeconds = 0
    /**
     * Lets stopRecording act once per take, so a touch-up after the timer's auto-stop does
     * nothing; each timer tick checks it too.
     */
    private var recording = false

    /**
     * The single uploaded voice clip, or null; clearPendingAudio deletes it from the bucket and
     * resets it.
     */
    private var pendingAudio: UploadAudio? = null
    /**
     * Becomes true once a video upload reports progress and goes back to false if that upload
     * fails.
     */
    private var publishing = false
    /**
     * Set on progress callbacks and recomputed from activeUploads when each upload ends. Example:
     * two images pending, one finishes, the count drops from 2 to 1 and uploading stays true.
     */
    private var uploading = false
    /**
     * Counts uploads that have started but not ended; it is atomic because upload callbacks change
     * it as well as the UI thread.
     */
    private val activeUploads = AtomicInteger(0)
    /**
     * Set by the publish-success observer before finish(), so onDestroy keeps the uploaded
     * objects.
     */
    private var published = false

    /**
     * Serves as the id of each newly inserted grid item. It grows only after a successful
     * upload, so after two finished images the next item gets id 2.
     */
    private var uploadedCount = 0
    /**
     * Opens the gallery for REQUEST_PICK_MEDIA and reads the chosen media kind back from the
     * result intent.
     */
    private val mediaPicker: GalleryLauncher = PictureSelectorGallery()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must already be set when super.onCreate returns; setContentViewByDataBinding
        // below assigns it.
        binding.contentLayout.setOnClickListener { hideKeyboard() }
        recorderUtil = AudioRecorderUtil(context, "audio_temp_voice")

        initToolbar()
        // A consumed success event marks the post as published, returns RESULT_OK to the caller
        // and closes the screen.
        publishViewModel.publishSuccessEvent.observe(this) {
            if (it.consume() == true) {
                published = true
                setResult(RESULT_OK)
                finish()
            }
        }
        initAdapter()
        initTextWatcher()
        // The uploader is created before the record handlers are installed, so any upload they
        // start finds cosManager set.
        initCosManager()
        initRecordEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer and any unfinished recording so neither outlives the screen, then
        // cancels pending uploads.
        recordTimer?.cancel()
        if (recording) recorderUtil.stop()
        cosManager.cancelUpload()
        // 用户选择媒体资源后未发布的话，从云端删除
        if (!published) cosManager.deleteAllObjects()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for REQUEST_PICK_MEDIA is handled, and a null intent is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_MEDIA) {
            Logger.e("media pick result data is null")
            if (data != null) {
                handlePickResult(data)
            }
        }
    }

    override fun setContentViewByDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_state_publish)
    }

    private fun initRecordEvent() {
        // Without audio permission the first tap asks for it; once it is granted, the
        // press-and-hold handler takes over.
        if (!hasAudioPermissionGranted(context)) {
            binding.recordButton.setOnClickListener {
                checkAudioPermission { setupRecordTouchListener() }
            }
        } else {
            setupRecordTouchListener()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupRecordTouchListener() {
        // Removes the permission click listener so that only the touch handler reacts.
        binding.recordButton.setOnClickListener(null)
        binding.recordButton.setOnTouchListener { _, event ->
            if (uploading) {
                showUploadBusyTip()
            } else {
                onRecordEvent(event)
            }
            // Returning true consumes every touch, including touches rejected while uploads are
            // running.
            true
        }
    }

    private fun onRecordEvent(event: MotionEvent) {
        // With no recorder file path nothing records: the toast appears only when storage is
        // short, and otherwise only a log entry is written.
        if (recorderUtil.getFilePath() == null) {
            if (!StorageUtil.hasEnoughSpace(context)) {
                ToastUtils.showToast("存储空间不足")
            } else {
                Logger.e("cache dir null")
            }
            super.onTouchEvent(event)
            return
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = event.y.toInt()
                startRecording()
            }
            // Vertical drag since the press, positive downward.
            MotionEvent.ACTION_MOVE -> slideDistance = event.y.toInt() - touchStartY
            MotionEvent.ACTION_UP -> stopRecording()
            MotionEvent.ACTION_CANCEL -> onRecordCancel()
            else -> {}
        }
    }

    private var touchStartY = 0
    private var slideDistance = 0

    private fun onRecordCancel() {

    }

    /**
     * Resets the counter and shows 0s before the recorder starts; recording is then set so that
     * timer ticks begin counting.
     */
    private fun startRecording() {
        recordSeconds = 0
        showRecordSeconds(0)
        binding.recordHint.text = "录音中"
        recorderUtil.start()
        recording = true
        startRecordTimer()
    }

    private fun stopRecording() {
        if (!recording) return
        recording = false
        recorderUtil.stop()
        recordTimer?.cancel()
        // Takes under five counted seconds are thrown away. Releasing after four ticks shows the
        // toast and cancelRecording resets the display; after five or more ticks the file is
        // uploaded.
        if (recordSeconds < 5) {
            ToastUtils.showToast("最少录音5秒哦")
            cancelRecording()
        } else {
            recorderUtil.getFilePath()?.let { uploadAudio(it) }
        }
    }

    /**
     * Returns state and display to idle, and stops the recorder and timer again even if
     * stopRecording already did.
     */
    private fun cancelRecording() {
        recording = false
        recorderUtil.stop()
        recordTimer?.cancel()
        recordSeconds = 0
        showRecordSeconds(0)
        binding.recordHint.text = "长按录制"
    }

    private fun startRecordTimer() {
        val timerTask = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    // Counted on the UI thread, and only while recording, so a late tick can't
                    // change the time after a stop or cancel.
                    if (!recording) return@runOnUiThread
                    recordSeconds++
                    showRecordSeconds(recordSeconds)
                    if (recordSeconds == MAX_RECORD_SECONDS) {
                        stopRecording()
                    }
                }
            }
        }
        // The first tick comes after one second and the rest follow each second. The 60th tick
        // calls stopRecording, so a take lasts at most MAX_RECORD_SECONDS.
        recordTimer = Timer().apply { scheduleAtFixedRate(timerTask, 1000, 1000) }
    }

    /**
     * On success the voice player replaces the record area and pendingAudio stores the URL with
     * recordSeconds as its length. On error only a toast appears and loading is hidden.
     */
    private fun uploadAudio(filePath: String) {
        showLoading()
        activeUploads.incrementAndGet()
        cosManager.upload(filePath, WmResBucket(), WMMediaType.AUDIO, object : CosUploader.UploadCallback {
            override fun onProgress(progress: Int) {
                // uploading becomes true only when progress is first reported, not when the upload
                // is started.
                uploading = true
            }

            override fun onUploaded(cosUrl: String, bucketName: String, objectKey: String) {
                uploading = activeUploads.decrementAndGet() > 0
                runOnUiThread {
                    hideLoading()
                    binding.voicePlayLayout.setAudio(cosUrl, recordSeconds)
                    binding.voiceLayout.visibility = View.VISIBLE
                    binding.recordLayout.visibility = View.GONE
                    binding.deleteVoice.setOnClickListener {
                        clearPendingAudio()
                    }
                }
                pendingAudio = UploadAudio(cosUrl, recordSeconds, bucketName, objectKey)
            }

            override fun onError() {
                uploading = activeUploads.decrementAndGet() > 0
                runOnUiThread {
                    ToastUtils.showToast("上传失败，请重试")
                    hideLoading()
                }
            }
        })
    }

    /**
     * videoLength goes into UploadMediaInfo and is 0 for images. The added flag ensures the grid
     * entry is inserted only once, on the first progress callback.
     */
    private fun uploadMedia(filePath: String, isVideo: Boolean, videoLength: Int = 0) {
        val mediaType = if (isVideo) WMMediaType.VIDEO else WMMediaType.IMAGE
        val mediaResType = if (isVideo) MEDIA_KIND_VIDEO else MEDIA_KIND_IMAGE
        var added = false
        activeUploads.incrementAndGet()
        cosManager.upload(filePath, WmResBucket(), mediaType, object : CosUploader.UploadCallback {
            override fun onProgress(progress: Int) {
                uploading = true
                if (!added) {
                    runOnUiThread {
                        // The id is the current uploadedCount.
                        addAudioItem(uploadedCount, filePath, isVideo)
                        if (isVideo) {
                            // Removes whatever entry is at index 1 after the insert. From the
                            // starting grid of a lone add tile, that entry is the add tile,
                            // leaving only the video.
                            removeSecondAdapterItem()
                            publishing = true
                        }
                    }
                    added = true
                }
            }

            override fun onUploaded(cosUrl: String, bucketName: String, objectKey: String) {
                uploading = activeUploads.decrementAndGet() > 0
                runOnUiThread {
                    // Clears the spinner of the grid item created for this file.
                    clearUploadingState(filePath)
                    mediaInfoList.add(
                        TempMediaInfo(
                            filePath,
                            UploadMediaInfo(mediaResType, cosUrl, videoLength),
                            bucketName,
                            objectKey,
                        )
                    )
                    uploadedCount++
                }
            }

            override fun onError() {
                uploading = activeUploads.decrementAndGet() > 0
                runOnUiThread {
                    ToastUtils.showToast("上传失败，请重试")
                    clearUploadingState(filePath)
                    // A failed image loses its grid entry through removeMediaItem. For a failed
                    // video, the front entry is removed if it is a media entry and a new add tile
                    // is appended.
                    if (mediaResType == MEDIA_KIND_IMAGE && added) {
                        adapter.data.firstOrNull { it.url == filePath }?.let { removeMediaItem(it) }
                    } else if (mediaResType == MEDIA_KIND_VIDEO && added) {
                        // 将第一个放入的预览图移除
                        removeFirstAdapterItemIfNormal()
                        // 发现上传错误后把添加状态还回去
                        adapter.append(UploadGalleryModel())
                        publishing = false
                    }
                }
            }
        })
    }

    private fun addAudioItem(id: Int, path: String, withVideoIcon: Boolean = false) {
        // With nine entries, the entry at index 8 is dropped before inserting at the front, so the
        // grid stays at nine. Example: eight images plus the add tile, and a ninth image pushes
        // out the add tile.
        if (adapter.data.size == 9) adapter.remove(8)
        adapter.add(
            0,
            UploadGalleryModel(UploadGalleryType.NORMAL, id, path, null, loading = true, videoPlayIconVisible = withVideoIcon)
        )
    }

    private fun clearUploadingState(path: String) {
        // Scans the whole list and keeps the last matching index; with no match nothing changes.
        var idx = -1
        adapter.data.forEachIndexed { index, item ->
            if (item.url == path) idx = index
        }
        if (idx > -1) {
            adapter.data[idx].loading = false
            adapter.notifyItemChanged(idx)
        }
    }

    private fun removeMediaItem(media: UploadGalleryModel) {
        // Removes the grid entry and then the matching uploaded record, deleting its cloud object.
        // An entry still uploading has no record yet, so only the grid changes.
        val iter = adapter.data.listIterator()
        while (iter.hasNext()) {
            val item = iter.next()
            if (item.url == media.url) {
                iter.remove()
                // After remove(), nextIndex() equals the index of the removed entry.
                adapter.notifyItemRemoved(iter.nextIndex())
                break
            }
        }
        val infoIter = mediaInfoList.iterator()
        while (infoIter.hasNext()) {
            val info = infoIter.next()
            if (info.localPath == media.url) {
                infoIter.remove()
                cosManager.deleteObject(info.bucketName, info.cosPath)
                break
            }
        }
        // Example: nine media entries and no add tile; deleting one leaves eight with media at
        // index 7, so an add tile goes to index 8. A grid emptied by the deletion, such as a lone
        // video, gets one appended.
        val needAppendAddButton = adapter.data.size == MAX_MEDIA_COUNT && adapter.data[7].mode != UploadGalleryType.ADD
        when {
            adapter.data.isEmpty() -> {
                adapter.append(UploadGalleryModel())
            }
            needAppendAddButton -> {
                adapter.add(8, UploadGalleryModel())
            }
        }
    }

    private fun clearPendingAudio() {
        // Deletes the uploaded clip from the bucket, if there is one, and swaps the player back
        // for the record area.
        pendingAudio?.let {
            cosManager.deleteObject(it.bucketName, it.cosPath)
        }
        pendingAudio = null
        binding.voiceLayout.visibility = View.GONE
        binding.recordLayout.visibility = View.VISIBLE
    }

    private fun handlePickResult(data: Intent) {
        val selected = PictureSelector.obtainMultipleResult(data)
        val mediaType = mediaPicker.getSelectedMediaType(data)
        // Only the first selected item is used, and any kind other than MEDIA_KIND_IMAGE is
        // treated as video.
        val uri = selected[0].realPath
        Logger.i("media info: ${selected[0]}")
        if (mediaType == MEDIA_KIND_IMAGE) {
            lifecycleScope.launch {
                val imageFile = File(uri)
                // Compression runs in lifecycleScope with the library's default constraint at
                // 720x720. The compressed copy's path is the one uploaded and matched against grid
                // entries.
                val compressed = Compressor.compress(context, imageFile) {
                    default(720, 720)
                }
                uploadMedia(compressed.absolutePath, false)
            }
        } else {
            val videoLength = VideoHelper.getVideoDurationOrNotify(uri) {
                ToastUtils.showToast("文件出错，请选择其他文件")
            }
            // A length of -1 or less skips the upload.
            if (videoLength > -1) {
                uploadMedia(uri, true, videoLength)
            }
        }
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Publishing is refused while an upload runs. Otherwise the trimmed text, the uploaded
        // media and the optional audio go to the view model, whose success event ends the screen.
        binding.publishButton.setOnClickListener {
            if (uploading) {
                showUploadBusyTip()
            } else {
                publishViewModel.publish(binding.publishText.text.trim().toString(), mediaInfoList, pendingAudio)
            }
        }
    }

    private fun initCosManager() {
        cosManager = CosUploader(this, UserSessionStore.getUid2())
        // The record area stays hidden until a credential arrives and initService has run with it.
        mediaViewModel.credential.observe(this) { credential ->
            cosManager.initService(credential)
            binding.recordLayout.visibility = View.VISIBLE
        }
        mediaViewModel.fetchCredential()
    }

    private fun initAdapter() {
        adapter = MediaAdapter()
        binding.mediaRecyclerView.adapter = adapter
        // The grid starts with a single add tile.
        adapter.append(UploadGalleryModel())
        adapter.setOnItemClickListener { _, position ->
            if (adapter.itemList[position].mode == UploadGalleryType.ADD) {
                // Only add tiles open the picker; position > 0 is true when entries come before
                // the tile.
                mediaPicker.openMediaGallery(this, REQUEST_PICK_MEDIA, position > 0)
            }
        }
        adapter.setOnDeleteListener(object : OnDeleteListener {
            override fun onDelete(position: Int, media: UploadGalleryModel) {
                // Deleting an entry removes it from the grid and from mediaInfoList and deletes
                // its cloud object.
                removeMediaItem(media)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun showRecordSeconds(timeSeconds: Int) {
        binding.recordTime.text = "${timeSeconds}s"
    }

    private fun initTextWatcher() {
        // Clicking brings back the cursor that hideKeyboard hides.
        binding.publishText.setOnClickListener { binding.publishText.isCursorVisible = true }
        binding.publishText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // Shows the raw length against 140, so spaces count even though publish trims
                // them.
                s?.let { binding.textCount.text = "${it.length}/140" }
            }
        })
    }

    private fun removeSecondAdapterItem() {
        // Does nothing when the grid has fewer than two entries.
        if (adapter.data.size >= 2) adapter.remove(1)
    }

    /**
     * Removes index 0 only when it holds a media entry, so an add tile at the front stays.
     */
    private fun removeFirstAdapterItemIfNormal() {
        when {
            adapter.data.size > 0 -> {
                if (adapter.data[0].mode == UploadGalleryType.NORMAL) {
                    adapter.remove(0)
                }
            }
        }
    }

    private fun showUploadBusyTip() = ToastUtils.showToast("正在上传资源，请稍候")

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(binding.publishText)
        binding.publishText.isCursorVisible = false
    }

    /**
     * MEDIA_KIND_IMAGE and MEDIA_KIND_VIDEO are compared with the picker's reported kind and sent
     * in UploadMediaInfo.
     */
    companion object {
        const val REQUEST_PICK_MEDIA = 1001
        const val MAX_ITEM_COUNT = 9
        const val MEDIA_KIND_IMAGE = 2
        const val MEDIA_KIND_VIDEO = 3
        const val MAX_RECORD_SECONDS = 60

        /**
         * Starts the screen without asking for a result.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, StatePublishActivity::class.java))
        }
    }

}
