/*
 * Builds one banner view: the sender nickname and the amount are highlighted inside fixed text and
 * shown in the binding's content view. A click opens the chat room. RedPacketBannerManager creates
 * this view and calls setInfo before adding it.
 */
package com.welvidor.rongim.redpacket

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.message.MessageUiModel
import app.common.TextUtils2
import app.databinding.RedPacketBannerBinding
import com.welvidor.ivp.core.util.SpanUtils
import com.welvidor.rongim.chatroom.ChatRoomActivity

class RedPacketBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = RedPacketBannerBinding.inflate(LayoutInflater.from(context), this, true)

    private val highlightColor = Color.parseColor("#FFCC00")

    fun buildMessage(model: MessageUiModel.RedPacketMessage): SpanUtils {
        // A null senderInfo or nickname falls back to an empty string before formatting. The
        // amount is padded with spaces on both sides.
        return SpanUtils()
            .append(TextUtils2.formatText(model.senderInfo?.nickname ?: "")).setForegroundColor(highlightColor)
            .append("在相亲广场送出")
            .append(" ${model.amount} ").setForegroundColor(highlightColor)
            .append("红包 快来抢吧！")
    }

    fun setInfo(model: MessageUiModel.RedPacketMessage) {
        binding.content.text = buildMessage(model).create()
        setOnClickListener {
            ChatRoomActivity.start(it.context)
        }
    }
}
