/*
 * Holds one user's audio profile, with several fields renamed from their JSON keys through
 * SerializedName.
 */
package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AudioProfileResponse(
    var audioUrl: String,
    @SerializedName("audioTime")
    var audioDuration: Int,
    var avatar: String,
    var impress: ArrayList<String>? = arrayListOf(),
    @SerializedName("local")
    var location: String,
    @SerializedName("nickName")
    var nickname: String,
    @SerializedName("sign")
    var signature: String,
    @SerializedName("starNum")
    var rating: Float,
    var userId: String
)
