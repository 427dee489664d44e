// Stand-in for RongCloud IM (io.rong.imlib.model.Message): one message of a conversation, its body and its delivery data.
package io.rong.imlib.model;

import java.util.HashMap;

import io.rong.imlib.MessageTag;

/**
 * One IM message: the conversation it belongs to (type and target id), its body, who sent it and
 * when, whether it was sent or received here, and its expansion (key/value pairs that may be
 * changed after sending, when {@link #isCanIncludeExpansion()}).
 */
public class Message {

    private int messageId;
    private String uId;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private MessageContent content;
    private String senderUserId;
    private long sentTime;
    private long receivedTime;
    private MessageDirection messageDirection;
    private boolean canIncludeExpansion;
    private HashMap<String, String> expansion;
    private MessagePushConfig messagePushConfig;

    public Message() {
    }

    /** A new outgoing message with {@code content} to {@code targetId} in a conversation of {@code type}. */
    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        message.messageDirection = MessageDirection.SEND;
        return message;
    }

    /** Local id of the message, 0 until it is stored. */
    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    /** Server-wide unique id of the message, null until it has been sent. */
    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    /**
     * The type name of the body: the {@link MessageTag} value of its class, or null when there is
     * no body or its class has no tag.
     */
    public String getObjectName() {
        if (content == null) {
            return null;
        }
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag != null ? tag.value() : null;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    /** When the message was sent, in epoch milliseconds. */
    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    /** When the message was received here, in epoch milliseconds. */
    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public boolean isCanIncludeExpansion() {
        return canIncludeExpansion;
    }

    public void setCanIncludeExpansion(boolean canIncludeExpansion) {
        this.canIncludeExpansion = canIncludeExpansion;
    }

    public HashMap<String, String> getExpansion() {
        return expansion;
    }

    public void setExpansion(HashMap<String, String> expansion) {
        this.expansion = expansion;
    }

    /** The push settings sent with the message, or null for the defaults. */
    public MessagePushConfig getMessagePushConfig() {
        return messagePushConfig;
    }

    public void setMessagePushConfig(MessagePushConfig messagePushConfig) {
        this.messagePushConfig = messagePushConfig;
    }

    @Override
    public String toString() {
        return "Message{messageId=" + messageId
                + ", uId='" + uId + '\''
                + ", conversationType=" + conversationType
                + ", targetId='" + targetId + '\''
                + ", content=" + content
                + ", senderUserId='" + senderUserId + '\''
                + ", sentTime=" + sentTime
                + ", receivedTime=" + receivedTime
                + ", messageDirection=" + messageDirection
                + ", expansion=" + expansion
                + '}';
    }

    /** Whether this client sent the message or received it. */
    public enum MessageDirection {
        SEND,
        RECEIVE
    }
}
