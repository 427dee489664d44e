// Stand-in for HeyTap (OPPO) push (com.heytap.msp:push, vendor AAR): push is supported only on
// devices with the HeyTap push service, which this machine does not have.
package com.heytap.msp.push;

public class HeytapPushManager {
    private HeytapPushManager() {
    }

    public static boolean isSupportPush() {
        return false;
    }

    public static void requestNotificationPermission() {
    }
}
