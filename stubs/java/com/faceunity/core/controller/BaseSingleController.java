// Stand-in for FaceUnity core SDK (com.faceunity.core.controller.BaseSingleController): the renderer-side controller of one feature.
package com.faceunity.core.controller;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Receives the parameters its model sets and keeps the latest value of each; there is no renderer
 * behind it in this build.
 */
public class BaseSingleController {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public void setParam(String key, Object value) {
        params.put(key, value);
    }

    public Object getParam(String key) {
        return params.get(key);
    }
}
