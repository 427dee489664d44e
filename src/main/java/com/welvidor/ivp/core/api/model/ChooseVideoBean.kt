/*
 * Describes one video entry, and Gson reads the JSON key nickName into nickname.
 */
package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName

data class ChooseVideoBean(
    var userId: Int,
    @SerializedName("nickName")
    var nickname: String,
    var imgUrl: String,
    var url: String,
    var time: Int,
    var price: Int
)
