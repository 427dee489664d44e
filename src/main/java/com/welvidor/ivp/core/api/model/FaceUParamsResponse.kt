package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName

/**
 * Saved beauty settings of the current user: the chosen filter and its intensity, under the keys
 * the settings are saved with.
 */
data class FaceUParamsResponse(
    @SerializedName("filter_name") var filterName: String? = null,
    @SerializedName("filter_intensity") var filterIntensity: Double = 0.0,
)
