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

        fun b(res: Int)
    }

    /** One beauty parameter's value. */
    class b_2(val value: Any)

    /** A filter: X() its name, W() its intensity. */
    class a_2(private val name: String, private val intensity: Double) {
        fun X(): String = name

        fun W(): Double = intensity
    }

    /** The saved filter; the original (no filter) when none was saved. */
    val filterName: String = params.filterName ?: "origin"

    val filterIntensity: Double = params.filterIntensity

    /** The beauty parameters set on these settings, by key (the beauty screen saves them). */
    @JvmField
    val e = LinkedHashMap<String, b_2>()

    init {
        h = a_2(filterName, filterIntensity)
    }

    companion object {
        /** The filter of the settings built last, as the beauty screen saves it. */
        @JvmField
        var h = a_2("origin", 0.0)
    }

    /** Binds these settings to the renderer as its current beauty. */
    fun v() {
        ZegoFuRenderer.getInstance().faceBeauty = this
    }
}
