/*
 * Binds Guardian items into item_profile_guard rows, loading the avatar image, choosing a
 * background badge from the guardian type and showing the nickname.
 */
package profile

import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.image2.ImageUtils
import com.welvidor.ivp.core.api.model.Guardian
import com.yiqizhumeng.wm.R

class GuardianAdapter(
    list: List<Guardian> = arrayListOf()
) : BaseListAdapter<Guardian>(list) {
    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_profile_guard
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, guardian: Guardian) {
        val avatar = holder.findImageView(R.id.item_guard_avatar)
        val bg = holder.findImageView(R.id.item_guard_bg)
        val nick = holder.findTextView(R.id.item_guard_nick)

        ImageUtils.loadImageIfContextPresent(context, avatar, guardian.avatar)
        bg.setImageResource(
            when (guardian.type) {
                2 -> R.drawable.profile_guard_silver
                3 -> R.drawable.profile_guard_gold
                else -> 0
            }
        )

        nick.text = guardian.nickname
    }
}
