package com.welvidor.ivp.core.api.model

/**
 * @param thawTime 解冻时间
 *
 * @param status 获取状态
 */
data class GiftRewardBean(
    val giftSn: Int,
    val giftName: String,
    val recvAmount: Int,
    val addTime: String,
    val thawTime: String?,
    val status: Int,
)
