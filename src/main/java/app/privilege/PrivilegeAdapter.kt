/*
 * Fills each membership privilege row from its item. Every row uses one layout whatever the view
 * type, and bindItem sets the icon, title and description by view id.
 */
package app.privilege

import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.member.privilege.MemberPrivilegeItem

/** The membership privilege rows: icon, title and description. */
class PrivilegeAdapter : BaseListAdapter<MemberPrivilegeItem>(ArrayList()) {

    override fun getItemLayout(viewType: Int): Int = R.layout.item_member_privilege

    override fun bindItem(holder: BaseViewHolder, position: Int, item: MemberPrivilegeItem) {
        // item.icon is taken as a drawable resource id.
        holder.findImageView(R.id.privilege_icon).setImageResource(item.icon)
        holder.findTextView(R.id.privilege_title).text = item.title
        holder.findTextView(R.id.privilege_desc).text = item.descText
    }
}
