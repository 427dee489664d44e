/*
 * Gson reads the JSON key nickName into nickname and userType into wmHost, and checked defaults to
 * true.
 */
package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName

data class ChooseGreetingBean(
    val userId: String,
    @SerializedName("nickName")
    val nickname: String,
    val avatar: String,
    @SerializedName("userType")
    var wmHost: Int,
    var checked: Boolean = true
)
