/*
 * Kinds of reward, matching CoupleLevel's three drawable fields.
 */
package com.welvidor.natives.ivp.couple

/**
 * CP等级对应奖励中返回的奖励类型
 */
enum class RewardType {
    AVATAR_FEMALE,
    AVATAR_MALE,
    BUBBLE
}
