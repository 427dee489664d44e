/*
 * Binds each roller draw record into one item_roller_record row, showing the award name, the count
 * and the time it was added.
 */
package app.roller

import android.annotation.SuppressLint
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import com.welvidor.ivp.core.api.model.MyRollerDrawRecord
import com.welvidor.natives.ivp.sdk.R

class RollerRecordAdapter(list: MutableList<MyRollerDrawRecord> = mutableListOf()) : BaseListAdapter<MyRollerDrawRecord>(list) {
    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_roller_record
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, position: Int, item: MyRollerDrawRecord) {
        val prizeContentTv = holder.findTextView(R.id.prize_content)
        val prizeTimeTv = holder.findTextView(R.id.prize_time)
        // Name, a literal x, then count with no spaces: award name Coin and count 5 give Coinx5;
        // the text is not localized, which the lint suppression covers.
        prizeContentTv.text = "${item.awardName}x${item.awardNum}"
        prizeTimeTv.text = item.addTime
    }
}
