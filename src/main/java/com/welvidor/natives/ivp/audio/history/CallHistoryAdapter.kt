/*
 * Fills each item_call_history row from a CallHistoryBean. The avatar loads the user's image and
 * opens that user's social profile on click. The member badge and nickname come straight from the
 * bean. The detail line joins a video-or-audio label with a call-or-match label.
 */
package com.welvidor.natives.ivp.audio.history

import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import com.welvidor.ivp.core.api.model.CallHistoryBean
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.profile.SocialProfileActivity
import app.common.DateRules
import app.image2.ImageUtils
import util.noFastClick
import app.util.setMemberBadge

class CallHistoryAdapter(list: List<CallHistoryBean> = ArrayList()) : BaseListAdapter<CallHistoryBean>(list) {

    override fun bindItem(holder: BaseViewHolder, position: Int, item: CallHistoryBean) {
        val avatarIV = holder.findImageView(R.id.item_call_history_avatar)
        val userNameTV = holder.findTextView(R.id.item_call_history_nickname)
        val typeTV = holder.findTextView(R.id.item_call_history_detail)
        val timeTV = holder.findTextView(R.id.item_call_history_time)
        val vipMarkerIV = holder.findImageView(R.id.member_tag)
        ImageUtils.loadImageIfContextPresent(avatarIV.context, avatarIV, item.avatar)
        avatarIV.setOnClickListener {
            it.noFastClick {
                SocialProfileActivity.start(avatarIV.context, item.userId)
            }
        }
        vipMarkerIV.setMemberBadge(item.vipType)
        userNameTV.text = item.nickname
        val inviteTypeStr = if (item.inviteType == 1) "视频" else "音频"
        val sendTypeStr = if (item.sendType == 1) "通话" else "匹配"

        // A zero duration or a chatResult of 1 gives the "called you" wording; otherwise the
        // formatted duration is shown. For example, inviteType 1, sendType 2 and times 0 give
        // 通过视频匹配呼叫了你.
        typeTV.text =
            if (item.times == 0 || item.chatResult == 1) {
                "通过$inviteTypeStr${sendTypeStr}呼叫了你"
            } else {
                "$inviteTypeStr${sendTypeStr}时长：${DateRules.formatDuration(item.times)}"
            }
        timeTV.text = item.addTime
    }

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_call_history
    }
}
