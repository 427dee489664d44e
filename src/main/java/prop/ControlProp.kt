/*
 * Prop subclass constructed from a control bundle, adding nothing to Prop.
 */
package prop

import com.faceunity.core.entity.FUBundleData
import com.faceunity.core.model.prop.Prop

class ControlProp(controlBundle: FUBundleData) : Prop(controlBundle)
