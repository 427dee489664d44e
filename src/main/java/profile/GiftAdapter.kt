/*
 * Shows each ProfileGift as an icon loaded from its giftId, its name, and a count formatted
 * through the gift_num string resource.
 */
package profile

import android.widget.ImageView
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.image2.ImageUtils
import app.request.AgreementUrls
import com.welvidor.natives.ivp.sdk.R

class GiftAdapter(
    list: MutableList<ProfileGift> = mutableListOf()
) : BaseListAdapter<ProfileGift>(list) {

    override fun bindItem(holder: BaseViewHolder, position: Int, gift: ProfileGift) {
        holder.findView<ImageView>(R.id.item_profile_gift_icon).apply {
            // Inside apply the ImageView is the nearest receiver, so context here is the view's
            // own context; the count text below resolves context the same way.
            ImageUtils.loadImageQuietly(context, this, AgreementUrls.giftIconUrl(gift.giftId))
        }
        holder.findTextView(R.id.item_profile_gift_name).apply {
            text = gift.giftName
        }
        holder.findTextView(R.id.item_profile_gift_num).apply {
            text = context.getString(R.string.gift_num, gift.giftNum)
        }
    }

    override fun getItemLayout(viewType: Int): Int = R.layout.item_profile_gift
}
