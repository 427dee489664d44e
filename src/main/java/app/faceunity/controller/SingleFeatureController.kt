/*
 * Controller that passes two values from the features data to the inherited e method when
 * applyControllerBundle is called.
 */
package app.faceunity.controller

import com.faceunity.core.controller.BaseSingleController
import com.faceunity.core.entity.FUFeaturesData

class SingleFeatureController : BaseSingleController() {
    override fun applyControllerBundle(featuresData: FUFeaturesData) {
        e(featuresData.h(), featuresData.i())
    }
}
