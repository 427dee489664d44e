/*
 * Runs the profile editing screen in one of two modes, chosen by an intent extra. First-fill mode
 * swallows Back, stars the required labels and shows a submit menu; modify mode shows an up arrow
 * instead. On creation the activity asks for an upload credential and for the user's profile. The
 * loaded profile fills the views, builds the photo and video grids, and only then wires the click
 * handlers. Picker choices go through ProfileDetailViewModel.updateProfileValue and reach the
 * screen when updatedValues posts. Images and videos are cropped or framed, saved, sent to COS and
 * registered through MediaViewModel.uploadMedia, whose result adds a grid tile.
 */
package com.welvidor.natives.ivp.profile

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Layout
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.cert.RealCertManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.google.android.material.chip.Chip
import com.luck.picture.lib.PictureSelector
import com.welvidor.ivp.core.api.model.AudioUploadImageResponse
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.api.model.MyProfileResponse
import com.welvidor.ivp.core.api.model.TagBean
import com.welvidor.ivp.core.api.model.UploadMediaResponse
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import com.welvidor.ivp.core.data.WMMediaType
import com.welvidor.ivp.core.util.SpanUtils
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.profile.tag.ChooseTagActivity
import com.welvidor.natives.ivp.sdk.R
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.trello.rxlifecycle3.android.ActivityEvent
import com.yalantis.ucrop.UCrop
import cos.CosUploader
import cos.WmResBucket
import dagger.hilt.android.AndroidEntryPoint
import databinding.ProfileDetailBinding
import app.dialog.CustomAlertDialog
import app.common.AccountStore
import app.common.ActivityNavigator
import app.common.PictureSelectorGallery
import app.image2.ImageUtils
import java.io.File
import java.io.FileNotFoundException
import java.util.Calendar
import javax.inject.Inject
import app.auth.AppSettings
import app.auth.MediaViewModel
import network.ServiceFactory
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import gallery.GalleryLauncher
import observer.ApiObserver
import app.response.ResponseInfoMapper
import profile.OnDeleteListener
import profile.ProfileDetailActivityBase
import profile.ProfileViewHelper
import profile.UploadGalleryAdapter
import profile.UploadGalleryModel
import app.im.UserSessionStore
import app.im.ImIdentityHelper
import util.AgeUtil
import app.util.saveBitmapToFile
import util.JsonHelper
import app.util.Logger
import app.util.ToastUtils
import app.util.TouchAreaHelper
import app.util.VideoHelper
import util.noFastClick

/**
 * 个人中心-编辑资料页面
 */
@AndroidEntryPoint
class ProfileDetailActivity : ProfileDetailActivityBase() {
    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores tempFileName, so onCreate can restore
         * it before any camera or crop result comes back.
         */
        private const val STATE_TEMP_FILE_NAME = "temp_file_name"
        /**
         * Request codes matched in onActivityResult; gallery picks and tag choice use the
         * registered launchers instead and never reach that method.
         */
        private const val REQUEST_MOBILE = 1001
        private const val REQUEST_NICKNAME = 1002
        private const val REQUEST_TAKE_PHOTO = 1003
        private const val REQUEST_AUDIO = 1005
        private const val REQUEST_VIDEO = 1006
        private const val REQUEST_SIGNATURE_EDIT = 1007

        /**
         * Limits each grid: addPhoto and addVideo drop the trailing add tile once a fifth item
         * appears, and first-fill submit needs exactly this many non-add photos.
         */
        private const val MAX_PHOTOS = 4
        private const val MAX_VIDEOS = 4

        /**
         * Bounds the crop output in startCrop, and is also the fixed width and height passed to
         * uploadMedia for every cropped photo.
         */
        private const val MAX_IMAGE_SIZE = 1080
        private const val MAX_IMAGE_HEIGHT = 1080

        /**
         * 是否为修改资料
         */
        private const val EXTRA_MODIFY_PROFILE = "modify_profile"

        /**
         * Read into allowUse; onAuditResult hands it to AuditingActivity after a first-fill save.
         */
        private const val EXTRA_ALLOW_USE = "allow_use"

