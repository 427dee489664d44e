/*
 * Binds each badge id string in the list to an icon in the item_profile_badge layout, loading the
 * image from the URL that AgreementUrls.badgeUrl builds from the numeric id.
 */
package profile

import android.widget.ImageView
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.image2.ImageUtils
import app.request.AgreementUrls
import com.yiqizhumeng.wm.R

class BadgeAdapter(
    list: MutableList<String> = mutableListOf()
) : BaseListAdapter<String>(list) {

    override fun bindItem(holder: BaseViewHolder, position: Int, badgeIdStr: String) {
        val ivBadge = holder.findView<ImageView>(R.id.item_profile_badge_icon)
        // Any parse failure, such as an empty or non-numeric string, becomes 0, and a 0 id leaves
        // the ImageView untouched.
        val badgeId = try {
            badgeIdStr.toInt()
        } catch (e: Exception) {
            0
        }
        if (badgeId != 0) {
            ImageUtils.loadImageQuietly(context, ivBadge, AgreementUrls.badgeUrl(badgeId))

        }
    }

    override fun getItemLayout(viewType: Int): Int = R.layout.item_profile_badge
}
