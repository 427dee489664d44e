// Stand-in for RongCloud IM (io.rong.imlib.model.MessagePushConfig): the push notification settings a message carries.
package io.rong.imlib.model;

/** The push settings of one message: the text the offline push shows in place of the content. */
public class MessagePushConfig {

    private String pushContent;

    public MessagePushConfig() {
    }

    /** The text shown by the push notification, or null for the default text of the content. */
    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }
}
