/*
 * A card for one of the top three ranks, hidden until setRankInfo fills it. At construction, the
 * rank_position attribute (default 1) sizes the badge and the avatar: position 2 uses 40dp and
 * 70dp, position 3 uses 36dp and 60dp, and other values keep the layout's sizes. setRankInfo shows
 * the card, loads the avatar with a placeholder, sets the nickname and coin text, and installs a
 * click listener.
 */
package com.welvidor.rongim.redpacket.rank

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.call.CallManager
import com.welvidor.ivp.core.api.model.RedPacketRankItem
import com.welvidor.rongim.R
import databinding.RedPacketRankTopBinding
import app.im.ImIdentityHelper
import app.image2.ImageUtils
import app.util.ScreenUtils

class RedPacketRankTopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: RedPacketRankTopBinding

    init {
        // The binding inflates its layout and attaches it to this view.
        binding = RedPacketRankTopBinding.inflate(LayoutInflater.from(context), this, true)

        // Stays hidden unless setRankInfo runs, so top slots without data remain invisible.
        visibility = View.GONE

        val a = context.obtainStyledAttributes(attrs, R.styleable.RedPacketRankTopView)
        // Any value other than 2 or 3, including the default 1, leaves the XML sizes as they are.
        when (a.getInt(R.styleable.RedPacketRankTopView_rank_position, 1)) {
            2 -> {
                ScreenUtils.dp2px(context, 40f).let { size ->
                    val params = binding.rankBg.layoutParams
                    params.width = size
                    // The badge height is the width divided by 1.6, truncated; for example, 120px
                    // gives 75px.
                    params.height = (size / 1.6).toInt()
                    binding.rankBg.layoutParams = params
                }
                ScreenUtils.dp2px(context, 70f).let { size ->
                    val params = binding.avatar.layoutParams
                    params.width = size
                    params.height = size
                    binding.avatar.layoutParams = params
                }
            }
            3 -> {
                ScreenUtils.dp2px(context, 36f).let { size ->
                    val params = binding.rankBg.layoutParams
                    params.width = size
                    params.height = (size / 1.6).toInt()
                }
                ScreenUtils.dp2px(context, 60f).let { size ->
                    val params = binding.avatar.layoutParams
                    params.width = size
                    params.height = size
                    binding.avatar.layoutParams = params
                }
            }
        }
        // The TypedArray is released after the attribute has been read.
        a.recycle()
    }

    fun setRankInfo(info: RedPacketRankItem) {
        visibility = View.VISIBLE
        ImageUtils.loadWithPlaceholder(
            context,
            binding.avatar,
            info.getAvatar(),
            R.drawable.ivp_common_default_avatar_80,
        )

        binding.nickname.text = info.getNickname()
        // The coin value is turned into a string before display.
        binding.coin.text = "${info.getCoin()}"
        // Each call replaces the previous listener, and authentication is checked at click time
        // rather than once.
        setOnClickListener {
            if (ImIdentityHelper.isCurrentUserAuthenticated()) {
                CallManager.call(
                    ImIdentityHelper.stripAliasPrefix(info.getUserId()).toInt(),
                    ImIdentityHelper.isFemale(info.getGender())
                )
            }
        }
    }
}
