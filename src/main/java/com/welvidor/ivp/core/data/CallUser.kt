/*
 * Parcelable profile of a call participant; age, area, gender, stream URL, membership and VIP type
 * fall back to defaults when omitted.
 */
package com.welvidor.ivp.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CallUser(
    val age: Int = 0,
    val area: String = "火星",
    val avatar: String,
    val gender: String = "男",
    var nickname: String,
    var userId: Int,
    var streamUrl: String = "",
    var member: Boolean = false,//是否会员
    var weiXinUser: Int,
    var auth: Int?,
    val geoState: Int,
    val vipType: Int = 0,
) : Parcelable
