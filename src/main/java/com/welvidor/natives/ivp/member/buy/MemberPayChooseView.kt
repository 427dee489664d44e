/*
 * Shows a VIP card and an SVIP card for purchase and reports the user's choice as index 0 or 1
 * through onItemSelectedListener. setCardInfos fills both cards and the bubble text, then installs
 * the click listeners, so setSelected only has an effect after it has been called. After any
 * click, one card is marked selected and the other is cleared. The indicators change only if
 * showIndicator was true when the listeners were installed.
 */
package com.welvidor.natives.ivp.member.buy

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import binding.MemberPayChooseBinding
import app.member.MemberCardModel

/**
 * 选择购买会员卡片
 */
class MemberPayChooseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: MemberPayChooseBinding

    init {
        binding = MemberPayChooseBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var onItemSelectedListener: ((Int) -> Unit)? = null

    /**
     * Returns early when the card already reports isSelected, so repeat clicks neither redraw nor
     * call the listener again.
     */
    private fun onVipCardClicked(showIndicator: Boolean, v: View) {
        if (binding.vipCard.isSelected) {
            return
        }
        if (showIndicator) {
            binding.vipCardIndicator.isVisible = true
            binding.svipCardIndicator.isVisible = false
        }
        binding.vipCard.setCardSelected(true)
        binding.svipCard.setCardSelected(false)
        onItemSelectedListener?.invoke(0)
    }

    private fun onSvipCardClicked(showIndicator: Boolean, v: View) {
        if (binding.svipCard.isSelected) {
            return
        }
        if (showIndicator) {
            binding.vipCardIndicator.isGone = true
            binding.svipCardIndicator.isVisible = true
        }
        binding.vipCard.setCardSelected(false)
        binding.svipCard.setCardSelected(true)
        onItemSelectedListener?.invoke(1)
    }

    /**
     * Each call replaces both listeners, so the showIndicator from the latest setCardInfos
     * applies.
     */
    private fun initSelectEvent(showIndicator: Boolean) {
        binding.vipCard.setOnClickListener { v ->
            onVipCardClicked(showIndicator,v)
        }
        binding.svipCard.setOnClickListener { v ->
            onSvipCardClicked(showIndicator,v)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setCardInfos(
        vipInfo: MemberCardModel,
        svipInfo: MemberCardModel,
        showIndicator: Boolean
    ) {
        binding.vipCard.setCardInfo(vipInfo)
        binding.svipCard.setCardInfo(svipInfo)
        // The bubble text comes only from the SVIP model.
        binding.bubbleText.setText(svipInfo.bubbleContent)
        initSelectEvent(showIndicator)
    }

    /**
     * Goes through performClick, so the click handler and onItemSelectedListener both run; values
     * other than 0 or 1 are ignored.
     */
    fun setSelected(type: Int) {
        when (type) {
            0 -> {
                binding.vipCard.performClick()
            }
            1 -> {
                binding.svipCard.performClick()
            }
        }
    }

    companion object {
        /**
         * Matches the index passed to onItemSelectedListener for the VIP card.
         */
        const val VIP_CARD_INDEX = 0
    }
}
