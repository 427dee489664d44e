/*
 * Parcelable gallery entry, so it can be put in Android bundles; Gson reads duration from JSON key
 * time and cover from faceUrl.
 */
package com.welvidor.ivp.core.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GalleryItem(
    val userId: Int,
    val url: String,
    @SerializedName("time")
    val duration: Long = 0,
    val addTime: Long = 0,
    @SerializedName("faceUrl")
    val cover: String = "",
) : Parcelable
