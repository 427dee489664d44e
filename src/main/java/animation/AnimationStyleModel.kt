/*
 * Holds an animation filter combination mode as a bundle-backed model: the style setter stores the
 * value and passes it to p under the key "style", and i reports that same key.
 */
package animation

import com.faceunity.core.entity.FUBundleData
import com.faceunity.core.controller.animationFilter.AnimationFilterController
import com.faceunity.core.model.BaseSingleModel
import com.faceunity.core.support.FURenderBridge

class AnimationStyleModel(controlBundle: FUBundleData) : BaseSingleModel(controlBundle) {
    /**
     * Starts at -1 until a caller assigns a mode; the setter calls p on every assignment, even
     * when the value is unchanged.
     */
    var style = -1 //动画滤镜组合模式
        set(value) {
            field = value
            p("style", value)
        }

    override fun m(): AnimationFilterController {
        return FURenderBridge.E.a().t()
    }

    override fun i(): LinkedHashMap<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            put("style", style)
        }
    }

}
