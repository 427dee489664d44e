/*
 * Holds one notification's fields as strings, filled by Gson from JSON and readable through
 * getters or the public fields. Gson binds each field by its own name unless @SerializedName gives
 * another key, so msgTitle fills messageTitle and the type and roomType keys cross over. Setters
 * and getters only copy references and check nothing, so any field absent from the JSON stays
 * null.
 */
package notification;

import com.google.gson.annotations.SerializedName;

public class NotificationMockBean {
    public String message;
    /**
     * Only the key msgTitle fills this field; a JSON key spelled messageTitle is not read into it.
     */
    @SerializedName("msgTitle")
    public String messageTitle;
    public String messageId;
    public String mediaUrl;
    public String imgUrl;
    public String nickName;
    public String uid;
    public String roomPeople;
    public String roomid;
    // The JSON keys of roomType and type are swapped.
    @SerializedName("type")
    public String roomType;
    public String url;
    /**
     * Example: the object {"type":"a","roomType":"b"} yields roomType "a" and type "b", so getType
     * returns what the JSON called roomType.
     */
    @SerializedName("roomType")
    public String type;
    public String title;

    /**
     * Leaves every field null; Gson can build the object with this constructor before filling the
     * fields.
     */
    public NotificationMockBean() {
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRoomPeople() {
        return roomPeople;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRoomPeople(String roomPeople) {
        this.roomPeople = roomPeople;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Prints Java field names rather than JSON keys, so roomType shows the value read from the
        // type key, and a null field prints as 'null' inside the quotes.
        return "NotificationMockBean{" +
                "message='" + message + '\'' +
                ", messageTitle='" + messageTitle + '\'' +
                ", messageId='" + messageId + '\'' +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", nickName='" + nickName + '\'' +
                ", uid='" + uid + '\'' +
                ", roomPeople='" + roomPeople + '\'' +
                ", roomid='" + roomid + '\'' +
                ", roomType='" + roomType + '\'' +
                ", url='" + url + '\'' +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
