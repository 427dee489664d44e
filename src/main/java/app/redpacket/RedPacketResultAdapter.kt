/*
 * Binds each row of a grab-result list to a GrabRedPacketResultListItem: its avatar, nickname, add
 * time, and coin amount followed by 金豆. The base adapter takes the
 * item_grab_red_packet_result_list layout from getItemLayout and calls bindItem for each row.
 */
package app.redpacket

import android.annotation.SuppressLint
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.image2.ImageUtils
import com.welvidor.ivp.core.api.model.GrabRedPacketResultListItem
import com.welvidor.rongim.R

class RedPacketResultAdapter(
    list: MutableList<GrabRedPacketResultListItem> = mutableListOf()
) : BaseListAdapter<GrabRedPacketResultListItem>(list) {

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, position: Int, item: GrabRedPacketResultListItem) {
        val avatar = holder.findImageView(R.id.avatar)
        val nickname = holder.findTextView(R.id.nickname)
        val time = holder.findTextView(R.id.time)
        val result = holder.findTextView(R.id.result)

        // Loads the image with the avatar view's own context, not a fragment's.
        ImageUtils.loadImageIfContextPresent(avatar.context, avatar, item.avatar)
        nickname.text = item.nickname
        time.text = item.addTime
        result.text = "${item.coin}金豆"
    }

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_grab_red_packet_result_list
    }
}
