/*
 * UploadGalleryAdapter calls this with a row's position and item when its delete icon is tapped.
 */
package profile

interface OnDeleteListener {
    fun onDelete(position: Int, item: UploadGalleryModel)
}
