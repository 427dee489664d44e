// Stand-in for FaceUnity core SDK (com.faceunity.core.controller.BaseSingleController): the renderer-side controller of one feature.
// The name e is the scrambled one the callers use; shared/OBFUSCATED.md does not identify it (it does identify c as applyControllerBundle).
package com.faceunity.core.controller;

import com.faceunity.core.entity.FUBundleData;
import com.faceunity.core.entity.FUFeaturesData;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Receives the parameters its model sets and keeps the latest value of each; there is no renderer
 * behind it in this build.
 */
public class BaseSingleController {
    private final Map<String, Object> params = new LinkedHashMap<>();

    private FUBundleData bundle;

    public void setParam(String key, Object value) {
        params.put(key, value);
    }

    public Object getParam(String key) {
        return params.get(key);
    }

    /**
     * Applies a feature's bundle and parameters to this controller; by default loads them as they
     * are. Subclasses override it to choose what they load.
     */
    protected void applyControllerBundle(FUFeaturesData featuresData) {
        e(featuresData.h(), featuresData.i());
    }

    /** Loads a bundle with its parameters: the bundle becomes this controller's, each value is kept. */
    protected void e(FUBundleData bundle, LinkedHashMap<String, Object> params) {
        this.bundle = bundle;
        if (params != null) {
            this.params.putAll(params);
        }
    }
}
