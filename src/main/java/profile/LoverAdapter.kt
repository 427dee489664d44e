/*
 * Binds Lover items into item_profile_love rows, showing the avatar with a stroke colour taken
 * from the level, and the nickname.
 */
package profile

import android.content.res.ColorStateList
import android.graphics.Color
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.image2.ImageUtils
import com.welvidor.ivp.core.api.model.Lover
import com.yiqizhumeng.wm.R

class LoverAdapter(
    list: List<Lover> = arrayListOf()
) : BaseListAdapter<Lover>(list) {

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_profile_love
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, lover: Lover) {
        // The layout must supply a carbon ImageView here, because the cast throws for any other
        // view type.
        val avatar = holder.findImageView(R.id.item_love_avatar) as carbon.widget.ImageView
        val nick = holder.findTextView(R.id.item_love_nick)

        ImageUtils.loadImageQuietly(context, avatar, lover.avatar)
        avatar.setStroke(ColorStateList.valueOf(Color.parseColor(levelColor(lover.level))))
        nick.text = lover.nickname
    }

    /**
     * Each bound is an inclusive upper limit, checked from the lowest up: level 5 gives "#6DD400",
     * 6 gives "#44D7B6", and 26 or more gives "#FBC536". Zero and negative levels fall into the
     * first band.
     */
    fun levelColor(level: Int): String {
        return when {
            level <= 5 -> "#6DD400"
            level <= 10 -> "#44D7B6"
            level <= 15 -> "#9ABBFC"
            level <= 20 -> "#D36CFC"
            level <= 25 -> "#FB63B6"
            else -> "#FBC536"
        }
    }
}
