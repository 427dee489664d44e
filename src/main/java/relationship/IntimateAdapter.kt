/*
 * Binds IntimateBean items to item_intimate_list rows. Each avatar goes into the row's image view
 * through ImageUtils, and each nickname goes into its text view.
 */
package relationship

import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.image2.ImageUtils
import com.welvidor.ivp.core.api.model.IntimateBean
import com.welvidor.rongim.R

class IntimateAdapter(
    items: List<IntimateBean> = arrayListOf()
) : BaseListAdapter<IntimateBean>(items) {

    override fun getItemLayout(viewType: Int): Int = R.layout.item_intimate_list

    /**
     * Views are looked up by id on every bind, so the layout must contain both ids.
     */
    override fun bindItem(holder: BaseViewHolder, position: Int, item: IntimateBean) {
        val avatar = holder.findImageView(R.id.item_intimate_avatar)
        val nickname = holder.findTextView(R.id.item_intimate_nickname)
        ImageUtils.loadImageIfContextPresent(avatar.context, avatar, item.avatar)
        nickname.text = item.nickname
    }
}
