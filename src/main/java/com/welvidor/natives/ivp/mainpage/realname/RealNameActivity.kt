/*
 * Collects a person's name, ID number and photos of both sides of an ID card, and submits them
 * through RealNameViewModel. Each photo comes from the camera or the gallery, goes through a crop
 * step, is saved to a file and uploaded by the view model. The returned URL is loaded by Glide
 * into an UploadImageTarget, which writes it into frontUrl or backUrl. Info loaded from the view
 * model pre-fills the form and is kept in realNameInfo, so the submit button enables only when all
 * four inputs are present and something differs from it. tempFileName carries the photo's file
 * name across the camera, picker and crop activities, and across recreation.
 */
package com.welvidor.natives.ivp.mainpage.realname

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.auth.AppSettings
import app.common2.ConsumableEvent
import app.crop.UCropContract
import app.shape.ActionSheetDialog
import app.ui.binding.RealNameBinding
import keyboard.KeyboardUtils
import app.util.Logger
import app.util.ToastUtils
import app.util.createProgressDrawable
import app.util.isValidIdCard
import app.util.saveBitmapToFile
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.welvidor.ivp.core.api.model.RealNameInfo
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar

@AndroidEntryPoint
class RealNameActivity : Hilt_RealNameActivity() {

    private lateinit var binding: RealNameBinding
    private var realNameInfo: RealNameInfo? = null
    private var progressDrawable: CircularProgressDrawable? = null
    private val viewModel: RealNameViewModel by viewModels()

