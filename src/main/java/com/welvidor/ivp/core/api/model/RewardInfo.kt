/*
 * Reward summary; Gson maps the JSON keys withDrawOpen and withDrawUrl onto the withdraw-spelled
 * properties.
 */
package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName

data class RewardInfo(
    val todayIncome: String,
    @SerializedName("withDrawOpen")
    val withdrawOpen: Int,
    @SerializedName("withDrawUrl")
    val withdrawUrl: String,
)
