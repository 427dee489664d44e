package app.face.prop

import app.face.bundle.ControlBundle
import com.faceunity.core.model.prop.Prop

/**
 * Wraps a ControlBundle as a Prop and adds no behaviour of its own.
 */
class BundleProp(controlBundle: ControlBundle) : Prop(controlBundle)
