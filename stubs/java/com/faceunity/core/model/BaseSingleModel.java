// Stand-in for FaceUnity core SDK (com.faceunity.core.model.BaseSingleModel): a feature model that hands its parameters to its controller.
package com.faceunity.core.model;

import com.faceunity.core.controller.BaseSingleController;
import com.faceunity.core.entity.FUBundleData;

import java.util.LinkedHashMap;

/**
 * A feature built on one bundle. Subclasses name their controller (m) and list all their
 * parameters (i); p passes one changed parameter on to the controller.
 */
public abstract class BaseSingleModel {
    private final FUBundleData controlBundle;

    public BaseSingleModel(FUBundleData controlBundle) {
        this.controlBundle = controlBundle;
    }

    /** The controller that renders this model. */
    public abstract BaseSingleController m();

    /** Every parameter of this model, as loaded with the bundle. */
    public abstract LinkedHashMap<String, Object> i();

    /** Sends one parameter change to the controller. */
    public void p(String key, Object value) {
        m().setParam(key, value);
    }
}
