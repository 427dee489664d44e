/*
 * Shows the user's short videos and uploads a new one from the device gallery. onCreate connects
 * VideoUploadViewModel LiveData to handler methods, which change the adapter list, show dialogs or
 * open the picker. An upload runs in this order: bottom sheet, gallery result, size check, a
 * placeholder item at index 1, the first frame saved as a cover, the cover upload, the video
 * upload through CosUploader, and finally registration with the view model. The uploading flag,
 * videoCount and selectedVideoId are shared between the callbacks. The list keeps the "+" item at
 * index 0 and the in-progress item at index 1.
 */
package com.welvidor.natives.ivp.video

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import app.common.DialogUtils2
import app.common.PictureSelectorGallery
import cos.CosUploader
import cos.ShortVideoBucket
import app.im.UserSessionStore
import app.image2.ImageUtils
import gallery.GalleryLauncher
import shape.PageCounter
import app.ui.binding.ActivityVideoBinding
import app.util.Logger
import app.util.ToastUtils
import app.video.VideoAdapter
import app.video.VideoItem
import app.video.VideoUploadViewModel
import com.luck.picture.lib.PictureSelector
import com.welvidor.ivp.core.LoadStatus
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.base.BaseActivity
import java.io.File
import kotlinx.coroutines.launch
import androidx.databinding.DataBindingUtil

class VideoListActivity : BaseActivity() {

    companion object {
        /**
         * onActivityResult compares against this code to recognise the gallery result.
         */
        const val REQUEST_PICK_VIDEO = 6000

        fun start(context: Context) {
            context.startActivity(Intent(context, VideoListActivity::class.java))
        }
    }

    private lateinit var binding: ActivityVideoBinding
    private lateinit var videoViewModel: VideoUploadViewModel
    private lateinit var videoAdapter: VideoAdapter
    private lateinit var cosManager: CosUploader
    /**
     * Set by a long click and read later by the delete dialog and by refreshVideoItems, which
     * drops the matching entries.
     */
    private var selectedVideoId = 0
    /**
     * Stays true from an accepted pick until completion, upload error or cover extraction failure.
     * While it is true the picker sheet will not open and taps do not start playback.
     */
    private var uploading = false
    /**
     * Counts Video entries only, not the "+" item, and is passed to isEnoughVideos to decide
     * whether "+" is shown.
     */
    private var videoCount = 0
    private val shortVideoBucket = ShortVideoBucket()
    private val videoPicker: GalleryLauncher = PictureSelectorGallery()

    private fun addUploadingItem(path: String) {
        // Index 1 places the item right after the "+" item, and uploadVideo and the rollback in
        // extractCoverAndUpload both read that index.
        videoAdapter.add(1, VideoItem.Video(srcPath = path, status = VideoUploadStatus.UPLOADING))
        videoCount++
    }

