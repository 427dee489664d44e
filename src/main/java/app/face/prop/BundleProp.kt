/*
 * A Prop subclass that only passes its control bundle to the Prop constructor.
 */
package app.face.prop

import com.faceunity.core.entity.FUBundleData
import com.faceunity.core.model.prop.Prop

class BundleProp(controlBundle: FUBundleData) : Prop(controlBundle)
