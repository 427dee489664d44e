package faceunity

import com.faceunity.core.model.prop.Prop

import qe.ControlBundle

/**
 * Wraps a ControlBundle as a Prop without adding behaviour.
 */
class BundleProp(controlBundle: ControlBundle) : Prop(controlBundle)
