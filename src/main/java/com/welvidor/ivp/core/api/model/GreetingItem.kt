/*
 * Describes one user in a greeting list. Gson fills nickname from the JSON key "nickName".
 */
package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName

data class GreetingItem(
    var userId: Int,
    @SerializedName("nickName")
    var nickname: String,
    var avatar: String,
    var auth: Int,
)
