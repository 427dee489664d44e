/*
 * Collects an avatar, nickname, gender and age and submits them through RequiredInfoViewModel,
 * whose LiveData results drive the screen. Taking an avatar goes from an action sheet to the
 * camera (writing into the zoneDir file named uploadFileName) or to an album pick, then through a
 * square UCrop crop into a "crop_" file, and onActivityResult saves the cropped image and uploads
 * it. isRandomAvatar records whether the shown avatar came from the random-avatar feed or from an
 * upload, and setGender consults it. Submitting compares the typed nickname against
 * randomNickname, and a true saveSuccess opens the main screen, posts LoginSuccessEvent and
 * finishes.
 */
package com.welvidor.ivp.login.info

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.auth.AppSettings
import app.common.ActivityNavigator
import app.dialog.CustomAlertDialog
import app.image2.ImageUtils
import keyboard.KeyboardUtils
import app.login.inject.InjectableSocialBasicInfoActivity
import app.shape.ActionSheetDialog
import app.util.FastClickGuard
import app.util.saveBitmapToFile
import app.util.Logger
import app.util.ScreenUtils
import app.util.TouchAreaHelper
import com.welvidor.ivp.core.api.model.PreviousUserInfo
import com.welvidor.ivp.login.R
import com.welvidor.natives.ivp.common.bean.event.LoginSuccessEvent
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import login.binding.ActivitySocialBasicInfoBinding
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import java.io.File
import java.io.FileNotFoundException
import java.util.Calendar

/**
 * Deprecated: replaced by [SexSettingActivity].
 */
@AndroidEntryPoint
@Deprecated(message = "use SexSettingActivity instead")
class SocialBasicInfoActivity : InjectableSocialBasicInfoActivity() {

    /**
     * Built on first access; ViewModelProvider(this) scopes it to this activity, so it outlives
     * configuration changes along with its pending loads.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(RequiredInfoViewModel::class.java)
    }

    /**
     * Assigned only in setContentViewByDataBinding; touching binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySocialBasicInfoBinding

    private var previousUserInfo: PreviousUserInfo? = null
    /**
     * True when the current avatar arrived through viewModel.avatarUrl, false after an upload or
     * at start; setGender uses it to decide whether the avatar may be cleared or replaced.
     */
    private var isRandomAvatar = false
    /**
     * Once the random-nickname button is pressed, later nicknames are no longer stored in
     * randomNickname. Example: onCreate yields "A" (stored), the button yields "B" (not stored),
     * and submitting "B" sends "B" instead of null.
     */
    private var keepNickname = false
    /**
     * The URL last shown in the avatar view and sent on submit; empty after clearAvatar.
     */
    private var avatarUrl = ""
    /**
     * Fixed once per activity and kept across recreation, so the camera output, the crop source
     * and the "crop_" destination all agree on one file name.
     */
    private var uploadFileName = "${Calendar.getInstance().timeInMillis}.jpg"
    private var randomNickname = ""
    private var gender = "男"
    private var age = 25

    companion object {
        private const val EXTRA_PREVIOUS = "previous"
        private const val STATE_UPLOAD_FILE_NAME = "upload_file_name"

        /**
         * Upper bound in pixels for both sides of the cropped result.
         */
        private const val MAX_RESULT_SIZE = 1080

        @JvmStatic
        fun launch(
            context: Context,
            info: PreviousUserInfo,
        ) {
            context.startActivity(
                Intent(context, SocialBasicInfoActivity::class.java).apply {
                    putExtra(EXTRA_PREVIOUS, info)
                },
            )
        }
    }

    override fun setContentViewByDataBinding() {
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_social_basic_info
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before any camera or crop result is handled, so a result arriving after
        // recreation resolves to the same file the camera wrote.
        savedInstanceState?.getString(STATE_UPLOAD_FILE_NAME)?.let { uploadFileName = it }
        initIntent()
        initView()
        observeViewModel()
        initEvent()

        // Both loads start here, and their results reach the observers registered by
        // observeViewModel just above.
        viewModel.loadRandomAvatar()
        viewModel.loadRandomNickname()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_UPLOAD_FILE_NAME, uploadFileName)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.i("requestCode: $requestCode, resultCode: $resultCode, data: $data")

