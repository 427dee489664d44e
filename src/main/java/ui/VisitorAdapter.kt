package ui

import android.annotation.SuppressLint
import android.text.format.DateFormat
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.image2.ImageUtils
import com.welvidor.ivp.core.api.model.VisitorInfo
import com.welvidor.natives.ivp.sdk.R

/**
 * The recent visitors list of VisitorActivity. Members see who visited (avatar and nickname);
 * for others the visitor stays hidden until they open a membership. Each row can greet the
 * visitor or send a gift through the [VisitorActionListener].
 */
class VisitorAdapter(list: MutableList<VisitorInfo> = mutableListOf()) : BaseListAdapter<VisitorInfo>(list) {

    interface VisitorActionListener {
        fun onGreeting(userId: String)

        fun onGift(userId: String)
    }

    private var actionListener: VisitorActionListener? = null
    private var member = false

    fun setActionListener(listener: VisitorActionListener) {
        actionListener = listener
    }

    /** Whether the current user is a member, which shows who each visitor is. */
    @SuppressLint("NotifyDataSetChanged")
    fun setMember(isMember: Boolean) {
        member = isMember
        notifyDataSetChanged()
    }

    override fun getItemLayout(viewType: Int): Int = R.layout.item_visitor

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, position: Int, item: VisitorInfo) {
        val avatar = holder.findImageView(R.id.visitor_avatar)
        if (member) {
            ImageUtils.loadCircleImage(avatar.context, avatar, item.avatar)
            holder.findTextView(R.id.visitor_name).text = item.nickname
        } else {
            avatar.setImageDrawable(null)
            holder.findTextView(R.id.visitor_name).text = "神秘访客"
        }
        holder.findTextView(R.id.visitor_info).text = "${item.gender} ${item.age}岁"
        holder.findTextView(R.id.visitor_time).text =
            DateFormat.format("MM-dd HH:mm", item.time).toString()
        holder.getView(R.id.visitor_greet).setOnClickListener { actionListener?.onGreeting(item.userId) }
        holder.getView(R.id.visitor_gift).setOnClickListener { actionListener?.onGift(item.userId) }
    }
}
