/*
 * Binds roller prize slots into item_roller_prize rows through BaseListAdapter. A non-null bean
 * shows its icon, name and count. A null slot hides the row's root view.
 */
package app.roller

import android.annotation.SuppressLint
import android.view.View
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.image2.ImageUtils
import com.welvidor.ivp.core.api.model.RollerBean
import com.welvidor.natives.ivp.sdk.R

class RollerPrizeAdapter(list: MutableList<RollerBean?> = mutableListOf()) :
    BaseListAdapter<RollerBean?>(list) {
    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_roller_prize
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, position: Int, bean: RollerBean?) {
        val root: View = holder.getView(R.id.root)
        val prizeIcon = holder.findImageView(R.id.prize_icon)
        val prizeName = holder.findTextView(R.id.prize_name)
        val prizeNum = holder.findTextView(R.id.prize_num)
        if (bean == null) {
            root.visibility = View.GONE
        } else {
            root.visibility = View.VISIBLE
            ImageUtils.loadImageQuietly(prizeIcon.context, prizeIcon, bean.awardIcon)
            prizeName.text = bean.awardName
            // The count is prefixed with "x", so an awardNum of 3 reads "x3".
            prizeNum.text = "x${bean.awardNum}"
        }
    }
}
