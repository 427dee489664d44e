// Stand-in for com.tencent.tauth.Tencent of the QQ open SDK (not served by any registry).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

/**
 * Stand-in for com.tencent.tauth.Tencent of the QQ open SDK (not served by any registry). It keeps
 * only the members the app calls: the flag telling the SDK whether the user granted the
 * phone-state permission it reads before a QQ share or login, and the login calls. There is no QQ
 * client here, so login never succeeds: it reports an error to the listener and the session stays
 * invalid.
 */
public class Tencent {

    /** Reported by login: no QQ client to authorize with. */
    public static final int ERROR_NO_CLIENT = -6;

    private static volatile boolean permissionGranted;

    private final String appId;
    private final QQToken qqToken;

    private Tencent(String appId) {
        this.appId = appId;
        this.qqToken = new QQToken(appId);
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Hands a result that came back to the activity to the listener; no QQ activity ever answers here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_NO_CLIENT, "QQ login is not available", "no QQ client"));
        }
        return ERROR_NO_CLIENT;
    }

    public void logout(Context context) {
        qqToken.setAccessToken(null, "0");
        qqToken.setOpenId(null);
    }

    /** True only with a token and an openId; the stand-in's login never gives either. */
    public boolean isSessionValid() {
        return qqToken.isSessionValid();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    public String getOpenId() {
        return qqToken.getOpenId();
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return qqToken;
    }
}
