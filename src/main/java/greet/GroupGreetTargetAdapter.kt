package greet

import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.image2.ImageUtils
import com.welvidor.rongim.R
import com.welvidor.rongim.greeting.group.GroupGreetTargetModel

/**
 * The avatars of a group greeting's targets; a user who has not replied is shown faded.
 */
class GroupGreetTargetAdapter(
    list: List<GroupGreetTargetModel> = mutableListOf(),
) : BaseListAdapter<GroupGreetTargetModel>(list) {

    override fun getItemLayout(viewType: Int): Int = R.layout.item_group_greet_target

    override fun bindItem(holder: BaseViewHolder, position: Int, item: GroupGreetTargetModel) {
        val avatar = holder.findImageView(R.id.item_group_greet_image)
        ImageUtils.loadImageIfContextPresent(avatar.context, avatar, item.avatar)
        avatar.alpha = if (item.hasReply) 1f else 0.5f
    }
}
