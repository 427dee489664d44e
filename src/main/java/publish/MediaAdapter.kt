package publish

import android.view.View
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.util.TouchAreaHelper
import com.bumptech.glide.Glide
import com.welvidor.natives.ivp.profile.UploadGalleryType
import com.welvidor.natives.ivp.sdk.R
import profile.OnDeleteListener
import profile.UploadGalleryModel

/**
 * Media grid of the state publish screen: picked images/videos (with a spinner while uploading
 * and a play mark for videos, each with a delete button) and a trailing add tile.
 */
class MediaAdapter @JvmOverloads constructor(
    items: MutableList<UploadGalleryModel> = mutableListOf()
) : BaseListAdapter<UploadGalleryModel>(items) {

    private var deleteListener: OnDeleteListener? = null

    /** The backing list, as the grid shows it. */
    val itemList: List<UploadGalleryModel>
        get() = items

    override fun getItemLayout(viewType: Int) = R.layout.item_publish_media

    override fun bindItem(holder: BaseViewHolder, position: Int, item: UploadGalleryModel) {
        val border = holder.findImageView(R.id.item_media_add)
        val cover = holder.findImageView(R.id.item_media_cover)
        val play = holder.findImageView(R.id.item_media_play)
        val progress = holder.getView(R.id.item_media_progress)
        val delete = holder.findImageView(R.id.item_media_delete)
        if (item.mode == UploadGalleryType.ADD) {
            border.visibility = View.VISIBLE
            cover.visibility = View.GONE
            play.visibility = View.GONE
            progress.visibility = View.GONE
            delete.visibility = View.GONE
            delete.setOnClickListener(null)
            return
        }
        border.visibility = View.GONE
        cover.visibility = View.VISIBLE
        play.visibility = if (item.videoPlayIconVisible) View.VISIBLE else View.GONE
        progress.visibility = if (item.loading) View.VISIBLE else View.GONE
        // An item still uploading cannot be deleted yet.
        delete.visibility = if (item.loading) View.GONE else View.VISIBLE
        TouchAreaHelper.expandTouchArea(delete, 20)
        Glide.with(cover.context).load(item.coverUrl ?: item.url).into(cover)
        delete.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != -1) deleteListener?.onDelete(pos, items[pos])
        }
    }

    fun setOnDeleteListener(listener: OnDeleteListener) {
        deleteListener = listener
    }
}
