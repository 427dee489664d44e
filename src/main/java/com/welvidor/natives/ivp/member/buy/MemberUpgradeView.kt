/*
 * Shows the upgrade offer built from one member card. setUpgradeInfo copies the card's bonus
 * amount, remaining days and price into the layout, which is inflated and attached to this view at
 * construction.
 */
package com.welvidor.natives.ivp.member.buy

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.member.MemberCardModel
import app.ui.binding.ViewMemberUpgradeBinding
import carbon.widget.ConstraintLayout

/**
 * 立即升级
 */
class MemberUpgradeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding: ViewMemberUpgradeBinding =
        ViewMemberUpgradeBinding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("SetTextI18n")
    fun setUpgradeInfo(info: MemberCardModel) {
        binding.rewardText.text = "立即奖励${info.addOnNum}金豆"
        // Written as a bare number, even when it is zero or negative.
        binding.remainDaysText.text = info.remainDays.toString()
        binding.priceText.text = "¥ ${info.price}"
    }

}
