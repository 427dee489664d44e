/*
 * Single-bundle model built from one bundle data object. It returns an empty parameter map and
 * obtains its action-recognition controller from FURenderBridge.
 */
package facemodel

import com.faceunity.core.controller.action.ActionRecognitionController
import com.faceunity.core.model.BaseSingleModel
import com.faceunity.core.support.FURenderBridge
import com.faceunity.core.entity.FUBundleData

class ActionSingleModel(controlBundle: FUBundleData) : BaseSingleModel(controlBundle) {
    override fun i(): LinkedHashMap<String, Any> {
        return LinkedHashMap()
    }

    override fun m(): ActionRecognitionController {
        return FURenderBridge.E.a().s()
    }
}
