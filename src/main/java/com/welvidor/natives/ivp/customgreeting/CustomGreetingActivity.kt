/*
 * Lets the user edit a greeting made of text, an optional image and an optional audio clip, then
 * submit it through GreetingViewModel2. Page info from the view model fills the form. A picked
 * image is compressed and uploaded through CosUploader, and a recorded clip comes in through
 * setAudio. Every object uploaded here is recorded in audioList. On destroy, pending uploads are
 * cancelled and uploads the submission does not reference are deleted. The imageUrl and audioUrl
 * fields hold whatever will be submitted, whether it was loaded from the page or uploaded in this
 * session.
 */
package com.welvidor.natives.ivp.customgreeting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.data.WMMediaType
import com.welvidor.natives.ivp.common.bean.response.CustomGreetingInfoResponse
import cos.CosUploader
import cos.WmResBucket
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CustomGreetingBinding
import app.common2.ConsumableEvent
import gallery.GalleryLauncher
import app.greeting.CosInfo
import app.greeting.GreetingActivityBase
import app.greeting.GreetingAudio
import app.greeting.GreetingPageInfo
import app.greeting.GreetingViewModel2
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import app.image2.ImageUtils
import keyboard.KeyboardUtils
import kotlinx.coroutines.launch
import app.auth.MediaViewModel
import app.common.PictureSelectorGallery
import app.im.UserSessionStore
import app.util.Logger
import app.util.ToastUtils
import java.io.File

@AndroidEntryPoint
@Route(path = "/app/activity/custom_greeting")
class CustomGreetingActivity : GreetingActivityBase(), GreetingAudioReceiver {

    /**
     * Assigned only in setContentViewByDataBinding; every init step in onCreate reads it, so
     * reading it before that assignment throws.
     */
    private lateinit var binding: CustomGreetingBinding

    private val greetingViewModel by lazy { ViewModelProvider(this)[GreetingViewModel2::class.java] }
    private val mediaViewModel by lazy { ViewModelProvider(this)[MediaViewModel::class.java] }

    /**
     * Null or empty means no image; onSubmitClick sends an empty string in that case.
     */
    private var imageUrl: String? = null

    private var audioUrl: String? = null
    private var audioDuration = 0

    /**
     * Holds both image and audio uploads from this session, used later by deleteUnusedCosFiles;
     * greetings loaded from page info are never added here.
     */
    private val audioList = arrayListOf<CosInfo>()

    private lateinit var cosManager: CosUploader

    /**
     * Set only after a successful submit; it decides whether deleteUnusedCosFiles keeps the
     * objects that are in use.
     */
    private var submitted = false

    private val imagePicker: GalleryLauncher = PictureSelectorGallery()

    private fun observeGreeting(page: GreetingPageInfo?) {
        if (page == null) {
            return
        }
        // Submit is enabled here only for non-empty text and is never disabled here; the text
        // watcher owns later changes.
        binding.textGreetingEdit.setText(page.text)
        if (page.text.isNotEmpty()) {
            binding.submit.isEnabled = true
        }

        showAudio(page.audio)
        showImage(page.imageUrl)
    }

    private fun onSubmitSuccess(event: ConsumableEvent<Boolean>) {
        // Only a consumed value of true finishes the screen; false or null leaves it open for
        // another try.
        if (event.consume() == true) {
            submitted = true
            finish()
        }
    }

    private fun onRecordClick(view: View) {
        // Playback is paused before recording, picking and submitting so the clip does not keep
        // playing over those actions.
        stopAudioPlayback()

        checkAudioPermission {
            showRecordDialog()
        }
    }

    private fun onPickImageClick(view: View) {
        stopAudioPlayback()
        imagePicker.openImageGallery(this, REQUEST_CODE_PICK_IMAGE)
    }

