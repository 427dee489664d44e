/*
 * Binds each ActivityBean to an item_activity row. The cover always loads, and the tag image is
 * shown only when the bean allows it.
 */
package app.activitylist

import android.view.View
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.image2.ImageUtils
import com.welvidor.ivp.core.api.model.ActivityBean
import com.welvidor.natives.ivp.sdk.R

class ActivityListAdapter(
    data: List<ActivityBean>
) : BaseListAdapter<ActivityBean>(data) {
    override fun getItemLayout(viewType: Int): Int = R.layout.item_activity

    override fun bindItem(helper: BaseViewHolder, position: Int, item: ActivityBean) {
        val coverImage = helper.findImageView(R.id.activity_image)
        val tagImage = helper.findImageView(R.id.activity_tag)
        ImageUtils.loadImageQuietly(coverImage.context, coverImage, item.cover)
        // Both isShowMark == 1 and a non-empty mark are needed. Otherwise GONE also hides a tag
        // left over from the item a reused row showed before.
        if (item.isShowMark == 1 && item.mark.isNotEmpty()) {
            tagImage.visibility = View.VISIBLE
            ImageUtils.loadImageQuietly(tagImage.context, tagImage, item.mark)
        } else {
            tagImage.visibility = View.GONE
        }
    }
}
