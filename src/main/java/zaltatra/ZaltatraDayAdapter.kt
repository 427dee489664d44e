/*
 * Binds each DayModel to a day button. The button's background comes from the day number, its
 * selected and enabled states follow the model, and a click passes the adapter position to
 * onItemClick. The dot view is shown or removed from the layout according to showPoint, and the
 * indicator view according to selected.
 */
package zaltatra

import android.view.View
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import com.welvidor.natives.ivp.sdk.R

class ZaltatraDayAdapter(
    list: List<DayModel> = mutableListOf(),
    private val onItemClick: (Int) -> Unit,
) : BaseListAdapter<DayModel>(list) {

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_newer_7day_day
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, item: DayModel) {
        val dayButton = holder.findButton(R.id.day_button)
        val pointView: View = holder.findImageView(R.id.point)
        val indicatorView: View = holder.findImageView(R.id.indicator)

        dayButton.setBackgroundResource(item.day.toDayDrawable())
        dayButton.isSelected = item.selected
        dayButton.isEnabled = item.enable
        dayButton.setOnClickListener { onItemClick(position) }

        pointView.visibility = if (item.showPoint) View.VISIBLE else View.GONE
        indicatorView.visibility = if (item.selected) View.VISIBLE else View.GONE
    }
}
