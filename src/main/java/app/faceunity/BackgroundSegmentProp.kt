/*
 * Passes an RGBA image and its size to the inherited d under the tex_bg_seg key; clearing passes
 * that key to e.
 */
package app.faceunity

import com.faceunity.core.model.prop.Prop
import com.faceunity.core.entity.FUBundleData

class BackgroundSegmentProp constructor(controlBundle: FUBundleData) : Prop(controlBundle) {
    fun updateBackground(rgba: ByteArray, width: Int, height: Int) {
        d("tex_bg_seg", rgba, width, height)
    }

    fun clearBackground() {
        e("tex_bg_seg")
    }
}
