// Stand-in for com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig of the ShanYan one-key login SDK (vendor AAR, not served by any registry).
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The look of the one-key auth page, made by its Builder. Only the setters the app calls; each
 * value is kept under its setter's name. The stand-in never shows the page.
 */
public class ShanYanUIConfig {
    /**
     * Each value is only stored under its setter's name, and nothing here reads it back. The real
     * SDK applies these values to the auth page it draws.
     */
    private final Map<String, Object> values;
    private final List<View> customViews;
    private final View privacyAlertView;

    ShanYanUIConfig(Builder builder) {
        values = new HashMap<>(builder.values);
        customViews = new ArrayList<>(builder.customViews);
        privacyAlertView = builder.privacyAlertView;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();
        private final List<View> customViews = new ArrayList<>();
        private View privacyAlertView;

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setDialogDimAmount(float value) {
            return put("setDialogDimAmount", value);
        }

        public Builder setLightColor(boolean value) {
            return put("setLightColor", value);
        }

        public Builder setAuthBGImgPath(Drawable value) {
            return put("setAuthBGImgPath", value);
        }

        public Builder setAuthNavTransparent(boolean value) {
            return put("setAuthNavTransparent", value);
        }

        public Builder setNavColor(int value) {
            return put("setNavColor", value);
        }

        public Builder setNavText(String value) {
            return put("setNavText", value);
        }

        public Builder setNavTextColor(int value) {
            return put("setNavTextColor", value);
        }

        public Builder setNavTextSize(int value) {
            return put("setNavTextSize", value);
        }

        public Builder setNavReturnImgPath(Drawable value) {
            return put("setNavReturnImgPath", value);
        }

        public Builder setNavReturnImgHidden(boolean value) {
            return put("setNavReturnImgHidden", value);
        }

        public Builder setLogoImgPath(Drawable value) {
            return put("setLogoImgPath", value);
        }

        public Builder setLogoWidth(int value) {
            return put("setLogoWidth", value);
        }

        public Builder setLogoHeight(int value) {
            return put("setLogoHeight", value);
        }

        public Builder setLogoOffsetY(int value) {
            return put("setLogoOffsetY", value);
        }

        public Builder setLogoHidden(boolean value) {
            return put("setLogoHidden", value);
        }

        public Builder setSloganTextColor(int value) {
            return put("setSloganTextColor", value);
        }

        public Builder setSloganOffsetY(int value) {
            return put("setSloganOffsetY", value);
        }

        public Builder setSloganTextSize(int value) {
            return put("setSloganTextSize", value);
        }

        public Builder setShanYanSloganHidden(boolean value) {
            return put("setShanYanSloganHidden", value);
        }

        public Builder setNumberColor(int value) {
            return put("setNumberColor", value);
        }

        public Builder setNumFieldOffsetBottomY(int value) {
            return put("setNumFieldOffsetBottomY", value);
        }

        public Builder setNumberSize(int value) {
            return put("setNumberSize", value);
        }

        public Builder setLogBtnText(String value) {
            return put("setLogBtnText", value);
        }

        public Builder setLogBtnTextBold(boolean value) {
            return put("setLogBtnTextBold", value);
        }

        public Builder setLogBtnTextColor(int value) {
            return put("setLogBtnTextColor", value);
        }

        public Builder setLogBtnImgPath(Drawable value) {
            return put("setLogBtnImgPath", value);
        }

        public Builder setLogBtnOffsetBottomY(int value) {
            return put("setLogBtnOffsetBottomY", value);
        }

        public Builder setLogBtnTextSize(int value) {
            return put("setLogBtnTextSize", value);
        }

        public Builder setLogBtnWidth(int value) {
            return put("setLogBtnWidth", value);
        }

        public Builder setLogBtnHeight(int value) {
            return put("setLogBtnHeight", value);
        }

        public Builder setPrivacyOffsetBottomY(int value) {
            return put("setPrivacyOffsetBottomY", value);
        }

        public Builder setPrivacyTextSize(int value) {
            return put("setPrivacyTextSize", value);
        }

        public Builder setPrivacyOffsetGravityLeft(boolean value) {
            return put("setPrivacyOffsetGravityLeft", value);
        }

        public Builder setPrivacySmhHidden(boolean value) {
            return put("setPrivacySmhHidden", value);
        }

        public Builder setOperatorPrivacyAtLast(boolean value) {
            return put("setOperatorPrivacyAtLast", value);
        }

        public Builder setCheckBoxTipDisable(boolean value) {
            return put("setCheckBoxTipDisable", value);
        }

        public Builder setUncheckedImgPath(Drawable value) {
            return put("setUncheckedImgPath", value);
        }

        public Builder setCheckedImgPath(Drawable value) {
            return put("setCheckedImgPath", value);
        }

        public Builder setCheckBoxWH(int width, int height) {
            return put("setCheckBoxWH", new int[]{width, height});
        }

        public Builder setAppPrivacyColor(int baseColor, int privacyColor) {
            return put("setAppPrivacyColor", new int[]{baseColor, privacyColor});
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return put("setAppPrivacyOne", new String[]{name, url});
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return put("setAppPrivacyTwo", new String[]{name, url});
        }

        public Builder setPrivacyText(String a, String b, String c, String d, String e) {
            return put("setPrivacyText", new String[]{a, b, c, d, e});
        }

        /**
         * Only the view is kept. finishOnClick, inTitleBar and the click listener are dropped, so
         * onClick never fires. The real SDK calls it when the view on the auth page is tapped.
         */
        public Builder addCustomView(View view, boolean finishOnClick, boolean inTitleBar, ShanYanCustomInterface listener) {
            customViews.add(view);
            return this;
        }

        public Builder addCustomPrivacyAlertView(View view) {
            privacyAlertView = view;
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
