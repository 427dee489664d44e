/*
 * Describes one user entry; Gson fills nickname from the JSON key nickName through SerializedName.
 */
package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName

data class IntimateBean(
    val userId: Int,
    val avatar: String,
    @SerializedName("nickName")
    val nickname: String,
    val alias: Int,
    val bgAvatar: String,
)