    private fun initVideoList() {
        videoAdapter = VideoAdapter()
        binding.videoRecyclerView.adapter = videoAdapter
        // No animations on the list or on item changes
        binding.videoRecyclerView.animation = null
        (binding.videoRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        videoAdapter.setActionListener(object : VideoAdapter.VideoActionListener {
            override fun onItemLongClick(position: Int) {
                val videoItem = videoAdapter.data[position] as VideoItem.Video
                selectedVideoId = videoItem.id
                // The view model's answer arrives through the reviewed LiveData, which shows the
                // delete dialog in handleDeleteConfirm.
                videoViewModel.notifyIfReviewed(videoItem)
            }

            override fun onVideoSelected(accessUrl: String) {
                if (!uploading) {
                    VideoPlayActivity.start(context, accessUrl)
                }
            }

            override fun onAddVideo() {
                showPickerSheet()
            }
        })
        videoViewModel.videos.observe(this) { handleVideoData(it) }
    }

    private fun handleVideoData(data: List<VideoItem>) {
        binding.nonVideoLayout.visibility =
            if (data.isEmpty()) View.VISIBLE else View.GONE
        // Example: with three videos, if isEnoughVideos(3) is false, "+" goes in at index 0 and
        // the list holds four items while videoCount is 3.
        videoAdapter.appendAll(data)
        videoCount = data.size
        // The "+" item is shown only while more videos may be added
        if (!videoViewModel.isEnoughVideos(videoCount)) {
            videoAdapter.add(0, VideoItem.AddVideo())
        }
    }

    private fun handleLoadStatus(loadStatus: LoadStatus?) {
        // A null status is ignored. ERROR both toasts and closes the screen.
        loadStatus?.let {
            when (it) {
                LoadStatus.LOADING -> showLoading()
                LoadStatus.FINISHED -> hideLoading()
                LoadStatus.ERROR -> {
                    ToastUtils.showToast(R.string.imi_toast_common_net_error)
                    finish()
                }
                else -> {}
            }
        }
    }

    /**
     * Each credential the view model emits is passed on to the uploader.
     */
    private fun applyCredential(credential: Credential) {
        cosManager.initService(credential)
    }

    private fun handleTooLarge(isTooLarge: Boolean) {
        if (isTooLarge) {
            showTooLargeDialog()
            // LiveData hands its current value to new observers, so clearing the flag keeps the
            // dialog from showing again on re-observation.
            videoViewModel.resetTooLarge()
        }
    }

    private fun handleDeleteConfirm(isDeleted: Boolean) {
        if (isDeleted) {
            showDeleteDialog()
            // Cleared for the same reason as the too-large flag.
            videoViewModel.resetReviewed()
        }
    }

    private fun handleUploadCompleted(isCompleted: Boolean) {
        if (isCompleted) {
            uploading = false
            videoViewModel.resetUploadFinished()
            // videoCount already includes the new video from addUploadingItem, so reaching the
            // limit here removes the "+" at index 0.
            if (videoViewModel.isEnoughVideos(videoCount)) {
                videoAdapter.remove(0)
            }
        }
    }

    private fun handleListRefresh(isUpdated: Boolean) {
        if (isUpdated) {
            // Runs after the view model confirms the delete of selectedVideoId.
            refreshVideoItems()
            videoViewModel.resetDeleteSuccess()
        }
    }

    private fun handleUploadFailed(errorMsg: String) {
        showUploadError(errorMsg)
        // The error dialog opens first, then the list is rebuilt.
        refreshVideoItems()
    }

    private fun handleShowBottomSheet(canUpload: Boolean) {
        if (canUpload) {
            showPickerSheet()
            // Disabling right after opening stops the same true value from reopening the sheet.
            videoViewModel.disableUpload()
            binding.videoRecyclerView.visibility = View.VISIBLE
            binding.nonVideoLayout.visibility = View.GONE
        }
    }

    private fun refreshVideoItems() {
        // Removing through the iterator avoids a ConcurrentModificationException. Each removed
        // match lowers videoCount.
        val iterator = videoAdapter.data.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item is VideoItem.Video && item.id == selectedVideoId) {
                iterator.remove()
                videoCount--
            }
        }
        // A full refresh is used because the positions of the removed items are not tracked.
        videoAdapter.notifyDataSetChanged()
        if (!videoViewModel.isEnoughVideos(videoCount)) {
            // "+" is added back only if index 0 is not already "+". Example: five videos at the
            // limit, one deleted, count 4, index 0 is a Video, so "+" is inserted.
            if (videoAdapter.data[0] is VideoItem.Video) {
                videoAdapter.add(0, VideoItem.AddVideo())
            }
        }
    }

    private fun showPickerSheet() {
        // Blocks a second pick while an upload is in progress.
        if (uploading) return
        PageCounter.Builder(context)
            .addItem("选择本地视频", true)
            .addItem("取消", true)
            .setOnItemClickListener { dialog, v, position, _ ->
                onBottomSheetItemClick(dialog, v, position)
            }
            .build()
            .show()
    }

    private fun showDeleteDialog() {
        // Confirming starts the delete in the view model, and the result comes back through
        // deleteSuccess.
        DialogUtils2.buildMessageDialog(
            context,
            "是否需要删除当前视频？",
            R.string.delete,
            R.string.imi_common_button_cancel,
            DialogInterface.OnClickListener { _, _ ->
                videoViewModel.deleteVideo(selectedVideoId)
            }
        )
    }

    private fun showUploadError(errorMsg: String) {
        DialogUtils2.buildTitledDialog(
            context,
            "上传失败",
            errorMsg,
            R.string.imi_common_button_ok,
        )
    }

    private fun showTooLargeDialog() {
        // The limit comes from the view model so that the message matches the check used in
        // checkFileSize.
        val maxSize = videoViewModel.maxFileSizeMb
        DialogUtils2.showMessageDialog(
            context,
            "当前视频或图片过大，请选取小于${maxSize}M的视频或图片。",
            R.string.imi_common_button_ok,
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        )
    }

    private fun onBottomSheetItemClick(dialog: PageCounter, @Suppress("UNUSED_PARAMETER") v: View, position: Int) {
        when (position) {
            // Only position 0 opens the gallery. Any other position just closes the sheet.
            0 -> videoPicker.openVideoGallery(this, REQUEST_PICK_VIDEO)
        }
        dialog.dismiss()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, cancelled results, missing data and files that fail the size check
        // leave the list unchanged. Only the first selected media is used.
        if (requestCode == REQUEST_PICK_VIDEO) {
            if (resultCode == Activity.RESULT_OK) {
                data ?: return
                val localMedias = PictureSelector.obtainMultipleResult(data) ?: return
                val srcPath = localMedias[0].realPath
                if (videoViewModel.checkFileSize(srcPath)) {
                    // The flag and placeholder must exist before extraction, because uploadVideo
                    // reads the item at index 1.
                    uploading = true
                    addUploadingItem(srcPath)
                    extractCoverAndUpload(srcPath)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoViewModel = ViewModelProvider(this)[VideoUploadViewModel::class.java]
        // The binding is used here, so setContentViewByDataBinding must already have assigned it.
        binding.setLifecycleOwner(this)
        binding.setViewModel(videoViewModel)
        initVideoList()
        videoViewModel.loadStatus.observe(this) { handleLoadStatus(it) }
        // Created before the credential observer is attached, because LiveData may deliver a
        // stored credential as soon as it is observed.
        cosManager = CosUploader(this, UserSessionStore.getUid2())
        videoViewModel.credential.observe(this) { applyCredential(it) }
        videoViewModel.videoTooLarge.observe(this) { handleTooLarge(it) }
        videoViewModel.reviewed.observe(this) { handleDeleteConfirm(it) }
        videoViewModel.uploadFinished.observe(this) { handleUploadCompleted(it) }
        videoViewModel.deleteSuccess.observe(this) { handleListRefresh(it) }
        videoViewModel.errorMessage.observe(this) { handleUploadFailed(it) }
        videoViewModel.uploadEnabled.observe(this) { handleShowBottomSheet(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any transfer still running when the screen goes away.
        cosManager.cancelUpload()
    }

    override fun setContentViewByDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video)
    }

    private fun extractCoverAndUpload(srcPath: String) {
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(srcPath)
            // Frame 0 is the cover. A null frame means the video is uploaded with an empty cover
            // URL.
            val bitmap = mmr.getFrameAtTime(0)
            if (bitmap == null) {
                uploadVideo(srcPath, coverUrl = "")
            } else {
                val imagePath = "video_cover_${System.currentTimeMillis()}.png"
                ImageUtils.saveBitmapToCache(this, bitmap, imagePath)
                // The path is built from externalCacheDir plus the same file name passed to
                // saveBitmapToCache.
                val coverPath = "${context.applicationContext.externalCacheDir}${File.separator}$imagePath"
                cosManager.upload(coverPath, shortVideoBucket, callback = object : CosUploader.UploadCallback {
                    override fun onUploaded(accessUrl: String, bucket: String, cosPath: String) {
                        uploadVideo(srcPath, coverUrl = accessUrl)
                    }

                    override fun onProgress(percent: Int) {}
                    // A failed cover upload still lets the video upload go ahead, just with an
                    // empty cover.
                    override fun onError() { uploadVideo(srcPath, coverUrl = "") }
                })
            }
        } catch (e: Exception) {
            Logger.error(e.message)
            // Rolls back what onActivityResult set up: the flag, the placeholder at index 1 and
            // the count.
            uploading = false
            videoAdapter.remove(1)
            videoCount--
        } finally {
            // Releases the retriever on every path, including when an exception occurs.
            mmr.release()
        }
    }

    private fun uploadVideo(srcPath: String, coverUrl: String) {
        // The item being uploaded was inserted at index 1
        val uploadingItem = videoAdapter.data[1] as VideoItem.Video
        cosManager.upload(srcPath, shortVideoBucket, callback = object : CosUploader.UploadCallback {
            override fun onUploaded(accessUrl: String, bucket: String, cosPath: String) {
                uploadingItem.accessUrl = accessUrl
                uploadingItem.progress = 0
                uploadingItem.status = VideoUploadStatus.REVIEWING
                // Sends the adapter update through lifecycleScope, whose dispatcher is the main
                // thread.
                lifecycleScope.launch { videoAdapter.notifyItemChanged(1) }
                // The view model registers the video, and completion comes back through
                // uploadFinished.
                videoViewModel.uploadVideo(accessUrl, coverUrl, srcPath)
            }

            override fun onProgress(percent: Int) {
                uploadingItem.progress = percent
                lifecycleScope.launch { videoAdapter.notifyItemChanged(1) }
            }

            override fun onError() {
                // Only the flag is cleared here, so the placeholder item stays in the list.
                uploading = false
            }
        })
    }
}
