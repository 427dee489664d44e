/*
 * Gson maps the JSON keys nickName and loveLv onto nickname and level.
 */
package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName

data class Lover(
    var avatar: String,
    @SerializedName("nickName")
    var nickname: String,
    @SerializedName("loveLv")
    var level: Int,

    )
