package gallery

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Opens the media gallery to pick one image or video; the pick comes back to the caller's
 * onActivityResult under reqCode.
 */
interface GalleryLauncher {

    /** Videos only, limited in file size and length. */
    fun openVideoGalleryLimited(activity: Activity, reqCode: Int)

    /** Videos only. */
    fun openVideoGallery(activity: Activity, reqCode: Int)

    /** Images only. */
    fun openImageGallery(activity: Activity, reqCode: Int)

    /** Images only when showImage is true, images and videos otherwise. */
    fun openMediaGallery(activity: Activity, reqCode: Int, showImage: Boolean)

    /** Images and videos, with the result going to the fragment. */
    fun openAllMediaGallery(fragment: Fragment, reqCode: Int)

    /** Type of the picked media in a result Intent: 3 for a video, 2 for anything else. */
    fun getSelectedMediaType(data: Intent): Int
}
