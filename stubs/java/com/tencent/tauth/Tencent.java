package com.tencent.tauth;

/**
 * Stand-in for com.tencent.tauth.Tencent of the QQ open SDK (not served by any registry). It keeps
 * only the member the app calls: the flag telling the SDK whether the user granted the
 * phone-state permission it reads before a QQ share or login.
 */
public class Tencent {

    private static volatile boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
