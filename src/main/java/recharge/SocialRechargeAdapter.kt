/*
 * Binds social recharge packages to list rows. Package data comes from each model's info, and
 * selection comes from its selected flag. Each bind sets the tag badge from the tip code, the coin
 * and price labels, an optional description line, and the frame and text colors for selected or
 * unselected. Both selection branches set the same stroke, background and text properties, so a
 * recycled row does not keep the previous item's look.
 */
package recharge

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.util.ScreenUtils
import carbon.widget.ImageView
import com.welvidor.natives.ivp.sdk.R
import java.text.NumberFormat

class SocialRechargeAdapter(list: List<SocialRechargeModel> = ArrayList()) : BaseListAdapter<SocialRechargeModel>(list) {

    /**
     * Uses the default locale. It only parses the coin's string form back into a Number.
     */
    private val numberFormat = NumberFormat.getNumberInstance()
    private val highlightColor = Color.parseColor("#FF5476")
    private val defaultTextColor = Color.parseColor("#4B4B4B")

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_social_recharge
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, position: Int, item: SocialRechargeModel) {
        val rootView = holder.getView(R.id.recharge_item_bg) as ImageView
        val tag = holder.findTextView(R.id.tag)
        val coin = holder.findTextView(R.id.coin)
        val amount = holder.findTextView(R.id.amount)
        val additional = holder.findTextView(R.id.additional)

        val model = item.info

        // Tips 1 and 2 each show a labeled badge with its own color. Any other tip hides the
        // badge.
        when (model.tip) {
            1 -> {
                tag.visibility = View.VISIBLE
                tag.text = "热销"
                tag.setBackgroundColor(Color.parseColor("#FF614C"))
            }
            2 -> {
                tag.visibility = View.VISIBLE
                tag.text = "限时"
                tag.setBackgroundColor(Color.parseColor("#F7D300"))
            }
            else -> {
                tag.visibility = View.GONE
            }
        }

        // Visibility is reset to VISIBLE first because a recycled row may have been hidden by an
        // earlier failed bind. If parse throws, the whole row is hidden instead.
        try {
            holder.itemView.visibility = View.VISIBLE
            coin.text = numberFormat.parse(model.coin.toString()).toString() + "金豆"
        } catch (e: Exception) {
            holder.itemView.visibility = View.GONE
        }
        amount.text = model.rmb.toString() + "元"

        // An empty description hides the extra line, but its text is still assigned.
        additional.visibility = if (model.desc.isNotEmpty()) View.VISIBLE else View.GONE
        additional.text = model.desc

        if (item.selected) {
            rootView.stroke = ColorStateList.valueOf(Color.parseColor("#FE7595"))
            // A selected row gets a 2dp stroke and an unselected row a 1dp stroke. Both are
            // converted to pixels for the current screen.
            rootView.strokeWidth = ScreenUtils.dpToPx(context, 2f).toFloat()
            rootView.setBackgroundColor(Color.parseColor("#FEEEEE"))

            coin.setTextColor(highlightColor)
            amount.setTextColor(highlightColor)
        } else {
            rootView.stroke = ColorStateList.valueOf(Color.parseColor("#D0D0D0"))
            rootView.strokeWidth = ScreenUtils.dpToPx(context, 1f).toFloat()
            rootView.setBackgroundColor(Color.WHITE)

            coin.setTextColor(Color.BLACK)
            amount.setTextColor(defaultTextColor)
        }
    }
}
