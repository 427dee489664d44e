/*
 * One roller draw entry; Gson reads nickname from the JSON key nickName.
 */
package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName

data class RollerDrawRecord(
    @SerializedName("nickName")
    val nickname: String,
    val awardNum: Int,
    val awardName: String
)
