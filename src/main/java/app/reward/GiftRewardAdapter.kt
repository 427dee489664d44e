/*
 * Binds each gift reward bean to one row of the item_gift_reward layout, filling its name, amount
 * and time text views, and shows the amount with a leading plus sign.
 */
package app.reward

import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import com.welvidor.ivp.core.api.model.GiftRewardBean
import com.yiqizhumeng.wm.R

class GiftRewardAdapter(
    list: List<GiftRewardBean> = ArrayList(),
) : BaseListAdapter<GiftRewardBean>(list) {

    override fun bindItem(holder: BaseViewHolder, position: Int, item: GiftRewardBean) {
        val name = holder.findTextView(R.id.reward_name)
        val amount = holder.findTextView(R.id.reward_amount)
        val time = holder.findTextView(R.id.reward_time)
        name.text = item.giftName
        // recvAmount is concatenated onto "+", so a value of 50 shows as "+50".
        amount.text = "+" + item.recvAmount
        time.text = item.addTime
    }

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_gift_reward
    }
}
