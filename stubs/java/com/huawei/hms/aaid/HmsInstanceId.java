// Stand-in for Huawei HMS Push (com.huawei.hms:push, Huawei's own repository only). There is no
// HMS Core on this machine, so no push token can be had: getToken fails as it does on a device
// without HMS Core.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws Exception {
        throw new Exception("HMS Core is not available");
    }
}
