package com.welvidor.natives.ivp.common.bean;

import java.util.HashMap;

import app.common.AppConstants;
import app.im.UserSessionStore;

/**
 * The parameters of one protocol request (the {@code data} of an {@link ImiRequestBean}). Besides
 * plain put(), its add methods put the values the server reads from every client under their fixed
 * keys: the signed-in user's id, and the app and device values of {@link AppConstants}. Each add
 * reads the value when it is called.
 */
public class ImiRequestMap extends HashMap<String, Object> {

    /** The client type sent under "type": this is the Android client. */
    public static final int TYPE_ANDROID = 1;

    /** The signed-in user's id, -1 when nobody is signed in. */
    public ImiRequestMap addUserId() {
        put("userId", UserSessionStore.getUid2());
        return this;
    }

    public ImiRequestMap addFromType() {
        put("fromType", AppConstants.fromType);
        return this;
    }

    public ImiRequestMap addChannelId() {
        put("channelId", AppConstants.getChannel());
        return this;
    }

    public ImiRequestMap addVendorId() {
        put("vendorId", AppConstants.getVendorId());
        return this;
    }

    public ImiRequestMap addImei() {
        put("imei", AppConstants.getImei());
        return this;
    }

    public ImiRequestMap addImsi() {
        put("imsi", AppConstants.getImsi());
        return this;
    }

    public ImiRequestMap addMobileSn() {
        put("mobileSn", AppConstants.getMobileSn());
        return this;
    }

    /** The terminal an account registers or signs in from: the device model. */
    public ImiRequestMap addRegTerm() {
        put("regTerm", AppConstants.getDeviceModel());
        return this;
    }

    public ImiRequestMap addType() {
        put("type", TYPE_ANDROID);
        return this;
    }

    /** The app's version name. */
    public ImiRequestMap addVersion() {
        put("version", AppConstants.getAppVersion());
        return this;
    }
}
