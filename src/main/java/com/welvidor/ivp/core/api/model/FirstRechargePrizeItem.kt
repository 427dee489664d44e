package com.welvidor.ivp.core.api.model

/** One daily first-recharge prize (FirstRechargePrizeResponse.list); status 1 means received. */
data class FirstRechargePrizeItem(
    var status: Int,
    var coin: Int,
)
