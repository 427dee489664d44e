/*
 * Binds each couple level to a list row and paints it in one of three states chosen by comparing
 * the row position with currentLevel: rows before it are reached (pink gradient), the row at it is
 * the next target (purple gradient), and later rows are locked and grayed on a theme color.
 * bindItem picks the state and sets colors, visibility and stroke widths for that state, because
 * rows are recycled and may carry another state's look. It then fills the texts and hands each of
 * the three reward slots to bindRewardItem with a selected flag that is true for reached and
 * next-target rows.
 */
package app.couple

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.util.ScreenUtils
import carbon.widget.ConstraintLayout
import carbon.widget.TextView
import com.welvidor.natives.ivp.couple.CoupleLevel
import com.welvidor.natives.ivp.couple.RewardItemView
import com.welvidor.natives.ivp.couple.RewardType
import com.welvidor.natives.ivp.sdk.R

/**
 * historyMaxLevel defaults to currentLevel, and the list defaults to every CoupleLevel in
 * declaration order; a null theme makes locked rows fall back to a white background.
 */
class CoupleLevelAdapter constructor(
    private val currentLevel: Int = 0,
    private val historyMaxLevel: Int = currentLevel,
    list: List<CoupleLevel> = getAllLevels(),
    private val theme: Resources.Theme?,
) : BaseListAdapter<CoupleLevel>(list) {

    /**
     * Text and level-badge outline color for locked rows.
     */
    private val grayTextColor = Color.parseColor("#D1D2D3")

    /**
     * Horizontal two-color gradient set as the background of reached rows.
     */
    private val pinkBackground = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
            Color.parseColor("#FF648A"),
            Color.parseColor("#FA65B6")
        )
    )

    /**
     * Horizontal gradient set as the background of the next-target row.
     */
    private val purpleBackground = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
            Color.parseColor("#6236FF"),
            Color.parseColor("#9B66FF")
        )
    )

    override fun getItemLayout(viewType: Int): Int = R.layout.item_couple_level

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, position: Int, item: CoupleLevel) {
        val root = holder.getView(R.id.couple_root) as ConstraintLayout
        val levelTextView = holder.getView(R.id.couple_level) as TextView
        val targetValueTextView: android.widget.TextView = holder.findTextView(R.id.couple_value_target)
        val historyTextView: android.widget.TextView = holder.findTextView(R.id.couple_level_history)
        val upgradeTextView: android.widget.TextView = holder.findTextView(R.id.couple_level_upgrade)
        val rewardTextView: android.widget.TextView = holder.findTextView(R.id.couple_level_reward)
        val specialTextView: android.widget.TextView = holder.findTextView(R.id.couple_level_special)
        val statusTextView: android.widget.TextView = holder.findTextView(R.id.couple_level_status)
        val avatarDecorationFemaleView = holder.getView(R.id.avatar_decoration_female) as RewardItemView
        val avatarDecorationMaleView = holder.getView(R.id.avatar_decoration_male) as RewardItemView
        val chatBubbleView = holder.getView(R.id.chat_bubble) as RewardItemView

        // 1dp converted to pixels, used for the root and level-badge outlines of locked rows only;
        // the other branches set those widths to zero.
        val strokeWidth = ScreenUtils.dp2px(levelTextView.context, 1f).toFloat()

        val isSelected: Boolean
        // State selection, e.g. currentLevel 3: positions 0 to 2 take the reached branch, position
        // 3 is the next target and 4 onward are locked. With currentLevel 0 the first clause sends
        // every row here, so position 0 becomes the next target; a negative currentLevel matches
        // no position and leaves every row locked.
        if (currentLevel <= 0 || position > currentLevel - 1) {
            if (position != currentLevel) {
                // 3. Default.
                val typedValue = TypedValue()
                // With a null theme the call is skipped and the new TypedValue keeps data 0,
                // which, like an attribute resolving to 0, falls back to white.
                theme?.resolveAttribute(R.attr.couple_level_bg, typedValue, true)
                val defaultColor = if (typedValue.data == 0) {
                    Color.WHITE
                } else {
                    typedValue.data
                }
                root.setBackgroundColor(defaultColor)
                // Only the white fallback gets a visible gray outline; a themed color gets a
                // transparent one.
                val strokeColor =
                    if (defaultColor == Color.WHITE) Color.parseColor("#cccccc") else Color.TRANSPARENT
                root.setStroke(ColorStateList.valueOf(strokeColor))
                root.strokeWidth = strokeWidth

                levelTextView.setTextColor(grayTextColor)
                levelTextView.setStroke(grayTextColor)
                levelTextView.strokeWidth = strokeWidth

                targetValueTextView.setTextColor(grayTextColor)

                historyTextView.visibility = View.GONE
                historyTextView.setTextColor(grayTextColor)

                upgradeTextView.setTextColor(grayTextColor)
                rewardTextView.setTextColor(grayTextColor)
                specialTextView.setTextColor(grayTextColor)
                statusTextView.visibility = View.GONE
                isSelected = false
            } else {
                // 1. Next target.
                root.background = purpleBackground
                // Zero width hides any stroke color a recycled row kept from the locked branch.
                root.strokeWidth = 0f

                levelTextView.setTextColor(Color.parseColor("#6236FF"))
                levelTextView.strokeWidth = 0f

                targetValueTextView.setTextColor(Color.WHITE)
                historyTextView.visibility = View.GONE

                historyTextView.setTextColor(Color.WHITE)
                upgradeTextView.setTextColor(Color.WHITE)
                rewardTextView.setTextColor(Color.WHITE)
                specialTextView.setTextColor(Color.WHITE)

                statusTextView.visibility = View.VISIBLE
                statusTextView.text = "下一等级"

                // The next-target row shows its reward labels selected (white), just like reached rows.
                isSelected = true
            }
        } else {
            // 2. Saved.
            root.background = pinkBackground
            root.strokeWidth = 0f
            levelTextView.setTextColor(Color.parseColor("#FC5471"))
            levelTextView.strokeWidth = 0f

            targetValueTextView.setTextColor(Color.WHITE)

            historyTextView.setTextColor(Color.WHITE)
            upgradeTextView.setTextColor(Color.WHITE)
            rewardTextView.setTextColor(Color.WHITE)
            specialTextView.setTextColor(Color.WHITE)
            // Only the last reached row, the current level, shows the history line with
            // historyMaxLevel and the current-level status label; earlier reached rows hide both.
            if (position == currentLevel - 1) {
                historyTextView.visibility = View.VISIBLE
                historyTextView.text = "历史最高等级L${historyMaxLevel}"

                statusTextView.visibility = View.VISIBLE
                statusTextView.text = "当前等级"
            } else {
                historyTextView.visibility = View.GONE
                statusTextView.visibility = View.GONE
            }
            isSelected = true
        }

        levelTextView.text = "L" + item.level
        // One-digit levels use 14sp and longer ones 12sp, e.g. L9 versus L10.
        levelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (item.level < 10) 14f else 12f)

        targetValueTextView.text = "心动值达到${item.targetValue}解锁"
        upgradeTextView.text = "恋爱段位升为${item.level}级“${item.levelName}”"

        // Only levels 2 and 7 carry a special perk line; the else branch hides it and clears its
        // text so a recycled row does not keep an old perk.
        when (item.level) {
            2 -> {
                specialTextView.visibility = View.VISIBLE
                specialTextView.text = "获得聊天密友身份标识"
            }
            7 -> {
                specialTextView.visibility = View.VISIBLE
                specialTextView.text = "获得CP专属语音免费聊天权限（仅限于此解锁对象使用）"
            }
            else -> {
                specialTextView.visibility = View.GONE
                specialTextView.text = ""
            }
        }

        // Reward slots follow the row state: reached and next-target rows show them selected,
        // locked rows unselected.
        bindRewardItem(item.femaleDecoration, RewardType.AVATAR_FEMALE, isSelected, avatarDecorationFemaleView)
        bindRewardItem(item.maleDecoration, RewardType.AVATAR_MALE, isSelected, avatarDecorationMaleView)
        bindRewardItem(item.chatBubble, RewardType.BUBBLE, isSelected, chatBubbleView)
    }

    private fun bindRewardItem(
        value: Int,
        type: RewardType,
        isSelected: Boolean,
        rewardItemView: RewardItemView,
    ) {
        // Zero means the level has no reward of this type, so the slot is hidden instead of bound.
        if (value == 0) {
            rewardItemView.visibility = View.GONE
        } else {
            rewardItemView.visibility = View.VISIBLE
            rewardItemView.bindReward(type, value, isSelected)
        }
    }
}
