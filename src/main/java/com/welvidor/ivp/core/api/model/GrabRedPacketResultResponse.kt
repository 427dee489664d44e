/*
 * Summarises a red packet's grab results as totals and counts, plus the list of users who grabbed
 * it. It is Parcelable, so the whole result can be passed in a Bundle.
 */
package com.welvidor.ivp.core.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GrabRedPacketResultResponse(
    var totalNum: Int, // 总数
    var num: Int, // 红包个数
    var leftNum: Int, // 剩余个数
    var totalCoin: Int, // 总额
    var coinNum: Int,
    var list: List<GrabRedPacketResultListItem>,
) : Parcelable
