/*
 * Inflates the reward item layout into this view and fills it through bindReward. The caller
 * supplies a RewardType and a matching drawable, such as a CoupleLevel's chatBubble paired with
 * BUBBLE. The label text comes only from the type, and its color comes only from the selection
 * flag.
 */
package com.welvidor.natives.ivp.couple

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvidor.natives.ivp.sdk.R

class RewardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * With a non-null root, inflate attaches the layout as children of this view and returns this
     * view, so the lookups below search those children.
     */
    private val rootView = LayoutInflater.from(context).inflate(R.layout.item_couple_reward, this)

    /**
     * 绑定不同样式的奖励道具
     *
     * @param type 道具类型（女生头像、男生头像、聊天气泡）
     * @param iconRes 图标资源ID
     * @param isSelected 是否选中，选中时文字为白色，未选中时稍暗
     */
    fun bindReward(
        type: RewardType,
        @DrawableRes iconRes: Int,
        isSelected: Boolean = false
    ) {
        with(rootView) {
            val icon = findViewById<ImageView>(R.id.reward_icon)
            icon.setImageResource(iconRes)

            val desc = findViewById<TextView>(R.id.reward_desc)
            // This when is used as a value, so it must cover every RewardType. Adding a new type
            // stops this file from compiling until a label is added here.
            desc.text = when (type) {
                RewardType.AVATAR_FEMALE -> "女生头像"
                RewardType.AVATAR_MALE   -> "男生头像"
                RewardType.BUBBLE        -> "聊天气泡"
            }

            // The color is set on every bind, so a reused view always shows its latest selection
            // state.
            desc.setTextColor(
                if (isSelected) Color.WHITE
                else Color.parseColor("#D1D2D3")
            )
        }
    }

}
