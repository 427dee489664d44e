package com.faceunity.nama.data

import com.welvidor.ivp.core.api.model.FaceUParamsResponse
import furender.ZegoFuRenderer

/**
 * The beauty settings of the FaceUnity module, built from the user's saved parameters (the filter
 * and its intensity). v() binds them to the renderer, which applies them to the frames it renders
 * from then on. The listener is told when beauty is switched on or off.
 */
class FaceBeautyDataFactory(
    private val listener: c_2?,
    params: FaceUParamsResponse,
) {
    /** Told when the beauty is switched on or off. */
    interface c_2 {
        fun a(enable: Boolean)
    }

    /** The saved filter; the original (no filter) when none was saved. */
    val filterName: String = params.filterName ?: "origin"

    val filterIntensity: Double = params.filterIntensity

    /** Binds these settings to the renderer as its current beauty. */
    fun v() {
        ZegoFuRenderer.getInstance().faceBeauty = this
    }
}
