package com.welvidor.natives.ivp.audio.video

import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import com.welvidor.ivp.core.data.CallGift
import com.welvidor.ivp.core.data.CallMessageModel
import com.welvidor.ivp.core.data.MemberMessage
import com.welvidor.natives.ivp.R

/**
 * The message list over the video call: gifts sent during the call and the member notice, one
 * line each.
 */
class CallMessageAdapter : BaseListAdapter<CallMessageModel>(ArrayList()) {

    override fun getItemLayout(viewType: Int): Int = R.layout.item_call_message

    override fun bindItem(holder: BaseViewHolder, position: Int, item: CallMessageModel) {
        holder.findTextView(R.id.message_text).text = when (item) {
            is CallGift -> "${item.sender} 送给 ${item.receiver} ${item.giftName}"
            is MemberMessage -> "${item.nickname} 是尊贵的会员"
            else -> ""
        }
    }
}
