/*
 * Chat message content under the tag s:signal that carries text, an extra string, optional user
 * info and burn-after-read settings. encode writes these as UTF-8 JSON, first turning emoji tokens
 * in the text into characters, and the byte[] constructor reads that JSON back. writeToParcel and
 * the Parcel constructor move the same fields through a Parcel in a fixed order.
 */
package com.welvidor.rongim.config;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.DestructionTag;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

@DestructionTag
@MessageTag("s:signal")
public class SignalMessage extends MessageContent {
    private static final String TAG = "SignalMessage";
    private String content;
    public String extra;

    public SignalMessage() {
    }

    @Override
    public byte[] encode() {
        // A failure while filling this object is only logged, so encode still returns whatever
        // fields were put before the failure.
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getContent())) {
                // Tokens such as "[/u1F600]" become the matching character, here U+1F600, which is
                // two UTF-16 chars. A token whose hex is above 10FFFF or too long for an int is
                // kept as written.
                jsonObj.put("content", getEmotion(getContent()));
            }
            if (!TextUtils.isEmpty(getExtra())) {
                jsonObj.put("extra", getExtra());
            }
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            // These are written on every call that gets this far, even when the message is not set
            // to self-destruct.
            jsonObj.put("isBurnAfterRead", isDestruct());
            jsonObj.put("burnDuration", getDestructTime());
        } catch (Exception e) {
            Log.e("SignalMessage", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // This is reached only if UTF-8 is unsupported, and callers then get null instead of
        // bytes.
        return null;
    }

    /**
     * Finds each [/u...] token and rebuilds the string: appendReplacement copies the text before
     * each token and adds its replacement, and appendTail adds what follows the last token. For
     * "hi[/u41]", hex 41 parses to 65, which gives "hiA".
     */
    private String getEmotion(String content) {
        String reg = "\\[/u([0-9A-Fa-f]+)\\]";
        Pattern pt = Pattern.compile(reg);
        Matcher m = pt.matcher(content);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String emotion;
            try {
                emotion = String.valueOf(Character.toChars(Integer.parseInt(m.group(1), 16)));
            } catch (IllegalArgumentException e) {
                emotion = m.group();
            }
            // quoteReplacement keeps a $ or a backslash in the text from being read as a group
            // reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(emotion));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order extra, content, user, burn flag as 1 or 0, then burn time must match the reads
        // in the Parcel constructor exactly.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        Integer isDestruct = isDestruct() ? 1 : 0;
        ParcelUtils.writeToParcel(dest, isDestruct);
        ParcelUtils.writeToParcel(dest, Long.valueOf(getDestructTime()));
    }

    public SignalMessage(String content, String extra) {
        this.content = content;
        this.extra = extra;

    }

    public SignalMessage(byte[] data) {
        // Decoding never turns characters back into [/u...] tokens, so text that went through
        // encode comes back with the real characters.
        String jsonStr = new String(data, StandardCharsets.UTF_8);

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }

            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }

            if (jsonObj.has("user")) {
                // getJSONObject throws if user is not an object, and the catch below then ends
                // parsing, so the burn fields after it stay unset.
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

            if (jsonObj.has("isBurnAfterRead")) {
                setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
            }

            if (jsonObj.has("burnDuration")) {
                setDestructTime(jsonObj.getLong("burnDuration"));
            }
        } catch (JSONException e) {
            // On bad JSON this constructor does not throw, and the message keeps only the fields
            // set before the error.
            RLog.e(TAG, "JSONException " + e.getMessage());

        }
    }

    public SignalMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        // Only a stored 1 means destruct; any other value reads as false.
        setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    /**
     * Works like the two-argument constructor, and user info and burn settings are not set here.
     */
    public static SignalMessage obtain(String content, String extra) {
        return new SignalMessage(content, extra);
    }

    public static final Parcelable.Creator<SignalMessage> CREATOR = new Parcelable.Creator<SignalMessage>() {
        @Override
        public SignalMessage createFromParcel(Parcel source) {
            return new SignalMessage(source);
        }

        @Override
        public SignalMessage[] newArray(int size) {
            return new SignalMessage[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
