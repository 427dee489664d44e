// Stand-in for com.chuanglan.shanyan_sdk.OneKeyLoginManager of the ShanYan one-key login SDK (vendor AAR, not served by any registry).
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.widget.CheckBox;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * Only the members the app calls. There is no carrier gateway here, so the one-key auth page never
 * opens: openLoginAuth reports a failure code (never 1000) and no login token is ever handed out.
 * The app then falls back to its own phone / account login.
 */
public class OneKeyLoginManager {
    /** Reported to OpenLoginAuthListener: the auth page could not be opened. */
    public static final int CODE_AUTH_UNAVAILABLE = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private ShanYanUIConfig portraitConfig;
    private ShanYanUIConfig landscapeConfig;
    private ActionListener actionListener;
    private boolean checkBoxValue;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** Sets the SDK up; without a carrier gateway one-key login is reported unavailable. */
    public void init(Context context, String appId, InitListener listener) {
        listener.getInitStatus(CODE_AUTH_UNAVAILABLE, "one-key login is not available on this device");
    }

    /** Pre-fetches the carrier number; there is none to fetch here. */
    public void getPhoneInfo(GetPhoneInfoListener listener) {
        listener.getPhoneInfoStatus(CODE_AUTH_UNAVAILABLE, "one-key login is not available on this device");
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    public void setCheckBoxValue(boolean checked) {
        checkBoxValue = checked;
    }

    /** The privacy check box of the auth page; null, as the page is never shown. */
    public CheckBox getPrivacyCheckBox() {
        return null;
    }

    /** Clicks the auth page's login button; without the page there is nothing to click. */
    public void performLoginClick() {
    }

    public void openLoginAuth(boolean autoFinish, OpenLoginAuthListener openListener,
            OneKeyLoginListener loginListener) {
        if (openListener != null) {
            openListener.getOpenLoginAuthStatus(CODE_AUTH_UNAVAILABLE,
                    "{\"innerDesc\":\"one-key login is not available on this device\"}");
        }
    }

    public void finishAuthActivity() {
    }

    public void removeAllListener() {
        actionListener = null;
    }

    /** Drops the cached pre-fetched number token; none is ever fetched here. */
    public void clearScripCache(Context context) {
    }
}
