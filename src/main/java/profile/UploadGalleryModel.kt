/*
 * Mutable data for one gallery cell; the defaults describe an ADD cell with an empty url and no
 * cover, and mode, delete, audited and coverUrl steer how UploadGalleryAdapter binds it.
 */
package profile

import com.welvidor.natives.ivp.profile.UploadGalleryType

data class UploadGalleryModel @JvmOverloads constructor(
    var mode: UploadGalleryType = UploadGalleryType.ADD,
    var id: Int = 0,
    var url: String = "",
    var coverUrl: String? = null,
    var delete: Boolean = false,
    var audited: Boolean = false,
    var loading: Boolean = false,
    var videoPlayIconVisible: Boolean = false,
)
