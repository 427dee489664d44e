// Stand-in for FaceUnity core SDK (com.faceunity.core.entity.FUFeaturesData): what a feature controller is given to apply, its bundle and that bundle's parameters.
// Getter names h and i are the scrambled ones the callers use; shared/OBFUSCATED.md does not identify them.
package com.faceunity.core.entity;

import java.util.LinkedHashMap;

/**
 * The bundle of one feature together with the parameters to load it with, handed to
 * {@code BaseSingleController.applyControllerBundle}.
 */
public class FUFeaturesData {
    private final FUBundleData bundle;

    private final LinkedHashMap<String, Object> params;

    public FUFeaturesData(FUBundleData bundle, LinkedHashMap<String, Object> params) {
        this.bundle = bundle;
        this.params = params;
    }

    /** The feature's bundle. */
    public FUBundleData h() {
        return bundle;
    }

    /** The parameters to load the bundle with. */
    public LinkedHashMap<String, Object> i() {
        return params;
    }
}
