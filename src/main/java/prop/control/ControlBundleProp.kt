/*
 * Wraps a control bundle as a Prop with no added behavior.
 */
package prop.control

import com.faceunity.core.entity.FUBundleData
import com.faceunity.core.model.prop.Prop

class ControlBundleProp(controlBundle: FUBundleData) : Prop(controlBundle)
