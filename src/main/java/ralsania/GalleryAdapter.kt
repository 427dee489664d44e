/*
 * Binds gallery items to cover images loaded with Glide, sizing each request by how many items the
 * constructor list holds. With more than one item, each cover is requested at 300×300; a lone item
 * is requested at 600×600. The play icon shows for any item whose duration is positive.
 */
package ralsania

import android.view.View
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import util.AppLog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welvidor.ivp.core.api.model.GalleryItem
import com.yiqizhumeng.wm.R

class GalleryAdapter @JvmOverloads constructor(
    private val galleryItems: List<GalleryItem> = ArrayList()
) : BaseListAdapter<GalleryItem>(galleryItems) {
    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_social_state_gallery
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, item: GalleryItem) {
        val imageView = holder.findImageView(R.id.item_social_state_gallery_cover)
        val playView: View = holder.findImageView(R.id.item_social_state_gallery_play)
        val cover: String
        // The size check reads the constructor list, so a two-item gallery gets 300×300 thumbnails
        // and a one-item gallery gets one larger image.
        if (galleryItems.size > 1) {
            cover = if (item.cover.isNotEmpty()) item.cover else item.url
            Glide.with(imageView.context)
                .load(cover)
                .apply(RequestOptions().override(300, 300))
                .into(imageView)
        } else {
            // Only a positive duration with a non-empty cover uses the cover. Every other case,
            // such as a photo or a video with an empty cover, loads url.
            if (item.duration > 0 && item.cover.isNotEmpty()) {
                cover = item.cover
            } else if (item.duration > 0 && item.cover.isEmpty()) {
                cover = item.url
            } else {
                cover = item.url
            }
            AppLog.i("large cover: $cover")
            Glide.with(imageView.context)
                .load(cover)
                .apply(RequestOptions().override(600, 600))
                .into(imageView)
        }
        // A duration of zero or below hides the play icon.
        playView.visibility = if (item.duration <= 0) View.GONE else View.VISIBLE
    }
}
