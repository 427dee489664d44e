package app.common

import androidx.annotation.DrawableRes
import com.welvidor.natives.ivp.sdk.R

/**
 * Picks the level badge shown next to a user: host (anchor) level, wealth (rich) level and VIP
 * level. Levels are grouped in bands of ten (1-9, 10-19, 20 and up), one badge per band; level 0
 * or below has no badge (0).
 */
object LevelIconHelper {

    private val HOST_ICONS = intArrayOf(
        R.drawable.level_host_1, R.drawable.level_host_2, R.drawable.level_host_3
    )
    private val RICH_ICONS = intArrayOf(
        R.drawable.level_rich_1, R.drawable.level_rich_2, R.drawable.level_rich_3
    )
    private val VIP_ICONS = intArrayOf(
        R.drawable.level_vip_1, R.drawable.level_vip_2, R.drawable.level_vip_3
    )

    @JvmStatic
    @DrawableRes
    fun hostIcon(level: Int): Int = pick(HOST_ICONS, level)

    @JvmStatic
    @DrawableRes
    fun richIcon(level: Int): Int = pick(RICH_ICONS, level)

    @JvmStatic
    @DrawableRes
    fun vipIcon(level: Int): Int = pick(VIP_ICONS, level)

    private fun pick(icons: IntArray, level: Int): Int {
        if (level <= 0) return 0
        return icons[minOf(level / 10, icons.size - 1)]
    }
}
