package router

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$app`
import com.alibaba.android.arouter.facade.template.IRouteGroup

/**
 * Starts ARouter. Its route tables are the classes arouter-compiler generates from the @Route
 * annotations (kept as source in com.alibaba.android.arouter.routes, as no annotation processor
 * runs); ARouter's Gradle register plugin, which would hand them over, has no Maven counterpart,
 * so they are added here, with ARouter's own services first.
 */
object ArouterHolder {
    @JvmStatic
    fun init(app: Application) {
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        val groups = HashMap<String, Class<out IRouteGroup>>()
        `ARouter$$Root$$app`().loadInto(groups)
        groups.forEach { (name, group) -> LogisticsCenter.addRouteGroupDynamic(name, group.getConstructor().newInstance()) }
        ARouter.init(app)
    }
}
