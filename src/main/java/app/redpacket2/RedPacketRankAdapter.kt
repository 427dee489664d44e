/*
 * Binds red-packet ranking entries to list rows that show a rank number, avatar, nickname and coin
 * amount.
 */
package app.redpacket2

import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.image2.ImageUtils
import com.welvidor.ivp.core.api.model.RedPacketRankItem
import com.welvidor.rongim.R.id as IdRes2
import com.welvidor.rongim.R

class RedPacketRankAdapter(list: List<RedPacketRankItem> = ArrayList()) : BaseListAdapter<RedPacketRankItem>(list) {
    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_red_packet_rank
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, item: RedPacketRankItem) {
        val rank = holder.findTextView(com.welvidor.rongim.R.id.rank)
        val avatar = holder.findImageView(IdRes2.avatar)
        val nickname = holder.findTextView(IdRes2.nickname)
        val money = holder.findTextView(IdRes2.num)
        // Numbering starts at 4, so position 0 shows "4" and position 5 shows "9".
        rank.text = (position + 4).toString()
        avatar.apply {
            // Loading is handed to ImageUtils with the avatar view's own context.
            ImageUtils.loadImageIfContextPresent(context, avatar, item.avatar)
        }
        nickname.text = item.nickname
        money.text = item.coin.toString()
    }
}
