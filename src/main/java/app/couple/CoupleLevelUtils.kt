/*
 * Lookups over the CoupleLevel enum in declaration order, which treat the last constant as the
 * highest level.
 */
package app.couple

import com.welvidor.natives.ivp.couple.CoupleLevel

const val BASE_LEVEL = 1
const val SPECIAL_LEVEL = 7

fun getAllLevels(): MutableList<CoupleLevel> {
    val levels = mutableListOf<CoupleLevel>()
    for (level in CoupleLevel.values()) {
        levels.add(level)
    }
    return levels
}

fun getLevelName(level: Int): String {
    for (coupleLevel in CoupleLevel.values()) {
        if (coupleLevel.level == level) {
            return coupleLevel.levelName
        }
    }
    return ""
}

/**
 * At or above the top level this returns the top level's target; otherwise the target of level +
 * 1, or 0 if no constant has that level.
 */
fun getNextTargetValue(level: Int): Int {
    val highestLevel = getHighestLevel()
    return if (level >= highestLevel.level) {
        highestLevel.targetValue
    } else {
        for (coupleLevel in CoupleLevel.values()) {
            if (coupleLevel.level == level + 1) {
                return coupleLevel.targetValue
            }
        }
        return 0
    }
}

fun getHighestLevel(): CoupleLevel = CoupleLevel.values()[CoupleLevel.values().size - 1]
