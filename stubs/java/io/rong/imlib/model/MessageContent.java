// Stand-in for RongCloud IM (io.rong.imlib.model.MessageContent): the base of every message body.
package io.rong.imlib.model;

import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The body of an IM message. Each kind of message (text, and the app's own kinds) is a subclass
 * carrying its own fields; it turns itself into the bytes sent over the wire ({@link #encode()})
 * and into a Parcel. Every body may carry its sender's {@link UserInfo} and a burn-after-read
 * flag with its duration.
 */
public abstract class MessageContent implements Parcelable {

    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_PORTRAIT = "portrait";

    private UserInfo userInfo;
    private boolean destruct;
    private long destructTime;

    /** This body as the bytes sent over the wire (UTF-8 JSON for the kinds here). */
    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** Whether the message burns after it has been read. */
    public boolean isDestruct() {
        return destruct;
    }

    public void setDestruct(boolean destruct) {
        this.destruct = destruct;
    }

    /** How long a burn-after-read message stays readable, in seconds. */
    public long getDestructTime() {
        return destructTime;
    }

    public void setDestructTime(long destructTime) {
        this.destructTime = destructTime;
    }

    /** The carried {@link UserInfo} as JSON for {@link #encode()}, or null when there is none. */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_ID, userInfo.getUserId());
            json.putOpt(KEY_NAME, userInfo.getName());
            json.putOpt(KEY_PORTRAIT, userInfo.getPortraitUri());
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    /** Reads a {@link UserInfo} written by {@link #getJSONUserInfo()}; null when it has no id. */
    public UserInfo parseJsonToUserInfo(JSONObject json) {
        if (json == null) {
            return null;
        }
        String id = json.optString(KEY_ID, null);
        if (id == null) {
            return null;
        }
        return new UserInfo(id, json.optString(KEY_NAME, null), json.optString(KEY_PORTRAIT, null));
    }
}
