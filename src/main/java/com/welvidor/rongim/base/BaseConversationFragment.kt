/*
 * Lets the user pick an image or video from the gallery, compresses images, fetches an upload
 * credential through the view model, and then passes the file to the subclass's sendMediaMessage.
 * A pick flows through openMediaPicker, onActivityResult, prepareMedia and the fetchCredential
 * callback, which sets up the shared uploader before sending. The fragment also updates image and
 * video rows in a MessageAdapter when a media state arrives, matching rows by URL.
 */
package com.welvidor.rongim.base

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.PictureSelector
import com.welvidor.ivp.core.api.model.MessagePrefix
import com.welvidor.ivp.core.data.WMMediaType
import com.welvidor.rongim.message.MediaState
import app.chat.message.MessageAdapter
import app.chat.message.MessageUiModel
import gallery.GalleryLauncher
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.size
import java.io.File
import kotlinx.coroutines.launch
import app.auth.MediaViewModel
import app.chat.ui2.PermissionBase
import app.common.PictureSelectorGallery
import com.alibaba.android.arouter.launcher.ARouter
import app.im.UserSessionStore
import cos.AudioBucket
import cos.CosUploader
import app.util.Logger
import app.util.VideoHelper

abstract class BaseConversationFragment : PermissionBase() {
    companion object {
        /**
         * Passed to the gallery in openMediaPicker and matched in onActivityResult; results with
         * any other request code are not handled here.
         */
        const val MEDIA_REQUEST_CODE = 6000
    }

    /**
     * Lazy, so the provider is only queried on first use, scoped to this fragment.
     */
    val mediaViewModel by lazy {
        ViewModelProvider(this).get<MediaViewModel>()
    }

    /**
     * Created once by initProgressDialog and reused for later uploads; each prepareMedia callback
     * re-initialises it with the newly fetched credential.
     */
    var progressDialog: CosUploader? = null
    var requestType: Int = 0

    var mediaPlayer: MediaPlayer? = null
    var leftAnimation: AnimationDrawable? = null
    var rightAnimation: AnimationDrawable? = null
    var playingPosition = -1
    var voiceUrl = ""
    var pendingMedia = AudioBucket()
    var currentMediaUrl = ""
    /**
     * Opens the gallery and also reads the picked media type back out of the result intent.
     */
    private val mediaPicker: GalleryLauncher = PictureSelectorGallery()

    /**
     * Uses requireContext, so it must only run while the fragment is attached.
     */
    fun initProgressDialog() {
        if (progressDialog == null) {
            progressDialog = CosUploader(requireContext(), UserSessionStore.getUid2())
        }
    }

    fun openVideoPlayer(url: String) {
        ARouter.getInstance().build("/sdk/activity/video_play")
            .withString("video_url", url)
            .withBoolean("count_duration", true)
            .navigation(activity, 1000)
    }

