/*
 * Binds recharge options to grid cells. The item's type picks between a fixed-amount cell and a
 * free-amount input cell. Calling enableHighlight switches later bindings to other text and
 * background colors and 4dp top and bottom margins. Nothing in the adapter turns that flag off
 * again. Gold is shown in thousands below ten thousand and in units of ten thousand above that,
 * with an icon chosen by size band.
 */
package recharge

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import androidx.core.content.ContextCompat
import app.util.ScreenUtils
import carbon.widget.ImageView
import com.welvidor.natives.ivp.sdk.R

class RechargeItemAdapter(list: List<RechargeInfo> = ArrayList()) : BaseListAdapter<RechargeInfo>(list) {

    /**
     * Only ever set to true. bindItem reads it on each bind, so cells bound before enableHighlight
     * keep the plain styling until they are bound again.
     */
    private var highlighted = false

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.view_recharge_item
    }

    fun enableHighlight() {
        highlighted = true
    }

    override fun bindItem(
        holder: BaseViewHolder,
        position: Int,
        item: RechargeInfo
    ) {
        val bg = holder.getView(R.id.item_recharge_bg) as ImageView
        val goldIcon = holder.findImageView(R.id.item_recharge_gold_icon)
        val goldNum = holder.findTextView(R.id.tv_item_recharge_gold_num)
        val goldUnit = holder.findTextView(R.id.item_recharge_gold_unit)
        val price = holder.findTextView(R.id.tv_item_recharge_amount)
        val priceUnit = holder.findTextView(R.id.tv_item_recharge_unit)
        val selected = holder.findImageView(R.id.iv_item_recharge_selected)
        val otherAmount = holder.findTextView(R.id.et_item_recharge)

        if (highlighted) {
            val margin = ScreenUtils.dpToPx(context, 4f)

            // The cast requires a RecyclerView that uses a GridLayoutManager. Layout params from
            // any other layout manager would throw a ClassCastException here.
            val lp = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
            lp.topMargin = margin
            lp.bottomMargin = margin

            // Assigning the params again makes the view request a new layout, so the changed
            // margins take effect.
            holder.itemView.layoutParams = lp

            val goldHighlightTextColor = Color.parseColor("#fee88c")
            val backgroundColor = ContextCompat.getColor(context, R.color.live_divider)

            bg.setBackgroundColor(backgroundColor)
            bg.setStroke(backgroundColor)

            goldNum.setTextColor(goldHighlightTextColor)
            goldUnit.setTextColor(goldHighlightTextColor)
            price.setTextColor(Color.WHITE)
            priceUnit.setTextColor(Color.WHITE)
            otherAmount.setTextColor(Color.WHITE)
        }

        // type 为 0 时显示固定面额，为 1 时显示其他金额输入
        val goldIconVisibility =
            if (item.type == 0) View.VISIBLE else View.GONE
        val goldNumVisibility =
            if (item.type == 0) View.VISIBLE else View.GONE
        val goldUnitVisibility =
            if (item.type == 0) View.VISIBLE else View.GONE
        val priceVisibility =
            if (item.type == 0) View.VISIBLE else View.GONE
        val priceUnitVisibility =
            if (item.type == 0) View.VISIBLE else View.GONE
        // The check mark appears only on a selected fixed-amount cell. A selected type-1 cell
        // shows no mark.
        val selectedVisibility =
            if (item.type == 0 && item.selected) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // A type other than 0 or 1 hides all seven of these views.
        val otherAmountVisibility =
            if (item.type == 1) View.VISIBLE else View.GONE

        goldIcon.visibility = goldIconVisibility
        goldNum.visibility = goldNumVisibility
        goldUnit.visibility = goldUnitVisibility
        price.visibility = priceVisibility
        priceUnit.visibility = priceUnitVisibility
        selected.visibility = selectedVisibility
        otherAmount.visibility = otherAmountVisibility

        val gold = item.gold
        // Each bound is an inclusive upper limit. 50000 gives the first icon, 50001 the second,
        // and 2000001 the fourth.
        val goldIconId = when {
            gold <= 50000 -> R.drawable.recharge_gold1
            gold <= 200000 -> R.drawable.recharge_gold2
            gold <= 2000000 -> R.drawable.recharge_gold3
            else -> R.drawable.recharge_gold4
        }
        goldIcon.setImageResource(goldIconId)
        val goldWan = gold / 10000
        if (goldWan == 0) {
            // Integer division truncates, so 8500 shows 8 and any value under 1000 shows 0.
            goldNum.text = (gold / 1000).toString()
            goldUnit.text = "千"
            goldUnit.textSize = 10f
        } else {
            // Whole multiples show as integers, so 30000 shows 3. Other values use float division,
            // so 25000 shows 2.5 and 12345 shows 1.2345.
            if (gold % 10000 == 0) goldNum.text = goldWan.toString()
            else goldNum.text = (gold.toFloat() / 10000).toString()
            goldUnit.text = "万"
            goldUnit.textSize = 12f
        }

        price.text = item.amount.toString()
    }
}
