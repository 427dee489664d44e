/*
 * Implements GalleryLauncher by opening the PictureSelector picker for a single item, in portrait
 * orientation with ImageLoaderEngine as its image engine. The choice is returned to the host
 * through its result callback under reqCode. The limited video, mixed and all-media launchers also
 * cap file size and video length, while the plain video and image launchers do not. Once the host
 * has the result Intent, getSelectedMediaType reads it back.
 */
package app.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.fragment.app.Fragment
import gallery.GalleryLauncher
import app.image.ImageLoaderEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

/**
 * 基于 PictureSelector 的 [GalleryLauncher] 实现。
 */
@SuppressLint("SourceLockedOrientationActivity")
class PictureSelectorGallery : GalleryLauncher {

    override fun openVideoGalleryLimited(activity: Activity, reqCode: Int) {
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofVideo())
            .filterMaxFileSize(1024L * 100) //只允许小于100M的视频 设置后只对video有效
            .videoMaxSecond(60) //查询多少秒以内的视频 设置后只对video有效
            .maxSelectNum(1)
            .imageEngine(ImageLoaderEngine.create())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .forResult(reqCode)
    }

    override fun openVideoGallery(activity: Activity, reqCode: Int) {
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofVideo())
            .maxSelectNum(1)
            .imageEngine(ImageLoaderEngine.create())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .forResult(reqCode)
    }

    override fun openImageGallery(activity: Activity, reqCode: Int) {
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .imageEngine(ImageLoaderEngine.create())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .forResult(reqCode)
    }

    /**
     * When showImage is true the picker offers images only; when it is false it offers every media
     * type.
     */
    override fun openMediaGallery(activity: Activity, reqCode: Int, showImage: Boolean) {
        PictureSelector.create(activity)
            .openGallery(if (showImage) PictureMimeType.ofImage() else PictureMimeType.ofAll())
            .filterMaxFileSize(1024L * 100) //只允许小于100M的视频 设置后只对video有效
            .videoMaxSecond(60) //查询多少秒以内的视频 设置后只对video有效
            .maxSelectNum(1)
            .imageEngine(ImageLoaderEngine.create())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .forResult(reqCode)
    }

    /**
     * Same limits as openMediaGallery with all types, but created from a Fragment, so the result
     * is routed through that Fragment.
     */
    override fun openAllMediaGallery(fragment: Fragment, reqCode: Int) {
        PictureSelector.create(fragment)
            .openGallery(PictureMimeType.ofAll())
            .filterMaxFileSize(1024L * 100) //只允许小于100M的视频 设置后只对video有效
            .videoMaxSecond(60) //查询多少秒以内的视频 设置后只对video有效
            .maxSelectNum(1)
            .imageEngine(ImageLoaderEngine.create())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .forResult(reqCode)
    }

    /**
     * Only the first selected item is read, which fits maxSelectNum(1) in every launcher; data
     * must hold at least one selection, since index 0 is read directly. The result is 3 when
     * PictureMimeType.isHasVideo accepts the item's MIME type and 2 otherwise, so an image maps to
     * 2.
     */
    override fun getSelectedMediaType(data: Intent): Int {
        val selectList: MutableList<LocalMedia> = PictureSelector.obtainMultipleResult(data)
        val mimeType = selectList[0].mimeType
        val isVideo = PictureMimeType.isHasVideo(mimeType)
        return if (isVideo) 3 else 2
    }
}
