package app.task

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLimitedTaskAwardBinding
import app.image2.ImageUtils
import app.request.AgreementUrls
import com.welvidor.ivp.core.api.model.LimitedTaskAward
import com.welvidor.natives.ivp.sdk.R

/**
 * Shows the awards of a limited task (item_limited_task_award): awardType 0 is coins with the
 * bundled coin image, any other type loads the gift icon of giftSn; the number reads "x<awardNum>".
 * [whiteText] draws the number in white (for a dark dialog background) instead of the layout colour.
 */
class LimitedTaskAdapter(
    private val awards: List<LimitedTaskAward>,
    private val whiteText: Boolean,
) : RecyclerView.Adapter<LimitedTaskAdapter.AwardHolder>() {

    class AwardHolder(val binding: ItemLimitedTaskAwardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AwardHolder =
        AwardHolder(ItemLimitedTaskAwardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = awards.size

    override fun onBindViewHolder(holder: AwardHolder, position: Int) {
        val award = awards[position]
        val icon = holder.binding.awardIcon
        if (award.awardType == 0) {
            icon.setImageResource(R.drawable.coin_bean_x110)
        } else {
            ImageUtils.loadImage(icon.context, icon, AgreementUrls.giftIconUrl(award.giftSn))
        }
        holder.binding.awardNum.text = "x${award.awardNum}"
        if (whiteText) {
            holder.binding.awardNum.setTextColor(Color.WHITE)
        }
    }
}
