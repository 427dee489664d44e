/*
 * A frame layout card that shows one membership price option. Its title comes from the level
 * attribute in XML. setCardInfo fills in the days, the price and any remaining days.
 * setCardSelected pushes the selected state onto the card and its direct children, so their
 * selected-state styling changes together.
 */
package com.welvidor.natives.ivp.member.buy

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.member.MemberCardModel
import app.ui.binding.ItemMemberPriceCardBinding
import com.welvidor.natives.ivp.R

@SuppressLint("SetTextI18n")
class MemberPriceCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ItemMemberPriceCardBinding =
        ItemMemberPriceCardBinding.inflate(LayoutInflater.from(context), this, true)


    init {
        context.obtainStyledAttributes(attrs, R.styleable.MemberPriceCard).run {
            // Defaults to level 1. Any value other than 1 or 2 leaves the title as the layout
            // defines it.
            when (getInt(R.styleable.MemberPriceCard_level, 1)) {
                1 -> {
                    binding.title.text = "会员VIP"
                }
                2 -> {
                    binding.title.text = "高级会员\nSVIP"
                }
            }
            recycle()
        }
    }

    fun setCardInfo(card: MemberCardModel) {
        binding.days.text = card.days.toString()
        binding.price.text = "¥ ${card.price}"
        // The text is written only for positive values. With 0 the view keeps its earlier text.
        if (card.remainDays > 0) {
            binding.remainDays.text = "还有${card.remainDays}天到期"
        }
    }

    fun setCardSelected(selected: Boolean) {
        binding.card.isSelected = selected
        // Reaches only direct children of card, not deeper descendants.
        for (i in 0 until binding.card.childCount) {
            binding.card.getChildAt(i).isSelected = selected
        }
    }

}