        // A cancelled or failed crop leaves the current avatar untouched.
        if (resultCode != RESULT_OK) {
            return
        }

        when (requestCode) {
            UCrop.REQUEST_CROP -> {
                // Missing result data, or a null output URI from UCrop.getOutput, ends handling
                // without an upload.
                val finalResultUri = if (data == null) {
                    Logger.e("picture crop result data is null")
                    return
                } else {
                    UCrop.getOutput(data)
                } ?: return

                Logger.i(finalResultUri.toString())

                try {
                    // use closes the stream after decoding; the decoded bitmap is written as
                    // "avatar.png", not under uploadFileName.
                    val bitmap = contentResolver.openInputStream(
                        finalResultUri
                    ).use {
                        BitmapFactory.decodeStream(it)
                    }
                    // A null file from saveBitmapToFile ends handling silently.
                    val file = saveBitmapToFile(context, "avatar.png", bitmap) ?: return
                    viewModel.uploadAvatar(file)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun initIntent() {
        previousUserInfo = intent?.getParcelableExtra(EXTRA_PREVIOUS)
    }

    private fun initView() {
        // The first random avatar is requested in onCreate; setGender only replaces a random one.
        setGender("男")
        setAge(25)
        // Grows the tappable area of the age chooser by 12 dp on each side.
        TouchAreaHelper.expandTouchArea(binding.basicAgeChoose, ScreenUtils.dp2px(context, 12f))
    }

    private fun initEvent() {
        binding.root.setOnClickListener {
            hideKeyboard()
        }
        binding.basicAvatar.setOnClickListener {
            hideKeyboard()
            showAvatarSourceDialog()
        }
        binding.basicNickname.setOnClickListener {
            binding.basicNickname.isCursorVisible = true
        }
        binding.basicRandomNick.setOnClickListener {
            keepNickname = true
            viewModel.loadRandomNickname()
        }
        binding.basicSexChoose.setOnClickListener {
            hideKeyboard()
            showGenderPicker()
        }
        binding.basicAgeContainer.setOnClickListener {
            hideKeyboard()
            showAgePicker()
        }
        binding.basicConfirm.setOnClickListener {
            // Rapid repeat taps reported by FastClickGuard are dropped, so one tap sends one save
            // request.
            if (!FastClickGuard.isFastDoubleClick()) {
                submitInfo()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.uploadedAvatarData.observe(this) {
            isRandomAvatar = false
            showAvatar(it)
        }
        viewModel.avatarUrl.observe(this) {
            isRandomAvatar = true
            showAvatar(it)
        }
        viewModel.nickname.observe(this) {
            // Only nicknames fetched before the random button is first pressed become the
            // reference for submitInfo.
            if (!keepNickname) {
                randomNickname = it
            }
            binding.basicNickname.setText(it)
        }
        viewModel.loading.observe(this, ::toggleLoading)
        viewModel.saveSuccess.observe(this) {
            // A failed submit (false) keeps the screen.
            if (!it) return@observe
            ActivityNavigator.openMain()
            org.greenrobot.eventbus.EventBus.getDefault().post(
                LoginSuccessEvent()
            )
            finish()
        }
        // A server alert clears the nickname field before showing the message.
        viewModel.alertMessageData.observe(this) {
            binding.basicNickname.setText("")
            showError(it)
        }
        // A toast-type error clears the avatar, so a failed upload does not leave a stale URL to
        // submit.
        viewModel.toastMessageData.observe(this) {
            clearAvatar()
            showError(it)
        }
    }

    private val cameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            if (it.resultCode == RESULT_OK) {
                // Rebuilds the same path capturePhoto handed to the camera, which is why
                // uploadFileName must stay stable across recreation.
                val uCropSourceFile = File(AppSettings.zoneDir + uploadFileName)
                val uri = FileProvider.getUriForFile(
                    context,
                    "$packageName.fileProvider",
                    uCropSourceFile,
                )
                startCrop(uri)
            }
        }

    private val albumLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            if (it.resultCode == RESULT_OK) {
                val data = it.data
                // A pick without data gives a null URI, which startCrop ignores.
                val uri: Uri? = data?.data
                startCrop(uri)
            }
        }

    private fun showAvatarSourceDialog() {
        ActionSheetDialog.Builder(context)
            .addItem("拍照")
            .addItem("相册")
            .addItem("取消")
            .setOnItemClickListener { dialog, _: View?, which: Int, _ ->
                when (which) {
                    // Item 0 opens the camera and item 1 the album; item 2, or any other index,
                    // only dismisses the sheet.
                    0 -> {
                        capturePhoto()
                    }
                    1 -> {
                        pickFromAlbum()
                    }
                }
                dialog.dismiss()
            }
            .build()
            .show()
    }

    private fun capturePhoto() {
        checkCameraPermission {
            // The camera writes its full-size photo to this file through the content URI below,
            // using the same authority as the result handler.
            val uCropSourceFile = File(AppSettings.zoneDir + uploadFileName)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val contentUri = FileProvider.getUriForFile(
                context,
                "$packageName.fileProvider",
                uCropSourceFile,
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri)
            cameraLauncher.launch(intent)
        }
    }

    private fun pickFromAlbum() {
        val intent = Intent(Intent.ACTION_PICK, null).apply {
            setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*",
            )
        }
        albumLauncher.launch(intent)
    }

    private fun startCrop(uri: Uri?) {
        if (uri == null) {
            return
        }

        // The crop lands next to the source as "crop_" plus the same name, so repeated crops in
        // one activity overwrite one file.
        val destinationUri = Uri.fromFile(File(AppSettings.zoneDir + "crop_" + uploadFileName))
        val options = UCrop.Options().apply {
            setHideBottomControls(true)
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setStatusBarColor(Color.BLACK)
            setToolbarColor(Color.BLACK)
            setToolbarWidgetColor(Color.WHITE)
        }

        // A 1:1 crop capped at 1080x1080 JPEG; UCrop delivers its result to onActivityResult with
        // UCrop.REQUEST_CROP.
        UCrop.of(uri, destinationUri)
            .withOptions(options)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(MAX_RESULT_SIZE, MAX_RESULT_SIZE)
            .start(this)
    }

    private fun showGenderPicker() {
        // The picker returns an index into this list, which maps straight to the gender string
        // passed to setGender.
        val edit = arrayOf("男", "女").toList()
        OptionsPickerBuilder(
            context,
        ) { options1: Int, _, _, _ ->
            setGender(edit[options1])
        }
            .setCyclic(false, false, false)
            .setSelectOptions(0)
            .build<Any>()
            .apply {
                setPicker(edit)
            }
            .show()
    }

    private fun showAgePicker() {
        // Ages 18 to 50 inclusive make 33 entries; index 7 is 25, so the preselection below
        // matches the default age.
        val edit = (18..50).toList()
        OptionsPickerBuilder(
            context,
        ) { options1: Int, _, _, _ ->
            setAge(edit[options1])
        }
            .setCyclic(false, false, false)
            .setSelectOptions(7)
            .build<Any>()
            .apply {
                setPicker(edit)
            }
            .show()
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(binding.basicNickname)
        binding.basicNickname.isCursorVisible = false
    }

    private fun submitInfo() {
        // Surrounding spaces are dropped, so " A " counts as equal to a random nickname "A".
        val nickname = binding.basicNickname.text.trim().toString()
        viewModel.saveRequiredInfo(
            avatarUrl,
            if (nickname == randomNickname) null else nickname,
            gender,
            age,
        )
    }

    private fun clearAvatar() {
        avatarUrl = ""
        // Resource id 0 removes the image from the view.
        binding.basicAvatar.setImageResource(0)
    }

    private fun showAvatar(url: String) {
        avatarUrl = url
        ImageUtils.loadImageWithLoading(
            context,
            binding.basicAvatar,
            url,
        )
    }

    private fun setGender(gender: String) {
        this.gender = gender
        binding.basicGender.text = gender
        // For "女", a random avatar is cleared while an uploaded one is kept; any other value
        // fetches a new random avatar in place of a random one and keeps an uploaded one.
        if (gender == "女") {
            if (isRandomAvatar) {
                clearAvatar()
            }
        } else if (isRandomAvatar) {
            viewModel.loadRandomAvatar()
        }
    }

    private fun setAge(age: Int) {
        this.age = age
        binding.basicAge.text = age.toString()
    }

    private fun showError(message: String?) {
        // A null message shows nothing.
        if (message != null) {
            CustomAlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("知道了", null)
                .create()
                .show()
        }
    }
}
