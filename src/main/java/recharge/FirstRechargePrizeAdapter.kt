/*
 * Binds each first-recharge prize entry to a list row using one layout for every view type. The
 * day label comes from the row position, the icon background from the item's status and the amount
 * text from its coin value.
 */
package recharge

import android.annotation.SuppressLint
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import com.welvidor.ivp.core.api.model.FirstRechargePrizeItem
import com.welvidor.natives.ivp.sdk.R

/**
 * 首充奖励列表适配器
 */
class FirstRechargePrizeAdapter(
    list: List<FirstRechargePrizeItem> = mutableListOf()
) : BaseListAdapter<FirstRechargePrizeItem>(list) {

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_first_recharge_prize
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, position: Int, item: FirstRechargePrizeItem) {
        val day = holder.findTextView(R.id.item_day)
        val icon = holder.findImageView(R.id.item_icon)
        val coin = holder.findTextView(R.id.item_amount)
        // Days count from one, so position 0 shows day 1 and position 6 shows day 7.
        day.text = "第" + (position + 1) + "天"

        val bgId = if (item.status == 1) R.drawable.sign_in_done else R.drawable.coin_bean_x110
        icon.setBackgroundResource(bgId)

        coin.text = item.coin.toString()
    }
}
