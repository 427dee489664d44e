/*
 * Custom view that inflates its red-packet quick-reply layout into itself on construction;
 * resetLayout returns it to a collapsed look and setInfo fills it from a RedPacketInfo.
 */
package com.welvidor.rongim.chatroom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.RedPacketQuickReplyBinding
import app.image2.ImageUtils
import app.injection.gradientBackground
import com.welvidor.rongim.R
import com.welvidor.rongim.redpacket.RedPacketInfo

class RedPacketQuickReplyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = RedPacketQuickReplyBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun resetLayout() {
        binding.replyArea.visibility = GONE
        binding.closeIcon.setImageResource(R.drawable.new_back_white)
    }

    /**
     * Only the sender avatar is taken from info; the gradient background is applied again on every
     * call.
     */
    fun setInfo(info: RedPacketInfo) {
        with(binding) {
            container.background = gradientBackground
            ImageUtils.loadImageIfContextPresent(context, senderAvatar, info.senderAvatar)
        }
    }
}
