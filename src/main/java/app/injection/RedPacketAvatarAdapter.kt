/*
 * Binds each string in the list to the avatar ImageView of its row, loading it through ImageUtils
 * with that view's own context.
 */
package app.injection

import android.widget.ImageView
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.image2.ImageUtils
import com.welvidor.rongim.R

class RedPacketAvatarAdapter(
    list: List<String> = mutableListOf()
) : BaseListAdapter<String>(list) {

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_chat_room_red_packet_avatar
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, item: String) {
        val avatar: ImageView = holder.findImageView(R.id.avatar)

        ImageUtils.loadImageIfContextPresent(avatar.context, avatar, item)
    }
}
