/*
 * Binds a list of photo URLs into item_user_card_photo rows and loads each URL into the row's
 * image view.
 */
package app.chat.message

import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.image2.ImageUtils
import com.welvidor.rongim.R

class UserCardPhotoAdapter(list: MutableList<String> = mutableListOf()) :
    BaseListAdapter<String>(list) {

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_user_card_photo
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, item: String?) {
        val photoView = holder.findImageView(R.id.item_user_card_photo)
        // A null item returns before loading, so the recycled view keeps the image it last showed.
        item ?: return

        ImageUtils.loadImageQuietly(photoView.context, photoView, item)
    }
}
