package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName

/**
 * One like on a news post: who liked it and when.
 */
data class StateLike(
    var avatar: String = "",
    @SerializedName("nickName") var nickname: String = "",
    var userId: String = "",
    var showAddTime: Long = 0,
)
