/*
 * Binds each DatingItem to a row showing avatar, nickname, status text, an icon and an auth badge.
 * The icon shows only when weiXinUser is 1. Taps on the call view go to the one listener set by
 * setListener. That listener receives the tapped view's id and the item's userId.
 */
package app.inject

import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.faceunity.nama.R as FaceunityR
import com.welvidor.ivp.core.api.model.DatingItem
import com.welvidor.ivp.core.widget.AuthBadge
import com.yiqizhumeng.wm.R
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import profile.ProfileViewHelper

class SocialRecommendAdapter(list: MutableList<DatingItem> = ArrayList()) :
    BaseListAdapter<DatingItem>(list) {

    /**
     * Stays null until setListener runs, so taps before then do nothing.
     */
    private var listener: ((viewId: Int, userId: Int) -> Unit)? = null

    fun setListener(listener: (viewId: Int, userId: Int) -> Unit) {
        this.listener = listener
    }

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_social_recommend
    }

    override fun bindItem(
        holder: BaseViewHolder,
        position: Int,
        item: DatingItem,
    ) {
        val avatar = holder.findImageView(R.id.avatar)
        val nickname = holder.findTextView(R.id.nickname)
        val onlineStatus = holder.findTextView(R.id.online_status)
        val wxIcon = holder.findImageView(R.id.wx_gift_icon)
        val call = holder.getView(R.id.call)
        // The badge id comes from the faceunity R class, not the app's. The cast throws if that
        // view is not an AuthBadge.
        val authBadge = holder.getView(FaceunityR.id.auth_badge) as AuthBadge

        // Loading and failure both show the same square default avatar, and override(500) requests
        // a 500 by 500 image.
        Glide.with(avatar.context)
            .load(item.avatar)
            .override(500)
            .placeholder(R.drawable.default_host_avatar_square)
            .error(R.drawable.default_host_avatar_square)
            .into(avatar)
        nickname.text = item.nickName
        // The int flags become booleans here, and only the value 1 counts as true.
        ProfileViewHelper.bindLiveStatusGreen(
            onlineStatus,
            item.isLive == 1,
            item.active == 1,
            item.onlineStatus
        )
        wxIcon.isVisible = item.weiXinUser == 1
        // The listener is read at tap time, so one set after binding still gets the taps.
        call.setOnClickListener {
            listener?.invoke(it.id, item.userId)
        }
        authBadge.setAuth(item.auth)
    }


}
