package app.faceunity.controller

import com.faceunity.core.controller.BaseSingleController
import qe.FeaturesData

class SingleFeatureController : BaseSingleController() {
    /**
     * Passes two values from the features data to e, in that order.
     */
    override fun c(featuresData: FeaturesData) {
        e(featuresData.h(), featuresData.i())
    }
}
