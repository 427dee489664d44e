/*
 * Binds UploadGalleryModel rows to a gallery grid item, choosing which of four views show from the
 * item's mode, delete and audited flags, and loading cover images with Glide behind a spinning
 * placeholder. Taps on the delete icon go to the one registered OnDeleteListener, if any. The list
 * passed to the constructor is the same instance given to the base adapter and returned by
 * getItems, so changes made through either are seen by both.
 */
package profile

import android.view.View
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.util.TouchAreaHelper
import app.util.createProgressDrawable
import com.bumptech.glide.Glide
import com.welvidor.natives.ivp.profile.UploadGalleryType
import com.welvidor.natives.ivp.sdk.R

class UploadGalleryAdapter @JvmOverloads constructor(
    private val items2: MutableList<UploadGalleryModel> = mutableListOf()
) : BaseListAdapter<UploadGalleryModel>(items2) {

    /**
     * Null until setListener is called; taps before then do nothing.
     */
    private var listener: OnDeleteListener? = null

    override fun getItemLayout(viewType: Int) = R.layout.item_upload_gallery

    override fun bindItem(holder: BaseViewHolder, position: Int, item: UploadGalleryModel) {
        val border = holder.findImageView(R.id.item_gallery_border)
        val cover = holder.findImageView(R.id.item_gallery)
        val auditing = holder.findTextView(R.id.item_gallery_auditing)
        val delete = holder.findImageView(R.id.item_gallery_delete)

        TouchAreaHelper.expandTouchArea(delete, 20)
        // Rows are recycled, so the row is reset to visible on every bind before an ADD row in
        // delete state can hide it again.
        holder.itemView.visibility = View.VISIBLE

        // In delete state only the row and the delete icon are changed: ADD rows hide entirely,
        // unaudited items hide the icon and audited ones show it, while border, cover and auditing
        // views keep whatever an earlier bind left.
        if (item.delete) {
            when {
                item.mode == UploadGalleryType.ADD -> holder.itemView.visibility = View.GONE
                !item.audited -> delete.visibility = View.GONE
                else -> delete.visibility = View.VISIBLE
            }

        } else {
            // Outside delete state an ADD row shows only its border and a NORMAL row shows its
            // cover; any other mode leaves every view as it was.
            when (item.mode) {
                UploadGalleryType.ADD -> {
                    holder.itemView.visibility = View.VISIBLE
                    border.visibility = View.VISIBLE
                    cover.visibility = View.GONE
                    auditing.visibility = View.GONE
                    delete.visibility = View.GONE
                }
                UploadGalleryType.NORMAL -> {
                    border.visibility = View.GONE
                    cover.visibility = View.VISIBLE
                    // The auditing label shows only while the item is not yet audited.
                    auditing.visibility = if (item.audited.not()) View.VISIBLE else View.GONE
                    delete.visibility = View.GONE

                    val context = cover.context
                    val progress = createProgressDrawable(context).apply {
                        start()
                    }
                    // Prefers coverUrl when it is non-null, otherwise loads url.
                    val realUrl = if (item.coverUrl != null) item.coverUrl!! else item.url
                    Glide.with(cover.context)
                        .load(realUrl)
                        .placeholder(progress)
                        .into(cover)
                }
                else -> {
                }
            }
        }

        // The listener lambda captures this bind's position and item and is replaced on every
        // bind, so a recycled row reports the values it was last bound with.
        delete.setOnClickListener {
            listener?.onDelete(position, item)
        }

    }

    fun setListener(listener: OnDeleteListener) {
        this.listener = listener
    }

    fun getItems() = items2
}
