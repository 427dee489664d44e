// Stand-in for AppGallery Connect core (com.huawei.agconnect:agconnect-core, Huawei's own
// repository only): reads values of the agconnect-services.json the app ships; this build ships
// none, so every key is absent (null).
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {
    private AGConnectServicesConfig() {
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        return null;
    }
}
