package faceunity

import com.faceunity.core.model.prop.Prop

import com.faceunity.core.entity.FUBundleData

/**
 * Wraps a FUBundleData as a Prop without adding behaviour.
 */
class BundleProp(controlBundle: FUBundleData) : Prop(controlBundle)
