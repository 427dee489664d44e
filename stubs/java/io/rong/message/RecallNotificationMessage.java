// Stand-in for RongCloud IM (io.rong.message.RecallNotificationMessage): the notice a recalled message is replaced with.
package io.rong.message;

import android.os.Parcel;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * The body a message gets once it has been recalled: who recalled it, when, and the type name of
 * the body it had before.
 */
@MessageTag("RC:RcNtf")
public class RecallNotificationMessage extends MessageContent {

    private final String operatorId;
    private final long recallTime;
    private final String originalObjectName;

    public RecallNotificationMessage(String operatorId, long recallTime, String originalObjectName) {
        this.operatorId = operatorId;
        this.recallTime = recallTime;
        this.originalObjectName = originalObjectName;
    }

    private RecallNotificationMessage(Parcel in) {
        operatorId = ParcelUtils.readFromParcel(in);
        Long time = ParcelUtils.readLongFromParcel(in);
        recallTime = time != null ? time : 0;
        originalObjectName = ParcelUtils.readFromParcel(in);
    }

    /** Id of the user who recalled the message. */
    public String getOperatorId() {
        return operatorId;
    }

    /** When the message was recalled, in epoch milliseconds. */
    public long getRecallTime() {
        return recallTime;
    }

    /** Type name of the body the message had before it was recalled. */
    public String getOriginalObjectName() {
        return originalObjectName;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("operatorId", operatorId);
            json.put("recallTime", recallTime);
            json.putOpt("originalObjectName", originalObjectName);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, operatorId);
        ParcelUtils.writeToParcel(dest, recallTime);
        ParcelUtils.writeToParcel(dest, originalObjectName);
    }

    public static final Creator<RecallNotificationMessage> CREATOR = new Creator<RecallNotificationMessage>() {
        @Override
        public RecallNotificationMessage createFromParcel(Parcel source) {
            return new RecallNotificationMessage(source);
        }

        @Override
        public RecallNotificationMessage[] newArray(int size) {
            return new RecallNotificationMessage[size];
        }
    };

    @Override
    public String toString() {
        return "RecallNotificationMessage{operatorId='" + operatorId + "', recallTime=" + recallTime
                + ", originalObjectName='" + originalObjectName + "'}";
    }
}
