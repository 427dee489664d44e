/*
 * Parcelable user id and nickname; Gson fills nickname from the JSON key nickName.
 */
package com.welvidor.ivp.core.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StateLikeBean(
    val userId: Int,
    @SerializedName("nickName")
    val nickname: String,
) : Parcelable
