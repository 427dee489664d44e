package app.faceunity

import com.faceunity.core.model.prop.Prop
import qe.d_2

class BackgroundSegmentProp constructor(controlBundle: d_2) : Prop(controlBundle) {
    fun updateBackground(rgba: ByteArray, width: Int, height: Int) {
        d("tex_bg_seg", rgba, width, height)
    }

    /**
     * Must use the same "tex_bg_seg" key as updateBackground.
     */
    fun clearBackground() {
        e("tex_bg_seg")
    }
}