    private fun onSubmitClick(view: View) {
        stopAudioPlayback()
        // Text is trimmed before sending, and a missing URL becomes an empty string; audioDuration
        // stays 0 when no clip was set.
        greetingViewModel.submitGreeting(
            binding.textGreetingEdit.text.toString().trim(),
            imageUrl ?: "",
            audioUrl ?: "",
            audioDuration
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, any other request code or a null intent is ignored.
        if (RESULT_OK == resultCode) {
            when (requestCode) {
                REQUEST_CODE_PICK_IMAGE -> {
                    if (data != null) {
                        handleImageData(data)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        initCosManager()
        observeViewModels()
        initEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling first keeps an in-flight upload from finishing after its object could have
        // been deleted.
        cosManager.cancelUpload()
        deleteUnusedCosFiles()
    }

    private fun deleteUnusedCosFiles() {
        // 过滤掉正在使用的语音和图片
        audioList.filter { !submitted || (it.accessUrl != imageUrl && it.accessUrl != audioUrl) }
            .forEach {
                Logger.log("delete $it")
                cosManager.deleteObject(it.buckName, it.cosPath)
            }
    }

    override fun setContentViewByDataBinding() {
        binding = CustomGreetingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initCosManager() {
        cosManager = CosUploader(this, UserSessionStore.getUid2())
        // The credential arrives asynchronously; initService runs each time the LiveData emits,
        // not when fetchCredential returns.
        mediaViewModel.credential.observe(this, ::onCredentialReady)
        mediaViewModel.fetchCredential()
    }

    private fun onCredentialReady(credential: Credential) {
        cosManager.initService(credential)
    }

    private fun initEvent() {
        lifecycle.addObserver(binding.audioPlayView)
        binding.customGreetingRoot.setOnClickListener(::hideKeyboardOnClick)
        binding.textGreetingEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Enablement follows the raw length, so a single space enables submit.
                binding.submit.isEnabled = editable != null && editable.isNotEmpty()
            }
        })

        binding.addVoice.setOnClickListener(::onRecordClick)
        binding.addPhoto.setOnClickListener(::onPickImageClick)
        binding.submit.setOnClickListener(::onSubmitClick)
    }

    private fun observeViewModels() {
        greetingViewModel.pageInfo.observe(this, ::observeGreeting)
        greetingViewModel.submitSuccessEvent.observe(this, ::onSubmitSuccess)
    }

    private fun handleImageData(data: Intent) {
        // Only the first selected item is used, so an empty result list would fail at index 0.
        val result = PictureSelector.obtainMultipleResult(data)
        val path = result[0].realPath

        lifecycleScope.launch {
            Compressor.compress(context, File(path)) {
                // The default constraint bounds the compressed image by 720 by 720 before the
                // compressed file, not the original, is uploaded.
                default(width = 720, height = 720)
            }.also {
                uploadImage(it.absolutePath)
            }
        }
    }

    private fun uploadImage(path: String) {
        cosManager.upload(
            path,
            WmResBucket(),
            WMMediaType.IMAGE, object : CosUploader.UploadCallback {
                // Per-upload flag so the local preview is shown on the first progress report only,
                // not on every percent step.
                private var beginPreview = false
                override fun onUploaded(accessUrl: String, bucketName: String, cosPath: String) {
                    // Recorded before imageUrl changes so a later replaced image can still be
                    // found and deleted on destroy.
                    audioList.add(CosInfo(bucketName, cosPath, accessUrl))
                    imageUrl = accessUrl
                    // Upload callbacks are not assumed to run on the main thread, so view changes
                    // are posted with runOnUiThread.
                    runOnUiThread {
                        binding.addPhoto.apply {
                            text = "重新上传"
                            visibility = View.VISIBLE
                        }.also {
                            binding.photoLoading.visibility = View.GONE
                        }
                    }
                }

                override fun onProgress(percent: Int) {
                    if (!beginPreview) {
                        runOnUiThread {
                            binding.addPhoto.visibility = View.GONE
                            binding.photoLayout.visibility = View.VISIBLE
                            binding.photoLoading.visibility = View.VISIBLE

                            // The preview loads from the local compressed path, because the remote
                            // URL exists only after onUploaded.
                            Glide.with(context).load(path).into(binding.photo)
                        }
                        // Set outside the posted block so a second progress call arriving before
                        // it runs does not post again.
                        beginPreview = true
                    }
                }

                override fun onError() {
                    // Brings back the add button and shows the previous imageUrl, if any, since it
                    // stays the one that is submitted.
                    runOnUiThread {
                        ToastUtils.show("上传失败，请重试")
                        binding.addPhoto.visibility = View.VISIBLE
                        val previous = imageUrl
                        binding.photoLayout.visibility = if (previous.isNullOrEmpty()) View.GONE else View.VISIBLE
                        previous?.takeIf { it.isNotEmpty() }?.let { ImageUtils.loadImageQuietly(context, binding.photo, it) }
                        binding.photoLoading.visibility = View.GONE
                    }
                }
            }
        )
    }

    /**
     * 点击空白处隐藏键盘
     */
    private fun hideKeyboardOnClick(view: View) {
        // Hides the keyboard for any tap on the root view, whichever view was tapped.
        KeyboardUtils.hideKeyboard(binding.textGreetingEdit)
    }

    /**
     * 返回键
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 返回键监听
     */
    private fun initToolbar() {
        // The toolbar back arrow finishes without submitting, so onDestroy then deletes every
        // upload from this session.
        binding.customGreetingToolbar.setNavigationOnClickListener(::onBackClick)
    }

    private fun showImage(photo: String?) {
        // Empty photo resets the add button and hides the image area but leaves any existing
        // imageUrl unchanged.
        if (photo.isNullOrEmpty()) {
            binding.addPhoto.text = "添加"
            binding.photoLayout.visibility = View.GONE
        } else {
            this.imageUrl = photo
            binding.addPhoto.text = "重新上传"
            binding.photoLoading.visibility = View.GONE
            binding.photoLayout.visibility = View.VISIBLE
            // Caches a valid URL into imageUrl so resubmitting an unchanged page keeps the
            // existing image.
            ImageUtils.loadImageQuietly(context, binding.photo, photo)
        }
    }

    private fun showAudio(audio: GreetingAudio?) {
        // A non-null audio with an empty URL is treated the same as no audio.
        if (audio != null && audio.url.isNotEmpty()) {
            this.audioUrl = audio.url
            this.audioDuration = audio.duration.seconds
            binding.addVoice.text = "重新上传"
            binding.audioPlayView.visibility = View.VISIBLE
            binding.audioPlayView.setAudio(audio.url, audioDuration)
        } else {
            binding.addVoice.text = "添加"
            binding.audioPlayView.visibility = View.GONE
        }
    }

    /**
     * Called by the recording dialog through GreetingAudioReceiver; the new clip replaces
     * audioUrl, and the previous one stays in audioList for cleanup.
     */
    override fun setAudio(audio: CosInfo) {
        binding.audioPlayView.visibility = View.VISIBLE
        audioUrl = audio.accessUrl
        audioDuration = audio.duration.seconds
        audioList += audio
        binding.audioPlayView.setAudio(audio.accessUrl, audioDuration)
    }

    private fun stopAudioPlayback() {
        binding.audioPlayView.pause()
    }

    private fun showRecordDialog() {
        // A null tag is passed, so each call adds a new dialog instance.
        AudioRecordDialogFragment.newInstance().show(supportFragmentManager, null)
    }

    companion object {
        /**
         * Must match the code onActivityResult checks, since picker results are routed by it.
         */
        const val REQUEST_CODE_PICK_IMAGE = 1001

        /**
         * The "greeting" extra is added only when a response is given; with none, the screen opens
         * without that extra.
         */
        fun start(context: Context, response: CustomGreetingInfoResponse? = null) {
            val intent = Intent(context, CustomGreetingActivity::class.java)
            if (response != null) {
                intent.putExtra("greeting", response)
            }
            context.startActivity(intent)
        }
    }
}
