/*
 * Describes one roller award; Parcelize generates the Parcelable code so instances can travel in
 * Android Bundles and Intents.
 */
package com.welvidor.ivp.core.api.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RollerBean(
    val awardKey: String,
    val giftSn: Int,
    val awardNum: Int,
    val awardName: String,
    val awardType: Int,
    val awardIcon: String,
    val awardDesc: String,
):Parcelable