    /**
     * Only the first image row whose url equals the state's accessUrl is touched, and nothing
     * changes if none matches. On failure the row is removed; otherwise its loading flag is
     * cleared, the fee is stored as earning, and only that row is redrawn.
     */
    fun updateImageState(adapter: MessageAdapter, mediaState: MediaState) {
        val index =
            adapter.messages.indexOfFirst { it is MessageUiModel.ImageMessage && it.url == mediaState.accessUrl }

        if (index >= 0 && adapter.messages.size > index) {
            val model = adapter.messages[index]
            if (mediaState.fail) {
                adapter.remove(index)
                // The model was read before removal, so the hook still receives the dropped row.
                onImageUiModelRemoved(model as MessageUiModel.ImageMessage)
            } else {
                (model as MessageUiModel.ImageMessage).loading = false
                model.earning = mediaState.fee
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Does nothing by default; subclasses override it to react when a failed image row is removed.
     */
    open fun onImageUiModelRemoved(imageUiModel: MessageUiModel.ImageMessage) {

    }

    open fun onVideoUiModelRemoved(videoUiModel: MessageUiModel.VideoMessage) {

    }

    /**
     * Any state not flagged as an image is handled as a video.
     */
    fun updateMediaState(adapter: MessageAdapter, mediaState: MediaState) {
        if (mediaState.isImage) {
            updateImageState(adapter, mediaState)
        } else {
            updateVideoState(adapter, mediaState)
        }
    }

    /**
     * Mirrors updateImageState but matches on videoUrl and calls onVideoUiModelRemoved on failure.
     */
    fun updateVideoState(adapter: MessageAdapter, mediaState: MediaState) {
        val index =
            adapter.messages.indexOfFirst { it is MessageUiModel.VideoMessage && it.videoUrl == mediaState.accessUrl }

        if (index >= 0 && adapter.messages.size > index) {
            val model = adapter.messages[index]
            if (mediaState.fail) {
                adapter.remove(index)
                onVideoUiModelRemoved(model as MessageUiModel.VideoMessage)
            } else {
                (model as MessageUiModel.VideoMessage).loading = false
                model.earning = mediaState.fee
                adapter.notifyItemChanged(index)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.i("request: $requestCode, result: $resultCode, data: $data")

        // Cancelled or failed picks fall through with only the log line above.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                MEDIA_REQUEST_CODE -> {
                    if (data == null) {
                        Logger.e("media pick result data is null")
                        return
                    }

                    // Only the first selected item's real path is used, even if several were
                    // returned.
                    val mediaType = mediaPicker.getSelectedMediaType(data)
                    val path =
                        PictureSelector.obtainMultipleResult(data)[0].realPath

                    // 2 marks a picked image, which is compressed before sending
                    if (mediaType == 2) {
                        // Compression runs in a coroutine tied to the fragment lifecycle, so
                        // prepareMedia for images runs only after compression finishes.
                        lifecycleScope.launch {
                            val imageFile = Compressor.compress(requireContext(), File(path)) {
                                // The default constraint bounds the image to 1440 by 1440, and the
                                // size constraint limits the output file to 2097152 bytes.
                                default(1440, 1440)
                                size(2097152L)
                            }

                            prepareMedia(
                                imageFile.absolutePath,
                                WMMediaType.IMAGE,
                                MessagePrefix.IMAGE,
                                0,
                                2
                            )
                        }
                    } else {
                        // Videos are sent uncompressed with a duration in seconds from
                        // VideoHelper, whereas images pass a duration of 0.
                        prepareMedia(
                            path,
                            WMMediaType.VIDEO,
                            MessagePrefix.VIDEO,
                            VideoHelper.getVideoDurationSeconds(path),
                            3
                        )
                    }
                }
            }
        }
    }

    /**
     * Implemented by subclasses; it receives the uploader after it has been given the fetched
     * credential.
     */
    abstract fun sendMediaMessage(
        progress: CosUploader?,
        path: String,
        type: WMMediaType,
        messagePrefix: MessagePrefix,
        videoDuration: Int,
        requestType: Int
    )

    fun openMediaPicker() {
        mediaPicker.openAllMediaGallery(this, MEDIA_REQUEST_CODE)
    }

    /**
     * Fetches an upload credential, then sends the media
     * @param srcPath Media path in the local file system
     * @param mediaType Supported media type
     * @param prefix media message prefix
     */
    fun prepareMedia(
        srcPath: String,
        mediaType: WMMediaType,
        prefix: MessagePrefix,
        duration: Int,
        requestType: Int
    ) {
        // Everything in the callback waits for fetchCredential to deliver a credential, so
        // sendMediaMessage never sees an uploader whose service has not been initialised with it.
        mediaViewModel.fetchCredential {
            initProgressDialog()
            progressDialog?.initService(it)
            sendMediaMessage(
                progressDialog,
                srcPath,
                mediaType,
                prefix,
                duration,
                requestType
            )
        }
    }
}
