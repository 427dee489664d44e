/*
 * Shows a list of Int items as avatar pages. Each item is passed to ImageUtils.loadResourceImage
 * for that page's image view.
 */
package app.inject

import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.image2.ImageUtils
import com.yiqizhumeng.wm.R

internal class VideoMatchAvatarAdapter(list: MutableList<Int> = ArrayList()) :
    BaseListAdapter<Int>(list) {

    /**
     * Keeps a reference to the list given to the constructor.
     */
    val avatars = list

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_video_match_avatar_pager
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, item: Int) {
        val imageView = holder.findImageView(R.id.item_video_match_avatar)

        ImageUtils.loadResourceImage(
            imageView.context,
            imageView,
            item,
        )
    }
}
