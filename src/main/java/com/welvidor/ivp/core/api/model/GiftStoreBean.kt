/*
 * Holds one gift-store entry, with its serial number, type, count and tip text.
 */
package com.welvidor.ivp.core.api.model

data class GiftStoreBean(
    val stuffSn: Int,
    val stuffType: Int,
    val stuffNum: Int,
    val stuffTips: String,
)
