/*
 * Binds the same SignInModel rows as DailyTaskSignInAdapter, but with the item_sign_in layout and
 * its own view ids and drawables.
 */
package app.signin

import android.annotation.SuppressLint
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import com.welvidor.natives.ivp.sdk.R

class SignInAdapter(
    list: MutableList<SignInModel> = mutableListOf()
) : BaseListAdapter<SignInModel>(list) {

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, position: Int, item: SignInModel) {
        val day = holder.findTextView(R.id.item_day)
        val icon = holder.findImageView(R.id.item_icon)
        val amount = holder.findTextView(R.id.item_amount)
        day.text = "第${item.day}天"
        // Unlike DailyTaskSignInAdapter, this sets the icon as the view's background, so it draws
        // beneath any src the layout gives the view.
        icon.setBackgroundResource(if (item.selected) R.drawable.sign_in_done else R.drawable.coin_bean_x66)
        amount.text = item.amount.toString()
    }

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_sign_in
    }
}
