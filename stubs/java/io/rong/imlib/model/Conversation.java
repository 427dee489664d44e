// Stand-in for RongCloud IM (io.rong.imlib.model.Conversation): one conversation and its latest state.
package io.rong.imlib.model;

/**
 * A conversation with one target (a user, a chat room, the system) as the IM client keeps it: its
 * latest message, who sent that and when, and how many messages in it are still unread.
 */
public class Conversation {

    private final ConversationType conversationType;
    private final String targetId;
    private MessageContent latestMessage;
    private String senderUserId;
    private long sentTime;
    private int unreadMessageCount;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** Body of the latest message, or null when there is none. */
    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    /** Id of the user who sent the latest message. */
    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    /** When the latest message was sent, in epoch milliseconds. */
    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    @Override
    public String toString() {
        return "Conversation{conversationType=" + conversationType
                + ", targetId='" + targetId + '\''
                + ", latestMessage=" + latestMessage
                + ", senderUserId='" + senderUserId + '\''
                + ", sentTime=" + sentTime
                + ", unreadMessageCount=" + unreadMessageCount
                + '}';
    }

    /** Who a conversation is with, with a numeric value for storing and passing it as an int. */
    public enum ConversationType {
        PRIVATE(1),
        CHATROOM(2),
        SYSTEM(3);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
