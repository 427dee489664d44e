/*
 * Prop that keeps a follow flag. b returns that flag under the global follow key. setFollow stores
 * the flag, then passes follow to l as 1 or 0, and passes is_fix_x, is_fix_y, is_fix_z and
 * fix_rotation with the opposite value. For example, setFollow(false) sends follow 0 and each fix
 * value 1.
 */
package app.faceunity.prop

import com.faceunity.core.model.prop.Prop
import com.faceunity.core.entity.FUBundleData

class FollowProp(controlBundle: FUBundleData) : Prop(controlBundle) {

    private var follow = true

    override fun b(): LinkedHashMap<String, Any> {
        val map = LinkedHashMap<String, Any>()
        map["{\"thing\":\"<global>\",\"param\":\"follow\"}"] = follow
        return map
    }

    fun setFollow(follow: Boolean) {
        this.follow = follow
        l(
            "{\"thing\":\"<global>\",\"param\":\"follow\"}", (if (follow) 1 else 0).toDouble()
        )
        l(
            "{\"thing\":\"<global>\",\"param\":\"is_fix_x\"}",
            (if (follow) 0 else 1).toDouble()
        )
        l(
            "{\"thing\":\"<global>\",\"param\":\"is_fix_y\"}",
            (if (follow) 0 else 1).toDouble()
        )
        l(
            "{\"thing\":\"<global>\",\"param\":\"is_fix_z\"}",
            (if (follow) 0 else 1).toDouble()
        )
        l("fix_rotation", (if (follow) 0 else 1).toDouble())
    }

    fun isFollow(): Boolean {
        return follow
    }

}
