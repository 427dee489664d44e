/*
 * Response payload with a version, two gift paths and two nullable WeltaRixBean lists.
 */
package com.welvidor.ivp.core.data

data class WeltaRixResponse(
    var version: Int,
    var giftShowPath: String,
    var giftPlayPath: String,
    var giftList: MutableList<WeltaRixBean>?,
    var notShowGiftList: MutableList<WeltaRixBean>?,
)
