/*
 * Binds one SignInModel per day in the daily-task sign-in list, using the item_daily_task_sign_in
 * layout for every view type. Each row shows "第N天", an icon and the reward amount.
 */
package app.signin

import android.annotation.SuppressLint
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import com.welvidor.natives.ivp.sdk.R

class DailyTaskSignInAdapter(
    list: MutableList<SignInModel> = mutableListOf()
) : BaseListAdapter<SignInModel>(list) {

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, position: Int, item: SignInModel) {
        val day = holder.findTextView(R.id.day)
        val icon = holder.findImageView(R.id.item_icon)
        val amount = holder.findTextView(R.id.item_amount)
        day.text = "第${item.day}天"
        // Selected days get the done icon through setImageResource, and all other days get the
        // coin icon.
        icon.setImageResource(if (item.selected) R.drawable.daily_task_done_icon else R.drawable.coin_bean_x110)
        amount.text = item.amount.toString()
    }

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_daily_task_sign_in
    }
}
