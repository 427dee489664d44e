/*
 * Supplies the fixed list of ways to gain charm value and maps a charm level to a grade badge icon
 * plus background. getCharmItems hands out one list built once when the file's top-level values
 * load. gradeBadgeFor picks one of five icons, each with a two-color left-to-right gradient, using
 * bands of ten levels.
 */
package app.charm

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.yiqizhumeng.wm.R

// Returns the list of predefined charm items with their resources
fun getCharmItems(): List<CharmItemModel> {
    // Returns the same list instance on every call, so every caller sees identical items in the
    // same order.
    return charmItems
}

private val charmItems = listOf<CharmItemModel>(
    CharmItemModel(
        icon = R.drawable.charm_gift,
        title = "收礼物",
        desc = "收礼物可帮助你快速提升魅力等级"
    ),
    CharmItemModel(
        icon = R.drawable.charm_message,
        title = "私信聊天",
        desc = "回复对方的招呼和私信信息，均会增加魅力值"
    ),
    CharmItemModel(
        icon = R.drawable.charm_video_call,
        title = "视频通话",
        desc = "接听视频通话的时间越长，升级越快"
    ),
    CharmItemModel(
        icon = R.drawable.charm_audio_call,
        title = "音频通话",
        desc = "接听音频通话的时间越长，升级越快"
    ),
    CharmItemModel(
        icon = R.drawable.charm_like,
        title = "收获点赞/评论",
        desc = "别人给你点赞或评论你，也会增加魅力值"
    )
)
/**
 * 根据魅力等级返回列表item显示的 等级icon和背景，
 * 等级icon从小到大，背景色依次为蓝、橙、红、粉、紫
 */
fun gradeBadgeFor(charmLevel: Int): Pair<Int, GradientDrawable> {
    // Levels of zero or below throw IllegalArgumentException before any drawable is built.
    require(charmLevel > 0)
    // Bands are inclusive: level 10 gives grade 1, 11 gives grade 2, and any level from 41 upward
    // falls to grade 5.
    return when (charmLevel) {
        in 1..10 -> R.drawable.charm_grade_1 to GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, 
            intArrayOf(Color.parseColor("#119DF5"), Color.parseColor("#A3E4FF"))
        )
        in 11..20 -> R.drawable.charm_grade_2 to GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor("#F57811"), Color.parseColor("#FFDDA3"))
        )
        in 21..30 -> R.drawable.charm_grade_3 to GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor("#F51111"), Color.parseColor("#FFB3A3"))
        )
        in 31..40 -> R.drawable.charm_grade_4 to GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor("#F511EA"), Color.parseColor("#FBA3FF"))
        )
        else -> R.drawable.charm_grade_5 to GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor("#8111F5"), Color.parseColor("#D2A3FF"))
        )
    }
}
