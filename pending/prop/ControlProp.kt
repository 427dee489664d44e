package prop

import bundle.ControlBundle
import com.faceunity.core.model.prop.Prop

/**
 * Lets a ControlBundle be used wherever a Prop is expected.
 */
class ControlProp(controlBundle: ControlBundle) : Prop(controlBundle)