    /**
     * Set by a container tap and read by createImageFileName. It is copied into uploadIsFront when
     * an upload starts, so a later tap cannot redirect a result that is still in flight.
     */
    private var isFrontSide = true
    /**
     * Set only by a finished upload. Once true, hasInfoChanged reports a change even when both
     * URLs equal the saved ones.
     */
    private var imageUploaded = false
    private var uploadIsFront = true
    /**
     * Also saved in onSaveInstanceState. The camera result rebuilds the capture URI from it, so it
     * must survive the activity being recreated while the camera app is open.
     */
    private var tempFileName = ""
    /**
     * An empty string means that side has no image. A non-empty value makes taps on that container
     * do nothing.
     */
    private var frontUrl = ""
    private var backUrl = ""

    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The camera wrote to the URI built from the same tempFileName, so calling
            // createCaptureUri again points at the captured photo.
            startCrop(createCaptureUri())
        }
    }

    private val pickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The picker supplies its own URI, so the name for the cropped and saved copy is made
            // only after a picture is chosen.
            tempFileName = createImageFileName()
            startCrop(result.data?.data)
        }
    }

    private val cropLauncher = registerForActivityResult(UCropContract()) { uri ->
        if (uri == null) return@registerForActivityResult
        // The crop output is decoded fully into memory and then written again under tempFileName
        // as the file to upload.
        val bitmap = contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
        val fileToUpload = saveBitmapToFile(context, tempFileName, bitmap)
        if (fileToUpload != null) {
            showUploadProgress()
            uploadIsFront = isFrontSide
            viewModel.uploadImage(fileToUpload)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the name before any launcher result can read it.
        savedInstanceState?.getString(STATE_TEMP_FILE_NAME)?.let { tempFileName = it }
        observeViewModel()
        initView()
        initEvent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_TEMP_FILE_NAME, tempFileName)
    }

    override fun setContentViewByDataBinding() {
        binding = RealNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener { onBackNavClick(it) }
        binding.nameEditText.requestFocus()
    }

    private fun initEvent() {
        binding.idCardFrontContainer.setOnClickListener { onFrontImageClick(it) }
        binding.idCardBackContainer.setOnClickListener { onBackImageClick(it) }
        binding.idCardFrontClose.setOnClickListener { onClearFrontClick(it) }
        binding.idCardBackClose.setOnClickListener { onClearBackClick(it) }
        binding.submitButton.setOnClickListener { onSubmitClick(it) }
        binding.nameEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    refreshSubmitButton()
                }
            },
        )
        binding.idNumberEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    refreshSubmitButton()
                }
            },
        )
    }

    private fun observeViewModel() {
        viewModel.realNameInfo.observe(this, ::onRealNameInfoLoaded)
        viewModel.uploadedImage.observe(this, ::onImageUrlReceived)
        viewModel.submitSuccessEvent.observe(this, ::onSubmitSuccess)
    }

    // region Event handlers

    private fun onBackNavClick(v: View) {
        hideKeyboard()
        finish()
    }

    private fun onFrontImageClick(v: View) {
        // A side that already shows an image must be cleared with its close button before it can
        // be replaced.
        if (frontUrl.isNotEmpty()) return
        isFrontSide = true
        showChooseImageDialog()
    }

    private fun onBackImageClick(v: View) {
        if (backUrl.isNotEmpty()) return
        isFrontSide = false
        showChooseImageDialog()
    }

    private fun onClearFrontClick(v: View) {
        clearFrontImage()
        // After a clear, isInputComplete would fail anyway, so the button is disabled directly.
        disableSubmitButton()
    }

    private fun onClearBackClick(v: View) {
        clearBackImage()
        disableSubmitButton()
    }

    private fun onSubmitClick(v: View) {
        submitRealName()
    }

    private fun onRealNameInfoLoaded(realNameInfo: RealNameInfo?) {
        this.realNameInfo = realNameInfo
        showRealNameInfo(realNameInfo)
    }

    /**
     * The URL goes to the side that was selected when the upload started, not to whichever side
     * was tapped last.
     */
    private fun onImageUrlReceived(uploadedImage: String) {
        if (uploadIsFront) {
            loadImage(uploadedImage, true, true)
        } else {
            loadImage(uploadedImage, false, true)
        }
    }

    private fun onSubmitSuccess(success: ConsumableEvent<Boolean>) {
        // Compared with true, so a null from consume() does nothing and only a true result closes
        // the screen.
        if (success.consume() == true) {
            finish()
        }
    }

    // endregion

    // region Core logic

    private fun showRealNameInfo(realNameInfo: RealNameInfo?) {
        // An empty realName counts as no saved info, so the fields stay blank. realNameInfo is
        // still stored, so hasInfoChanged compares against it.
        if (realNameInfo != null && realNameInfo.realName.isNotEmpty()) {
            binding.nameEditText.setText(realNameInfo.realName)
            binding.idNumberEditText.setText(realNameInfo.cardId)
            // isUpload is false here, so the target skips the spinner and imageUploaded, but it
            // still fills frontUrl and backUrl once the image loads.
            loadImage(realNameInfo.frontUrl, true)
            loadImage(realNameInfo.backUrl, false)
            // audit status 3: rejected, show the reason
            if (realNameInfo.auditStatus == 3) {
                binding.auditRemarkText.text = realNameInfo.auditRemark
            }
        }
        // A null info gives status 0, which shows the grey, disabled submit style.
        updateSubmitButton(realNameInfo?.auditStatus ?: 0)
    }

    private fun updateSubmitButton(auditStatus: Int) {
        val btn = binding.submitButton
        // The button starts disabled in every status. Only later edits re-enable it, through
        // refreshSubmitButton.
        btn.isEnabled = false
        // audit status 1: under review
        if (auditStatus == 1) {
            btn.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFEAEF"))
            btn.setTextColor(Color.parseColor("#FA5770"))
            btn.text = "审核中"
        } else {
            btn.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#D4D4D4"))
            btn.setTextColor(Color.WHITE)
            btn.text = "提交"
        }
    }

    private fun loadImage(url: String, isFront: Boolean, isUpload: Boolean = false) {
        val imageView = if (isFront) binding.idCardFrontImage else binding.idCardBackImage
        val closeButton = if (isFront) binding.idCardFrontClose else binding.idCardBackClose
        // Each load gets a new target that carries its URL and side. The URL is stored only after
        // Glide delivers the drawable, so a failed load leaves frontUrl and backUrl unchanged.
        Glide.with(imageView).load(url).into(UploadImageTarget(isUpload, this, imageView, closeButton, isFront, url))
    }

    private fun clearFrontImage() {
        frontUrl = ""
        binding.idCardFrontImage.setImageDrawable(null)
        binding.idCardFrontClose.visibility = View.GONE
    }

    private fun clearBackImage() {
        backUrl = ""
        binding.idCardBackImage.setImageDrawable(null)
        binding.idCardBackClose.visibility = View.GONE
    }

    private fun showChooseImageDialog() {
        ActionSheetDialog.Builder(context)
            .addItem("拍照")
            .addItem("相册")
            .addItem("取消")
            .setOnItemClickListener { dialog, _, position, _ ->
                when (position) {
                    0 -> startCameraCapture()
                    // Position 2, and any other position, only dismisses the sheet.
                    1 -> checkStoragePermission(::launchImagePicker)
                }
                dialog.dismiss()
            }.build().show()
    }

    private fun startCameraCapture() {
        checkCameraPermission {
            // A new timestamped name is made for each capture, before the capture URI is built
            // from it.
            tempFileName = createImageFileName()
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                // Lets the camera app read the FileProvider URI passed as EXTRA_OUTPUT.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                putExtra(MediaStore.EXTRA_OUTPUT, createCaptureUri())
            }
            cameraLauncher.launch(intent)
        }
    }

    private fun launchImagePicker() {
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        pickLauncher.launch(intent)
    }

    private fun showUploadProgress() {
        val progressDrawable = createProgressDrawable(context, Color.RED)
        binding.uploadProgressImage.setImageDrawable(progressDrawable)
        progressDrawable.start()
        // Kept so that setProgressDrawable can stop this spinner when the upload's image loads or
        // fails.
        this.progressDrawable = progressDrawable
    }

    private fun startCrop(uri: Uri?) {
        if (uri == null) {
            Logger.e("uri null")
            return
        }
        // The "crop_" prefix keeps the crop output apart from the source file. For example,
        // id_card_front_<millis>.jpg is cropped into crop_id_card_front_<millis>.jpg in the same
        // directory.
        val outputUri = Uri.fromFile(File(AppSettings.zoneDir + "crop_" + tempFileName))
        cropLauncher.launch(uri to outputUri)
    }

    private fun submitRealName() {
        val name = binding.nameEditText.text.toString().trim()
        val idCard = binding.idNumberEditText.text.toString().trim()
        // Only the ID number is checked here. The name only has to be non-empty, which the enabled
        // state of the button already requires.
        if (!isValidIdCard(idCard)) {
            ToastUtils.showToast("请输入正确的身份证号")
            return
        }
        viewModel.submitInfo(name, idCard, frontUrl, backUrl)
    }

    // endregion

    // region Helpers

    private fun createImageFileName(): String {
        // The millisecond timestamp gives each capture of the same side a different name.
        return if (isFrontSide) {
            "id_card_front_${Calendar.getInstance().timeInMillis}.jpg"
        } else {
            "id_card_back_${Calendar.getInstance().timeInMillis}.jpg"
        }
    }

    private fun createCaptureUri(): Uri {
        return FileProvider.getUriForFile(context, "$packageName.fileProvider", File(AppSettings.zoneDir + tempFileName))
    }

    private fun refreshSubmitButton() {
        val btn = binding.submitButton
        // Example: the saved info is loaded and nothing has been edited or uploaded.
        // hasInfoChanged returns false, so the button stays disabled even though every input is
        // filled.
        if (isInputComplete() && hasInfoChanged()) {
            enableSubmitButton()
        } else {
            disableSubmitButton()
        }
    }

    private fun enableSubmitButton() {
        val btn = binding.submitButton
        btn.isEnabled = true
        btn.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FC5471"))
        btn.setTextColor(Color.WHITE)
        btn.text = "提交"
    }

    private fun disableSubmitButton() {
        val btn = binding.submitButton
        btn.isEnabled = false
        btn.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#D4D4D4"))
        btn.setTextColor(Color.WHITE)
        btn.text = "提交"
    }

    private fun isInputComplete() =
        binding.nameEditText.text.toString().trim().isNotEmpty() &&
            binding.idNumberEditText.text.toString().trim().isNotEmpty() &&
            frontUrl.isNotEmpty() &&
            backUrl.isNotEmpty()

    private fun hasInfoChanged(): Boolean {
        // With no loaded info, any complete input counts as a change.
        val info = realNameInfo ?: return true
        return binding.nameEditText.text.toString().trim() != info.realName ||
            binding.idNumberEditText.text.toString().trim() != info.cardId ||
            frontUrl != info.frontUrl ||
            backUrl != info.backUrl ||
            imageUploaded
    }

    private fun setProgressDrawable() {
        // Only stops the animation; the drawable stays on uploadProgressImage.
        progressDrawable?.stop()
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(binding.nameEditText)
    }

    // endregion

    companion object {
        private const val STATE_TEMP_FILE_NAME = "temp_file_name"

        fun start(context: Context) {
            context.startActivity(Intent(context, RealNameActivity::class.java))
        }
    }

    private class UploadImageTarget(
        private val isUpload: Boolean,
        private val activity: RealNameActivity,
        private val imageView: ImageView,
        private val close: ImageView,
        private val isFrontCard: Boolean,
        private val url: String,
    ) : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // Only uploads started a spinner, so images pre-filled from saved info skip this.
            if (isUpload) {
                activity.setProgressDrawable()
            }
            imageView.setImageDrawable(resource)
            close.visibility = View.VISIBLE
            if (isFrontCard) {
                // The nested class can write the activity's private fields directly. This is the
                // only place where frontUrl and backUrl become non-empty.
                activity.frontUrl = url
            } else {
                activity.backUrl = url
            }
            if (isUpload) {
                activity.imageUploaded = true
                activity.refreshSubmitButton()
            }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // A failed load of a pre-filled image shows nothing and leaves that side empty.
            if (isUpload) {
                ToastUtils.showToast("图片上传失败，请重试")
                activity.setProgressDrawable()
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // When Glide clears an upload target while the activity is not finishing, the same
            // failure toast is shown and the spinner stops. While finishing, this does nothing.
            if (!activity.isFinishing) {
                if (isUpload) {
                    ToastUtils.showToast("图片上传失败，请重试")
                    activity.setProgressDrawable()
                }
            }
        }
    }
}
