/*
 * Mutable avatar and nickname, plus an Int type that Gson reads from JSON key watchType.
 */
package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName

data class Guardian(
    var avatar: String,
    @SerializedName("nickName")
    var nickname: String,
    @SerializedName("watchType")
    var type: Int,
)
