package prop.control

import bundle.ControlBundle
import com.faceunity.core.model.prop.Prop

/**
 * Adds no members to Prop; the bundle goes straight to its constructor.
 */
class ControlBundleProp(controlBundle: ControlBundle) : Prop(controlBundle)
