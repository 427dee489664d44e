/*
 * Defines the thirteen couple levels in rising order, each with a display name, a target value and
 * up to three reward drawables: a female avatar decoration, a male avatar decoration and a chat
 * bubble. A drawable field left at 0 means that level grants no item of that kind. The properties
 * are vars on enum singletons, so a change made anywhere is seen by every reader of that constant.
 */
package com.welvidor.natives.ivp.couple

import androidx.annotation.DrawableRes
import com.welvidor.natives.ivp.sdk.R

/**
 * For every constant, level equals ordinal plus one, so LV1 has level 1 and ordinal 0. targetValue
 * rises strictly from 1 to 13140. The three drawable fields default to 0 when an entry omits them.
 */
enum class CoupleLevel(
    val level: Int,
    var levelName: String,
    var targetValue: Int,
    @DrawableRes
    var femaleDecoration: Int = 0,
    @DrawableRes
    var maleDecoration: Int = 0,
    @DrawableRes
    var chatBubble: Int = 0
) {

    /**
     * The lowest level grants only the paired avatar decorations, so its chatBubble stays 0.
     */
    LV1(
        level = 1,
        levelName = "怦然心动",
        targetValue = 1,
        femaleDecoration = R.drawable.couple_avatar_lv1_female,
        maleDecoration = R.drawable.couple_avatar_lv1_male
    ),

    /**
     * LV2, like LV4, grants only a chat bubble, so both avatar fields keep the default 0.
     */
    LV2(
        level = 2,
        levelName = "情窦初开",
        targetValue = 60,
        chatBubble = R.drawable.couple_bubble_lv2,
    ),

    LV3(
        level = 3,
        levelName = "一见钟情",
        targetValue = 150,
        femaleDecoration = R.drawable.couple_avatar_lv3_female,
        maleDecoration = R.drawable.couple_avatar_lv3_male,
    ),

    LV4(
        level = 4,
        levelName = "心有灵犀",
        targetValue = 300,
        chatBubble = R.drawable.couple_bubble_lv4
    ),

    /**
     * From here on every level sets all three rewards, so each drawable field is non-zero.
     */
    LV5(
        level = 5,
        levelName = "一往情深",
        targetValue = 520,
        femaleDecoration = R.drawable.couple_avatar_lv5_female,
        maleDecoration = R.drawable.couple_avatar_lv5_male,
        chatBubble = R.drawable.couple_bubble_lv5
    ),

    LV6(
        level = 6,
        levelName = "情投意合",
        targetValue = 999,
        femaleDecoration = R.drawable.couple_avatar_lv6_female,
        maleDecoration = R.drawable.couple_avatar_lv6_male,
        chatBubble = R.drawable.couple_bubble_lv6
    ),

    LV7(
        level = 7,
        levelName = "两情相悦",
        targetValue = 2000,
        femaleDecoration = R.drawable.couple_avatar_lv7_female,
        maleDecoration = R.drawable.couple_avatar_lv7_male,
        chatBubble = R.drawable.couple_bubble_lv7
    ),

    LV8(
        level = 8,
        levelName = "如胶似漆",
        targetValue = 3000,
        femaleDecoration = R.drawable.couple_avatar_lv8_female,
        maleDecoration = R.drawable.couple_avatar_lv8_male,
        chatBubble = R.drawable.couple_bubble_lv8
    ),

    LV9(
        level = 9,
        levelName = "谈情说爱",
        targetValue = 4500,
        femaleDecoration = R.drawable.couple_avatar_lv9_female,
        maleDecoration = R.drawable.couple_avatar_lv9_male,
        chatBubble = R.drawable.couple_bubble_lv9
    ),

    LV10(
        level = 10,
        levelName = "心心相印",
        targetValue = 6000,
        femaleDecoration = R.drawable.couple_avatar_lv10_female,
        maleDecoration = R.drawable.couple_avatar_lv10_male,
        chatBubble = R.drawable.couple_bubble_lv10
    ),

    LV11(
        level = 11,
        levelName = "红豆相思",
        targetValue = 7500,
        femaleDecoration = R.drawable.couple_avatar_lv11_female,
        maleDecoration = R.drawable.couple_avatar_lv11_male,
        chatBubble = R.drawable.couple_bubble_lv11
    ),

    LV12(
        level = 12,
        levelName = "两相情愿",
        targetValue = 9000,
        femaleDecoration = R.drawable.couple_avatar_lv12_female,
        maleDecoration = R.drawable.couple_avatar_lv12_male,
        chatBubble = R.drawable.couple_bubble_lv12
    ),

    /**
     * Last and highest level. The semicolon closes the entry list, and the enum has no further
     * members.
     */
    LV13(
        level = 13,
        levelName = "男欢女爱",
        targetValue = 13140,
        femaleDecoration = R.drawable.couple_avatar_lv13_female,
        maleDecoration = R.drawable.couple_avatar_lv13_male,
        chatBubble = R.drawable.couple_bubble_lv13
    );
}