        /**
         * Both flags default to false, so a plain start(context) opens first-fill mode. The
         * activity is started without a result request, so the RESULT_OK set in finish only
         * matters to callers that start it another way.
         */
        @JvmStatic
        fun start(
            context: Context,
            modifyProfile: Boolean = false,
            allowUse: Boolean = false
        ) {
            val launcher = Intent(context, ProfileDetailActivity::class.java)

            launcher.putExtra(EXTRA_MODIFY_PROFILE, modifyProfile)
            launcher.putExtra(EXTRA_ALLOW_USE, allowUse)

            context.startActivity(launcher)
        }
    }

    /**
     * Tells the crop branch of onActivityResult what to do with the cropped bitmap: AVATAR uploads
     * it as the avatar, PHOTO sends it to COS as an album image.
     */
    enum class PicCrop {
        AVATAR, PHOTO
    }

    /*
       viewBinding
    */
    private lateinit var binding: ProfileDetailBinding

    /*
       Adapter
    */
    private lateinit var photoAdapter: UploadGalleryAdapter
    /**
     * Assigned in setupVideoList, which only setProfile calls, so this adapter does not exist
     * until the profile response has arrived.
     */
    private lateinit var videoAdapter: UploadGalleryAdapter

    /*
       flag
    */
    private var isPhotoEditing = false
    /**
     * Toggled by the edit button; while true every tile carries the delete flag.
     */
    private var isVideoEditing = false

    /*
       图片索引
    */
    private var currentPhotoIndex = 0
    /**
     * Grid position of the add tile the user last tapped; addVideo inserts the uploaded video
     * there.
     */
    private var currentVideoIndex = 0

    @Inject
    lateinit var realCertStatusManager: RealCertManager

    @Inject
    lateinit var userInMemoryDatasource: UserInMemoryDatasource

    /**
     * Set from the profile's maxSelectedTagNum before setTags runs, so the "selected n/max" label
     * and ChooseTagActivity both see it.
     */
    private var maxTagNum = 0
    private var modifyProfile = false
    private var allowUse = false
    private var isSpecialUser = false
    /**
     * Holds the last applied age. It is the old value passed to updateProfileValue and the value
     * submitted by saveProfile; it stays 0 until the profile loads.
     */
    private var age = 0
    private var height = 0
    /**
     * Seconds of the voice signature, from the profile or the recorder result, and submitted with
     * the audio URL.
     */
    private var audioTime = 0

    /**
     * Supplies the two-level occupation and province lists for the job and hometown pickers;
     * onCreate initialises it before any picker can open.
     */
    private lateinit var jsonHelper: JsonHelper

    /**
     * Lazily bound to this activity, so configuration changes reuse the same view model and its
     * LiveData.
     */
    private val mediaViewModel by lazy {
        ViewModelProvider(this)[MediaViewModel::class.java]
    }

    private val profileViewModel by lazy {
        ViewModelProvider(this)[ProfileDetailViewModel::class.java]
    }

    // Profile Field
    private var avatarUrl: String = ""
    /**
     * Empty until setMobileNum receives a non-empty number; it is submitted as is, so an unbound
     * phone goes to saveProfile as "".
     */
    private var mobileNum: String = ""
    /**
     * Set only by the audio recorder result; when non-empty, submit prefers it over audioFastUrl.
     */
    private var audioAccessUrl: String = ""
    private var nickname = ""
    private var gender = ""
    private var profession = ""
    private var education = ""
    private var house = ""
    private var marriage = ""
    private var hometown = ""
    private var income = ""
    /**
     * Comes from the profile's audioAddress or the recorder's fast_url; submit falls back to it
     * when audioAccessUrl is empty.
     */
    private var audioFastUrl = ""

    // CosManager
    private lateinit var cosManager: CosUploader
    /**
     * Switched to PHOTO by a tap on a photo add tile and back to AVATAR by a tap on the avatar
     * row; startCrop does not touch it.
     */
    private var picCrop = PicCrop.AVATAR
    /**
     * This name is fixed once per activity and kept across recreation. The camera file, the crop
     * destination (with a "crop_" prefix) and the video cover all reuse it, so each new cover
     * overwrites the previous one.
     */
    private var tempFileName = "${Calendar.getInstance().timeInMillis}.jpg"

    /**
     * Opens the system video picker for REQUEST_VIDEO, so its result arrives in onActivityResult
     * rather than through a launcher.
     */
    private val videoPicker: GalleryLauncher = PictureSelectorGallery()

    // ActivityResult
    private val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Serves both avatar and album picks; which upload follows depends on picCrop when the
            // crop result returns.
            onAvatarPicked(it)
        }

    private val tagLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Chosen tags come back here from ChooseTagActivity.
            onTagsResult(it)
        }

    /*
       Activity初始化
    */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the file name first, so a camera or crop result delivered after recreation
        // resolves to the same file on disk.
        savedInstanceState?.getString(STATE_TEMP_FILE_NAME)?.let { tempFileName = it }
        jsonHelper = JsonHelper.getInstance().apply {
            init(context)
        }
        // initIntent must run before setTitle, initView and the menu, because all three branch on
        // modifyProfile.
        initIntent()
        setTitle()
        // Observers are attached before the two requests below, so their results are delivered to
        // this screen.
        bindViewModels()
        initView()
        // cosManager is lateinit and onCredentialReceived calls initService on it, so it has to be
        // created before a credential can arrive.
        initCosManager()

        mediaViewModel.fetchCredential()
        // Its response reaches onMyProfileLoaded, which wires all the row click handlers; until
        // then taps on rows do nothing.
        profileViewModel.requestMyProfile()
    }

    /*
       关闭时回传结果
    */
    override fun finish() {
        // Every exit reports RESULT_OK, whether or not anything was saved.
        setResult(RESULT_OK)
        super.finish()
    }

    /*
       处理各页面返回结果
    */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.i("requestCode: $requestCode, resultCode: $resultCode, data: $data")

        // Cancelled or failed child screens are ignored entirely, including a cancelled crop.
        if (resultCode != RESULT_OK) {
            return
        }

        when (requestCode) {
            // 手机号
            REQUEST_MOBILE -> {
                // A result without the expected extra is dropped silently, leaving the field
                // unchanged.
                val mobileNo = data?.getStringExtra("mobileNo") ?: return
                setMobileNum(mobileNo)
            }

            // 昵称
            REQUEST_NICKNAME -> {
                val nickname = data?.getStringExtra("nickname") ?: return
                setNickname(nickname)
                showUploadSuccessDialog("昵称")
            }

            // 拍照
            REQUEST_TAKE_PHOTO -> {
                // The camera output is expected at zoneDir plus tempFileName; it is wrapped in a
                // FileProvider content URI under the package-specific authority before being
                // handed to the cropper.
                val file = File(AppSettings.zoneDir + tempFileName)
                startCrop(
                    FileProvider.getUriForFile(
                        context,
                        packageName + ".fileProvider",
                        file
                    )
                )
            }

            // 语音签名
            REQUEST_AUDIO -> {
                if (data == null) {
                    Logger.e("audio record result data is null")
                    return
                }

                // The three fields are overwritten before setAudio runs. setAudio returns early
                // when the duration is 0 or the URL is missing, so in that case submit still uses
                // these values even though the player is not updated.
                audioTime = data.getIntExtra("audio_time", 0)
                audioFastUrl = data.getStringExtra("fast_url") ?: ""
                audioAccessUrl = data.getStringExtra("access_url") ?: ""
                setAudio(audioFastUrl, audioTime)
                showUploadSuccessDialog("语音签名")
            }

            // 视频
            REQUEST_VIDEO -> {
                if (data == null) {
                    Logger.e("video pick result data is null")
                    return
                }

                // Only the first selected entry is uploaded; realPath is used because uploadVideo
                // reads the file directly to extract a frame and upload it.
                val selectList = PictureSelector.obtainMultipleResult(data) ?: return
                val videoPath = selectList[0].realPath
                uploadVideo(videoPath)
            }

            // 文字签名
            REQUEST_SIGNATURE_EDIT -> {
                val signature = data?.getStringExtra("signature") ?: return
                setSignature(signature)
                showUploadSuccessDialog("文字签名")
            }

            // 裁剪
            UCrop.REQUEST_CROP -> {
                if (data == null) {
                    Logger.e("picture crop result data is null")
                    return
                }

                // UCrop writes the cropped image to the destination chosen in startCrop, and
                // getOutput returns that URI.
                val output = UCrop.getOutput(data)
                if (output == null) {
                    Logger.e("UCrop output null")
                    return
                }

                Logger.i("$output")

                // openInputStream throws FileNotFoundException when the crop file is gone, which
                // is the one failure caught here; the stream is closed by use once decoded.
                try {
                    val bitmap =
                        contentResolver.openInputStream(output).use {
                            BitmapFactory.decodeStream(it)
                        }
                    when (picCrop) {
                        PicCrop.AVATAR -> {
                            // The avatar is re-encoded into a file named avatar.png and sent
                            // straight to the image service, without passing through COS.
                            val file =
                                saveBitmapToFile(
                                    context,
                                    "avatar.png",
                                    bitmap
                                ) ?: return
                            uploadAvatar(file)
                        }

                        PicCrop.PHOTO -> {
                            // The file name carries the target slot index, and the photo goes to
                            // COS first; only its access URL is registered with uploadMedia, using
                            // media type 1, which handleUploadMedia routes to addPhoto.
                            val filePath =
                                (saveBitmapToFile(
                                    context,
                                    "profilePhoto$currentPhotoIndex.png",
                                    bitmap
                                ) ?: return).path

                            uploadToCos(filePath, WMMediaType.IMAGE) { accessUrl ->
                                mediaViewModel.uploadMedia(
                                    1,
                                    accessUrl,
                                    width = MAX_IMAGE_SIZE,
                                    height = MAX_IMAGE_HEIGHT
                                )
                            }
                        }
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        Logger.i("keyCode: ${event?.keyCode}")
        // 基础资料不完整时，不允许退出
        if (!modifyProfile && event?.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Consuming only the key-down keeps Back from closing the page while basic data is
            // incomplete; together with the hidden up arrow, submitting is the way out of
            // first-fill mode.
            return true // 拦截返回键事件
        }
        return super.dispatchKeyEvent(event)
    }

    /*
       设置viewBinding布局
    */
    override fun setContentViewByDataBinding() {
        // Inflates the view binding and sets it as content, so binding is ready for every method
        // that touches views.
        binding = ProfileDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /*
       标题
    */
    private fun setTitle() {
        // The up arrow appears only when editing an existing profile.
        supportActionBar?.setDisplayHomeAsUpEnabled(modifyProfile)
    }

    private fun bindViewModels() {
        // Every registered photo or video comes back here with its server id and URL and is added
        // to the matching grid.
        mediaViewModel.uploadResult.observe(this) { response ->
            handleUploadMedia(response)
        }

        // MediaViewModel reports a failed upload through removeStatus.
        mediaViewModel.removeStatus.observe(this) { loading ->
            onLoadingHidden(loading)
        }

        // Every emission navigates and finishes, whatever its value. Only first-fill mode opens
        // AuditingActivity.
        // ProfileDetailViewModel posts the end of saveProfile under loading and the busy state of a
        // single-field update under saving: read crosswise here, so a picked field no longer
        // closes the page.
        profileViewModel.loading.observe(this) { saving ->
            onAuditResult(saving)
        }

        // The server's allow value is passed on as is; unlike onAuditResult, this path opens
        // AuditingActivity in both modes.
        profileViewModel.femaleAllowed.observe(this) { allow ->
            onAllowUseResult(allow)
        }

        // The profile arrives once per request; it triggers event wiring and view filling.
        profileViewModel.profile.observe(this) { profile ->
            onMyProfileLoaded(profile)
        }

        // Drives the loading indicator while a single picker field is being updated.
        profileViewModel.saving.observe(this) { show ->
            onLoadingToggled(show)
        }

        // Carries the confirmed picker values keyed by ProfileDetailKey value strings.
        profileViewModel.updatedValues.observe(this) { map ->
            onProfileFieldsChanged(map)
        }

        // The credential requested in onCreate; uploads made before it arrives use an
        // uninitialised uploader.
        mediaViewModel.credential.observe(this) { credential ->
            onCredentialReceived(credential)
        }
    }

    private fun onAuditResult(saving: Boolean) {
        if (!modifyProfile) {
            // Passes the allowUse flag from the intent, not anything from the save response.
            AuditingActivity.start(context, allowUse)
        }
        finish()
    }

    private fun onAllowUseResult(allow: Boolean) {
        AuditingActivity.start(context, allow)
        finish()
    }

    /**
     * initEvent runs before setProfile so that setMobileNum can clear the mobile row's listener
     * when a phone is already bound.
     */
    private fun onMyProfileLoaded(response: MyProfileResponse) {
        initEvent()
        setProfile(response)
    }

    private fun onLoadingToggled(show: Boolean) {
        toggleLoading(show)
    }

    /*
       选择器修改后的资料项
    */
    private fun onProfileFieldsChanged(map: HashMap<String, Any>) {
        // Each key is cast to the type its setter needs: AGE and HEIGHT must be Int, the others
        // String. A value of another type throws ClassCastException, and keys outside these eight
        // are ignored.
        for (key in map.keys) {
            when (key) {
                ProfileDetailKey.AGE.value -> setAge(map[key] as Int)
                ProfileDetailKey.HEIGHT.value -> setHeight(map[key] as Int)
                ProfileDetailKey.PROFESSION.value -> setProfession(map[key] as String)
                ProfileDetailKey.EDUCATION.value -> setEducation(map[key] as String)
                ProfileDetailKey.HOUSE.value -> setHouse(map[key] as String)
                ProfileDetailKey.MARRIAGE.value -> setMarriage(map[key] as String)
                ProfileDetailKey.HOMETOWN.value -> setHometown(map[key] as String)
                ProfileDetailKey.INCOME.value -> setIncome(map[key] as String)
            }
        }
    }

    private fun initIntent() {
        intent?.let {
            // Missing extras read as false, so an intent without them opens first-fill mode and
            // shows the incomplete-data toast.
            modifyProfile = it.getBooleanExtra(EXTRA_MODIFY_PROFILE, false)

            allowUse = it.getBooleanExtra(EXTRA_ALLOW_USE, false)

            if (!modifyProfile) {
                ToastUtils.showToast("基础资料不完整，请补充资料")
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        if (modifyProfile) {
            // Modify mode keeps the plain labels; only first-fill mode marks them as required.
            return
        }
        // 必填项标记
        val itemStr = R.string.item_with_asterisk

        // item_with_asterisk is formatted with the label text and parsed as HTML, so the marker
        // can carry its own styling.
        binding.avatarLabel.text =
            HtmlCompat.fromHtml(getString(itemStr, "头像"), HtmlCompat.FROM_HTML_MODE_COMPACT)

        binding.mobileLabel.text =
            HtmlCompat.fromHtml(getString(itemStr, "绑定手机"), HtmlCompat.FROM_HTML_MODE_COMPACT)

        binding.voiceLabel.text =
            HtmlCompat.fromHtml(getString(itemStr, "语音签名"), HtmlCompat.FROM_HTML_MODE_COMPACT)

        binding.friendLabel.text =
            HtmlCompat.fromHtml(getString(itemStr, "交友心声"), HtmlCompat.FROM_HTML_MODE_COMPACT)

        binding.albumLabel.text =
            HtmlCompat.fromHtml(getString(itemStr, "相册"), HtmlCompat.FROM_HTML_MODE_COMPACT)

        binding.basicLabel.text =
            HtmlCompat.fromHtml(getString(itemStr, "基本信息"), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    /*
       菜单
    */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the shared temp name so the camera, crop and cover paths survive process or
        // configuration recreation.
        outState.putString(STATE_TEMP_FILE_NAME, tempFileName)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (!modifyProfile) {
            // The submit item exists only in first-fill mode; modify mode relies on per-field
            // updates instead.
            menuInflater.inflate(R.menu.profile_detail_submit, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /*
       提交发布
    */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.submit) {
            // The add tile is excluded from the count. Example: three photos plus the add tile
            // give a count of 3, which is below 4, so the toast shows and nothing is saved.
            if (!modifyProfile && photoAdapter.getItems().count { it.mode != UploadGalleryType.ADD } < MAX_PHOTOS) {
                ToastUtils.showToast("照片不足4张")
                return true
            }

            // The access URL from a fresh recording wins; otherwise the fast URL, which may be the
            // profile's existing audio, is submitted.
            val audioUrl = if (audioAccessUrl.isEmpty()) audioFastUrl else audioAccessUrl
            profileViewModel.saveProfile(
                gender,
                avatarUrl,
                mobileNum,
                audioUrl,
                audioTime,
                binding.signatureEditor.text.trim().toString(),
                nickname,
                age,
                height,
                profession,
                education,
                house,
                marriage,
                hometown,
                income
            )
        }
        // super is called after saving too, and its return value becomes the result.
        return super.onOptionsItemSelected(item)
    }

    private fun showPhotoBottomSheet() {
        QMUIBottomSheet.BottomListSheetBuilder(context)
            .addItem("相册")
            .addItem("取消")
            .setOnSheetItemClickListener { sheet, view, which, message ->
                if (which == 0) {
                    // Only the first item proceeds, and only after storage permission is granted;
                    // both choices close the sheet.
                    checkStoragePermission {
                        pickImageFromGallery()
                    }
                }
                sheet.dismiss()
            }
            .build()
            .show()
    }

    private fun setupPhotoList() {
        // The grid starts with one default model, which serves as the add tile; loaded albums are
        // inserted in front of it.
        photoAdapter = UploadGalleryAdapter()
        photoAdapter.append(UploadGalleryModel())
        binding.photoList.adapter = photoAdapter
        photoAdapter.setOnItemClickListener { view, position ->
            val item = photoAdapter.getItems()[position]
            if (item.mode == UploadGalleryType.ADD) {
                // Remembering the tapped position makes addPhoto insert the upload where the add
                // tile was.
                currentPhotoIndex = position
                picCrop = PicCrop.PHOTO
                showPhotoBottomSheet()
            }
        }
        photoAdapter.setListener(object : OnDeleteListener {
            override fun onDelete(
                position: Int,
                media: UploadGalleryModel
            ) {
                // The position argument is ignored; the model itself identifies what to delete.
                deletePhoto(media)
            }
        })

        binding.photoEdit.apply {
            TouchAreaHelper.expandTouchArea(this, 20)
            setOnClickListener {
                if (isPhotoEditing) {
                    exitPhotoEditMode()
                } else {
                    enterPhotoEditMode()
                }
            }
        }
    }

    private fun enterPhotoEditMode() {
        isPhotoEditing = true
        with(binding.photoEdit) {
            text = "完成"
            setTextColor(Color.parseColor("#FC5471"))
        }
        // All tiles, the add tile included, are flagged, and a full rebind shows the delete state.
        photoAdapter.getItems().forEach { it.delete = true }
        photoAdapter.notifyDataSetChanged()
    }

    private fun exitPhotoEditMode() {
        isPhotoEditing = false
        val items = photoAdapter.getItems()
        with(binding.photoEdit) {
            text = "编辑"
            setTextColor(Color.parseColor("#676767"))
            // Visibility is decided from the list as it stands before the add tile is re-added
            // below.
            isVisible = items.isNotEmpty()
        }
        photoAdapter.getItems().forEach { it.delete = false }
        photoAdapter.notifyDataSetChanged()

        // 未满时补回添加项
        if (items.isEmpty() || (
                items.size < MAX_PHOTOS &&
                    items[items.size - 1].mode != UploadGalleryType.ADD
            )
        ) {
            // Example: four photos, one deleted, leaves three normal items; the last is not an add
            // tile and 3 < 4, so an add tile is appended at index 3. Four photos with none deleted
            // leave size 4, so nothing is added.
            photoAdapter.add(items.size, UploadGalleryModel())
        }
    }

    private fun deletePhoto(media: UploadGalleryModel) {
        // Only items with a server id that are still in the grid are deleted, so the add tile and
        // already-removed items are skipped.
        if (media.id > 0 && photoAdapter.getItems().contains(media)) {
            Logger.i("delete photo: id ${media.id} url ${media.url}")
            mediaViewModel.deleteMedia(media.id) {
                // The tile is removed only inside the view model's callback, after its delete
                // call.
                photoAdapter.removeItem(media)
            }
        }
    }

    private fun setupVideoList() {
        videoAdapter = UploadGalleryAdapter()
        videoAdapter.append(UploadGalleryModel())
        binding.videoList.adapter = videoAdapter
        videoAdapter.setOnItemClickListener { view, position ->
            val item = videoAdapter.getItems()[position]
            if (item.mode == UploadGalleryType.ADD) {
                // addVideo uses this position as the insertion slot when the upload comes back.
                currentVideoIndex = position
                showVideoSheet()
            }
        }

        videoAdapter.setListener(object : OnDeleteListener {
            override fun onDelete(
                position: Int,
                media: UploadGalleryModel
            ) {
                deleteVideo(media)
            }
        })

        binding.videoEdit.apply {
            TouchAreaHelper.expandTouchArea(this, 20)
            setOnClickListener {
                if (isVideoEditing) {
                    exitVideoEditMode()
                } else {
                    enterVideoEditMode()
                }
            }
        }
    }

    private fun enterVideoEditMode() {
        isVideoEditing = true
        with(binding.videoEdit) {
            text = "完成"
            setTextColor(Color.parseColor("#FC5471"))
        }
        videoAdapter.getItems().forEach { it.delete = true }
        videoAdapter.notifyDataSetChanged()
    }

    private fun exitVideoEditMode() {
        isVideoEditing = false
        with(binding.videoEdit) {
            text = "编辑"
            setTextColor(Color.parseColor("#676767"))
        }
        val items = videoAdapter.getItems()
        items.forEach { it.delete = false }
        videoAdapter.notifyDataSetChanged()

        // Same refill rule as the photo grid: an empty list, or a short list that does not end in
        // an add tile, gets one appended.
        if (items.isEmpty() ||
            items.size < MAX_VIDEOS &&
            items[items.size - 1].mode != UploadGalleryType.ADD
        ) {
            videoAdapter.add(items.size, UploadGalleryModel())
        }
    }

    private fun deleteVideo(media: UploadGalleryModel) {
        if (media.id > 0 && videoAdapter.getItems().contains(media)) {
            Logger.i("delete photo: id ${media.id} url ${media.url}")
            mediaViewModel.deleteMedia(media.id) {
                videoAdapter.removeItem(media)
            }
        }
    }

    private fun showVideoSheet() {
        QMUIBottomSheet.BottomListSheetBuilder(context)
            .addItem("选择本地视频")
            .addItem("取消")
            .setOnSheetItemClickListener { sheet, view, which, message ->
                if (which == 0) {
                    // The result returns through onActivityResult under REQUEST_VIDEO.
                    videoPicker.openVideoGallery(this, REQUEST_VIDEO)
                }
                sheet.dismiss()
            }
            .build()
            .show()
    }

    private fun updateAvatarRemote(avatar: String) {
        // The request body is built from an empty map; only the call itself matters here.
        val params = ServiceFactory.createRequestBody(HashMap<String, Any>())
        ServiceFactory.getAudioService().checkModifyAvatar(params)
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<Any>() {
                override fun onNext(t: Any) {
                    // Only on a successful check is the warned avatar applied and the
                    // certification status stored as 2.
                    setAvatar(avatar)
                    realCertStatusManager.saveStatus(2)
                }
            })
    }

    private fun uploadAvatar(file: File) {
        // The loading shown here is hidden in onNext on every branch and in onError.
        showLoading()

        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The image goes as a multipart part named "file" with the local file name.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        ServiceFactory.getAudioService().uploadImage(2, body)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : ApiObserver<ResponseInfo<AudioUploadImageResponse>>() {
                override fun onNext(response: ResponseInfo<AudioUploadImageResponse>) {
                    hideLoading()
                    when (response.code) {
                        // On this code the returned showUrl becomes the avatar, the certification
                        // status is set to 1 unless the manager reports the none status, and the
                        // success dialog appears.
                        100000 -> {
                            setAvatar(response.data.showUrl)
                            val manager = realCertStatusManager
                            if (!manager.isNoneStatus()) {
                                manager.saveStatus(1)
                            }
                            showUploadSuccessDialog("头像")
                        }

                        100019 -> {
                            // On this code nothing is applied yet; the user decides in the dialog
                            // whether to keep the returned URL.
                            showRealPersonWarning(response.data.showUrl)
                        }

                        100234 -> {
                            ToastUtils.showToast("头像中存在违规内容，请重新上传头像")
                        }

                        else -> {
                            // Any other code shows the server's own message.
                            ToastUtils.showToast(response.message)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideLoading()
                }
            })
    }

    /*
       选择图片
    */

    private fun onAvatarPicked(result: ActivityResult) {
        // A result with no data URI reaches startCrop as null and is ignored there.
        if (result.resultCode == RESULT_OK) {
            val uri = result.data?.data
            startCrop(uri)
        }
    }

    /*
       选择标签返回
    */
    private fun onTagsResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val tags = result.data?.getParcelableArrayListExtra<TagBean>("tag_list")
            if (tags != null) {
                // The old chips are removed first, because setTags only appends.
                binding.tagGroup.removeAllViews()
                setTags(tags)
            }
        }
    }

    private fun startCrop(uri: Uri?) {
        if (uri == null) {
            return
        }
        // The crop target reuses the temp name with a "crop_" prefix, so each crop overwrites the
        // last one.
        val cropDestinationUri = Uri.fromFile(File(AppSettings.zoneDir + "crop_" + tempFileName))

        val options = UCrop.Options()
        options.setHideBottomControls(true)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setStatusBarColor(Color.BLACK)
        options.setToolbarColor(Color.BLACK)
        options.setToolbarWidgetColor(Color.WHITE)
        val crop = PicCrop.AVATAR

        // The crop is square and at most 1080 by 1080, saved as JPEG. start(this) sends the result
        // to onActivityResult under UCrop.REQUEST_CROP.
        UCrop.of(uri, cropDestinationUri)
            .withOptions(options)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(MAX_IMAGE_SIZE, MAX_IMAGE_HEIGHT)
            .start(this)
    }

    private fun pickImageFromGallery() {
        val intent = Intent(Intent.ACTION_PICK, null)
        // An ACTION_PICK over external images, launched through photoPickerLauncher.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        photoPickerLauncher.launch(intent)
    }

    /*
        初始化 CosManager
    */
    private fun initCosManager() {
        // The uploader is bound to the current session uid.
        cosManager = CosUploader(this, UserSessionStore.getUid2())
    }

    /*
        Cos 文件上传
    */
    private fun uploadToCos(
        filePath: String,
        type: WMMediaType = WMMediaType.IMAGE,
        callback: (accessUrl: String) -> Unit
    ) {
        // The same uploader and bucket serve cover images, album photos and videos; only the media
        // type differs.
        cosManager.upload(
            filePath,
            WmResBucket(),
            type,
            object : CosUploader.UploadCallback {
                override fun onUploaded(
                    accessUrl: String,
                    bucketName: String,
                    cosPath: String
                ) {
                    // The caller's callback runs on whatever thread the uploader reports
                    // completion on; each current caller only starts another upload or a view
                    // model call.
                    callback.invoke(accessUrl)
                }

                override fun onProgress(progressPercentage: Int) {
                    // Each progress tick shows the loading view on the UI thread; it is hidden
                    // later by handleUploadMedia, by the removeStatus observer, or by onError
                    // below.
                    runOnUiThread { showLoading() }
                }

                override fun onError() {
                    runOnUiThread { hideLoading() }
                    ToastUtils.showToast("上传失败，请重试")
                }
            }
        )
    }

    /*
        Cos 授权成功
    */
    private fun onCredentialReceived(credential: Credential) {
        // Uploads depend on this call having run.
        cosManager.initService(credential)
    }

    /*
       设置头像
    */

    private fun setAvatar(url: String?) {
        if (url == null) {
            return
        }

        // The URL is stored for submit before the audit check, so saveProfile sends the new avatar
        // in both cases.
        this.avatarUrl = url
        ImageUtils.loadImage(context, binding.avatar, url)
        // While an audit is pending, the avatar is only displayed here. The stored account,
        // session and in-memory avatar keep their old value.
        // A confirmed non-matching avatar (status 2) waits for its audit.
        if (!realCertStatusManager.isNotMatchStatus()) {
            AccountStore.updateAvatar(UserSessionStore.getUid2(), url)
            UserSessionStore.updateAvatarUrl(url)
            userInMemoryDatasource.updateAvatar(url)
        }
    }

    /*
       上传成功提示
    */
    private fun showUploadSuccessDialog(item: String) {
        CustomAlertDialog.Builder(this)
            .setMessage(item + "上传成功，将在审核通过后生效")
            .setCancelable(true)
            .setNegativeButton("关闭", null)
            .create()
            .show()
    }

    /*
       非本人头像提示
    */
    private fun showRealPersonWarning(avatar: String) {
        val message =
            SpanUtils()
                .append("系统检测该照片非本人")
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .setFontSize(17, true)
                .setForegroundColor(Color.BLACK)
                .setBold()
                .append("继续使用该照片将取消原照片的真人认证，建议改为真人照片，确定使用该照片吗？")
                .setFontSize(14, true)
                .setForegroundColor(Color.parseColor("#6D7278"))

        // Confirming sends the URL returned by the rejected upload to updateAvatarRemote; choosing
        // "修改" only closes the dialog and leaves the current avatar in place.
        CustomAlertDialog.Builder(context).setMessageSpan(message).setPositiveButton("确定保存") { dialog, number
            ->
            updateAvatarRemote(avatar)
            dialog.dismiss()
        }.setNegativeButton("修改") { dialog, which ->
            dialog.dismiss()
        }.create().show()
    }

    /*
        保存视频封面
    */
    private fun saveCoverBitmap(
        context: Context,
        coverBitmap: Bitmap
    ): String {
        val fileName = tempFileName
        // The cover reuses the temp file name, and the returned path is put together by hand from
        // the external cache directory and that name.
        ImageUtils.saveBitmapToCache(context, coverBitmap, fileName)
        return "" + context.applicationContext.externalCacheDir + File.separator + fileName
    }

    /*
        上传视频
    */
    private fun uploadVideo(videoPath: String) {
        // A video from which no frame can be extracted is not uploaded at all.
        val coverBitmap = VideoHelper.extractFrame(videoPath) ?: return
        // The cover goes first so its URL exists when the video finishes. uploadMedia then
        // receives media type 2, the cover's pixel size and the duration in seconds.
        uploadToCos(saveCoverBitmap(context, coverBitmap), WMMediaType.IMAGE) { coverUrl ->
            uploadToCos(
                videoPath,
                WMMediaType.VIDEO
            ) { videoUrl ->
                mediaViewModel.uploadMedia(
                    2,
                    videoUrl,
                    coverUrl,
                    coverBitmap.width,
                    coverBitmap.height,
                    VideoHelper.getVideoDurationSeconds(videoPath)
                )
            }
        }
    }

    /*
    相册
    */
    private fun handleUploadMedia(response: UploadMediaResponse) {
        hideLoading()
        // Type 1 is the value sent for cropped photos; every other type is treated as a video with
        // a cover.
        if (response.type == 1) {
            addPhoto(response.id, response.url)
        } else {
            addVideo(response.id, response.url, response.coverOrThumbnail)
        }
    }

    private fun addPhoto(
        id: Int,
        url: String,
        minUrl: String? = null,
        verified: Boolean = false
    ) {
        // Slots 0 through 4 are accepted. setProfile calls this without moving currentPhotoIndex,
        // so each loaded album goes into the same index.
        if (currentPhotoIndex in 0..MAX_PHOTOS) {
            val media = UploadGalleryModel(
                UploadGalleryType.NORMAL,
                id,
                url,
                minUrl,
                audited = verified
            )
            Logger.i("add photo: id $id, url $url")
            photoAdapter.add(currentPhotoIndex, media)
            // 已满时移除添加项
            if (photoAdapter.getItems().size == MAX_PHOTOS + 1) {
                photoAdapter.remove(MAX_PHOTOS)
            }
        }
    }

    fun addVideo(
        id: Int,
        url: String,
        minUrl: String?,
        verified: Boolean = false
    ) {
        if (currentVideoIndex in 0..MAX_VIDEOS) {
            val media = UploadGalleryModel(
                UploadGalleryType.NORMAL,
                id,
                url,
                minUrl,
                audited = verified
            )
            Logger.i("add video: id $id, url $url")
            videoAdapter.add(currentVideoIndex, media)
            // Same rule as the photo grid: a fifth item means the trailing add tile is removed.
            if (videoAdapter.getItems().size == MAX_VIDEOS + 1) {
                videoAdapter.remove(MAX_VIDEOS)
            }
        }
    }

    private fun onLoadingHidden(isLoading: Boolean) {
        // The emitted value is ignored; any emission hides the loading view.
        hideLoading()
    }

    /*
       点击事件
    */
    private fun initEvent() {
        binding.avatarLayout.setOnClickListener {
            showPhotoBottomSheet()
            // Set after the sheet opens but before any choice can be made, so a later crop is
            // treated as an avatar.
            picCrop = PicCrop.AVATAR
        }
        binding.mobile.setOnClickListener {
            // This listener is cleared by setMobileNum when a phone number is already bound.
            ActivityNavigator.openBindMobileForResult(this, REQUEST_MOBILE)
        }
        binding.audioRecord.setOnClickListener {
            AudioRecordActivity.start(this, REQUEST_AUDIO)
        }
        binding.nickname.setOnClickListener {
            ActivityNavigator.openNickEdit(this, nickname, REQUEST_NICKNAME)
        }
        binding.signatureLayout.setOnClickListener {
            // The editor's current trimmed text is handed to the signature editor as its starting
            // value.
            EditSignatureActivity.start(
                this,
                REQUEST_SIGNATURE_EDIT,
                binding.signatureEditor.text.trim().toString()
            )
        }
        binding.age.setOnClickListener { ageSheetDialog() }
        binding.height.setOnClickListener { heightSheetDialog() }
        binding.job.setOnClickListener { jobSheetDialog() }
        binding.education.setOnClickListener { educationSheetDialog() }
        binding.house.setOnClickListener { houseSheetDialog() }
        binding.marriage.setOnClickListener { marriageSheetDialog() }
        binding.hometown.setOnClickListener { hometownPickerDialog() }
        binding.income.setOnClickListener { incomeSheetDialog() }
    }

    /*
       用户资料
    */
    private fun setProfile(response: MyProfileResponse) {
        // Stored on the activity but not read anywhere in this class.
        isSpecialUser = ImIdentityHelper.isAliasUserType(response.userType)
        setAvatar(response.avatar)
        setMobileNum(response.phone)
        setAudio(response.audioAddress, response.audioTime)
        setSignature(response.signature)
        // The grids are rebuilt on each profile response, before the albums and videos are
        // inserted.
        setupPhotoList()
        response.albums?.forEach {
            addPhoto(it.id, it.url, it.minUrl, it.authStatus == 1)
        }
        setupVideoList()
        response.videos?.forEach {
            addVideo(it.id, it.url, it.minUrl, it.authStatus == 1)
        }
        setNickname(response.nickName)
        setGender(response.gender)
        setAge(response.age)
        setHeight(response.height)
        setProfession(response.vocation)
        setEducation(response.education)
        setHouse(response.house)
        setMarriage(response.marriage)
        setHometown(response.hometown)
        setIncome(response.minMonthIncome)
        // Must precede setTags, which writes the count label using this maximum.
        maxTagNum = response.maxSelectedTagNum
        setTags(response.friendTags)
    }

    /*
       交友标签
    */
    private fun setTags(tags: List<TagBean>) {
        if (tags.isEmpty()) {
            binding.tagGroup.visibility = View.GONE
        } else {
            // Mended: a group hidden while the profile had no tags stayed hidden when tags were chosen.
            binding.tagGroup.visibility = View.VISIBLE
            for (tag in tags) {
                // Type 0 tags use the hobby chip layout; all other types share the second layout.
                val layout = if (tag.type == 0) {
                    R.layout.profile_tag_chip_hobby
                } else {
                    R.layout.profile_tag_chip_character_appearence
                }
                val chip = LayoutInflater.from(context)
                    .inflate(layout, binding.tagGroup, false) as Chip
                chip.text = tag.content
                chip.isCheckable = false
                binding.tagGroup.addView(chip)
            }
        }
        setTagNum(tags.size)
    }

    private fun setTagNum(num: Int) {
        binding.tagNum.text = "已选$num/$maxTagNum"
        // The click listener is reattached on each call; noFastClick keeps quick repeat taps from
        // opening the chooser twice.
        binding.tagChoose.setOnClickListener {
            it.noFastClick {
                startChooseTag()
            }
        }
    }

    private fun startChooseTag() {
        tagLauncher.launch(
            Intent(context, ChooseTagActivity::class.java).apply {
                // The chooser receives the server-given maximum; its picks come back through
                // tagLauncher.
                putExtra("max_num", maxTagNum)
            }
        )
    }

    private fun ageSheetDialog() {
        // Ages 18 to 50; setSelectOptions(7) starts the wheel at index 7, which is age 25.
        val ageList = (18..50).toList()
        val pvOptions = OptionsPickerBuilder(context) { options1, options2, options3, v ->
            profileViewModel.updateProfileValue(ProfileDetailKey.AGE, age, ageList[options1])
        }
            .setCyclic(false, false, false)
            .setSelectOptions(7)
            .build<Int>()
        pvOptions.setPicker(ageList)
        pvOptions.show()
    }

    /*
       设置用户年龄
    */
    private fun setAge(age: Int) {
        this.age = age
        // No range check here, so a profile age of 0 is formatted like any other value.
        binding.age.setDetail(AgeUtil.formatAge(age))
    }

    /*
       设置昵称
    */
    private fun setNickname(n: String?) {
        if (n != null) {
            this.nickname = n
            binding.nicknameText.text = n
        }
    }

    /*
       设置性别
    */
    private fun setGender(n: String?) {
        if (n != null) {
            this.gender = n
            binding.gender.setDetail(n)
        }
    }

    /*
       设置语音签名
    */
    private fun setAudio(
        url: String?,
        duration: Int
    ) {
        // A missing URL or a non-positive duration leaves the player and the record button
        // unchanged.
        if (url == null || duration <= 0) {
            return
        }

        audioFastUrl = url
        audioTime = duration
        binding.audioRecord.text = "重录"
        // The player view is registered as a lifecycle observer before it receives the audio.
        lifecycle.addObserver(binding.playView)
        binding.playView.setAudio(url, duration)
    }

    /*
       设置用户手机号，手机号被设置后就不能再次修改
    */
    private fun setMobileNum(num: String?) {
        if (num.isNullOrEmpty()) return

        this.mobileNum = num
        // After masking, the arrow drawable and the click listener are removed, so a bound number
        // cannot be edited here.
        ProfileViewHelper.maskText(binding.mobileNum, num)
        binding.mobileNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.mobile.setOnClickListener(null)
    }

    /*
       设置用户工作信息
    */
    private fun setProfession(profession: String?) {
        if (profession != null) {
            this.profession = profession
            binding.job.setDetail(profession)
        }
    }

    private fun setEducation(education: String?) {
        if (education != null) {
            this.education = education
            binding.education.setDetail(education)
        }
    }

    private fun setHouse(house: String?) {
        if (house != null) {
            this.house = house
            binding.house.setDetail(house)
        }
    }

    private fun setMarriage(marriage: String?) {
        if (marriage != null) {
            this.marriage = marriage
            binding.marriage.setDetail(marriage)
        }
    }

    private fun setIncome(income: String?) {
        if (income != null) {
            this.income = income
            binding.income.setDetail(income)
        }
    }

    private fun setSignature(signature: String?) {
        // An empty or null signature leaves the editor's text unchanged.
        if (signature.isNullOrEmpty()) return
        binding.signatureEditor.setText(signature)
    }

    private fun jobSheetDialog() {
        // The first level is the category list and the second holds each category's jobs; the
        // saved value is jobList[options1][options2], the job name alone.
        val occupationList = jsonHelper.occupationItems1
        val jobList = jsonHelper.occupationItems2

        val pvOptions = OptionsPickerBuilder(context) { options1, options2, options3, v ->
            profileViewModel.updateProfileValue(
                ProfileDetailKey.PROFESSION,
                profession,
                jobList[options1][options2]
            )
        }
            .setCyclic(false, false, false)
            .build<Any>()
        pvOptions.setPicker(occupationList, jobList)
        pvOptions.show()
    }

    private fun educationSheetDialog() {
        val educationList =
            listOf(
                "大专以下",
                "大专",
                "本科",
                "研究生以上"
            )
        // setSelectOptions(2) starts at index 2, "本科".
        val pvOptions = OptionsPickerBuilder(context) { options1, options2, options3, v ->
            profileViewModel.updateProfileValue(
                ProfileDetailKey.EDUCATION,
                education,
                educationList[options1]
            )
        }
            .setCyclic(false, false, false)
            .setSelectOptions(2)
            .build<String>()
        pvOptions.setPicker(educationList)
        pvOptions.show()
    }

    private fun houseSheetDialog() {
        val houseList = listOf("有房产", "无房产")

        // setSelectOptions(1) starts at index 1, "无房产".
        val pvOptions = OptionsPickerBuilder(context) { options1, options2, options3, v ->
            profileViewModel.updateProfileValue(ProfileDetailKey.HOUSE, house, houseList[options1])
        }
            .setCyclic(false, false, false)
            .setSelectOptions(1)
            .build<String>()
        pvOptions.setPicker(houseList)
        pvOptions.show()
    }

    private fun marriageSheetDialog() {
        val marriageList =
            listOf<String>(
                "未婚",
                "已婚",
                "离异",
                "丧偶"
            )
        val pvOptions = OptionsPickerBuilder(context) { options1, options2, options3, v ->
            profileViewModel.updateProfileValue(
                ProfileDetailKey.MARRIAGE,
                marriage,
                marriageList[options1]
            )
        }
            .setCyclic(false, false, false)
            .build<String>()
        pvOptions.setPicker(marriageList)
        pvOptions.show()
    }

    private fun incomeSheetDialog() {
        val incomeList =
            listOf<String>(
                "4千以下",
                "4千-6千",
                "6千-1万",
                "1万-2万",
                "2万-5万",
                "5万以上"
            )
        // setSelectOptions(2) starts at index 2, "6千-1万".
        val pvOptions = OptionsPickerBuilder(context) { options1, options2, options3, v ->
            profileViewModel.updateProfileValue(ProfileDetailKey.INCOME, income, incomeList[options1])
        }
            .setCyclic(false, false, false)
            .setSelectOptions(2)
            .build<String>()
        pvOptions.setPicker(incomeList)
        pvOptions.show()
    }

    /*
       设置老家
    */
    private fun hometownPickerDialog() {
        val provinceItems1 = jsonHelper.provinceItems1
        val provinceItems2 = jsonHelper.provinceItems2
        val pvOptions = OptionsPickerBuilder(context) { options1, options2, options3, v ->
            val hometown = provinceItems2[options1][options2]
            profileViewModel.updateProfileValue(
                ProfileDetailKey.HOMETOWN,
                this.hometown,
                hometown
            )
        }.build<Any>()
        pvOptions.setPicker(provinceItems1, provinceItems2)
        pvOptions.show()
    }

    private fun heightSheetDialog() {
        // Heights 150 to 200 cm; setSelectOptions(15) starts at index 15, which is 165 cm.
        val heightList = (150..200).toList()
        val pvOptions = OptionsPickerBuilder(context) { options1, options2, options3, v ->
            profileViewModel.updateProfileValue(ProfileDetailKey.HEIGHT, height, heightList[options1])
        }
            .setCyclic(false, false, false)
            .setSelectOptions(15)
            .setLabels("cm", "", "")
            .build<Int>()
        pvOptions.setPicker(heightList)
        pvOptions.show()
    }

    /*
    身高
    */
    private fun setHeight(height: Int) {
        // Zero or negative heights from the profile are ignored, so the row keeps its default
        // text.
        if (height > 0) {
            this.height = height
            binding.height.setDetail("${height}cm")
        }
    }

    private fun setHometown(hometown: String?) {
        // Null leaves the row unchanged, while an empty string is stored and shown like any other
        // value.
        if (hometown != null) {
            this.hometown = hometown
            binding.hometown.setDetail(hometown)
        }
    }
}
