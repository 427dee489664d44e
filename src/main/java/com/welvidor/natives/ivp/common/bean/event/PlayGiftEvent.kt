/*
 * Data class carrying one required gift id; equality compares that id.
 */
package com.welvidor.natives.ivp.common.bean.event

data class PlayGiftEvent(
    val giftId: Int,
)
