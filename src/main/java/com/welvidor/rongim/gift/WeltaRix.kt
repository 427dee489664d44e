package com.welvidor.rongim.gift

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 社交礼物
 *
 * @property sn 礼物id
 */
@Parcelize
data class WeltaRix(
    var sn: Int,
    var name: String,
    var price: Int = 0,
    var selected: Boolean,
    var lightMode: Boolean,
    var pngPath: String,
    var animationPath: String,
    var store: Boolean,
    var storeNum: Int = 0,
) : Parcelable
