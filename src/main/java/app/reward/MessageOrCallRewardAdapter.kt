/*
 * Binds each MessageOrCallRewardModel to a row of item_message_or_call_reward, copying its already
 * formatted label, reward and time strings into the three text views.
 */
package app.reward

import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import com.yiqizhumeng.wm.R

class MessageOrCallRewardAdapter(
    list: List<MessageOrCallRewardModel> = ArrayList(),
) : BaseListAdapter<MessageOrCallRewardModel>(list) {

    override fun bindItem(holder: BaseViewHolder, position: Int, item: MessageOrCallRewardModel) {
        val name = holder.findTextView(R.id.reward_name)
        val amount = holder.findTextView(R.id.reward_amount)
        val time = holder.findTextView(R.id.reward_time)
        name.text = item.typeName
        // No prefix is added here, because toModels in the fragment already puts the plus sign on
        // the reward.
        amount.text = item.reward
        time.text = item.time
    }

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_message_or_call_reward
    }
}
