/*
 * Parcelize generates the Parcelable code, letting these three integers travel in Bundles or
 * Intents.
 */
package com.welvidor.ivp.core.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LimitedTaskAward(
    val awardType: Int,
    val giftSn: Int,
    val awardNum: Int,
) : Parcelable
