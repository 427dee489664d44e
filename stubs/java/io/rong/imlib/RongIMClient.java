// Stand-in for RongCloud IM (io.rong.imlib.RongIMClient): the IM client, keeping conversations and chat-room membership in memory.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.model.Conversation;

/**
 * The RongCloud IM client. This stand-in keeps its state in memory: the conversations by type and
 * target id, and the chat rooms this client has joined. Every call answers through its callback,
 * which is posted to the main thread, so the caller sees the result after the call has returned.
 */
public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    /** Conversations by {@link #key(Conversation.ConversationType, String)}; messages sent or received fill it. */
    private final Map<String, Conversation> conversations = new HashMap<>();

    /** Ids of the chat rooms this client is in. */
    private final Set<String> joinedChatRooms = new HashSet<>();

    private RongIMClient() {
    }

    /** Ends the connection; the client leaves the chat rooms it was in. */
    public void disconnect() {
        synchronized (joinedChatRooms) {
            joinedChatRooms.clear();
        }
    }

    /** Signs the user out of IM: as {@link #disconnect()}, and no push reaches this client after. */
    public void logout() {
        disconnect();
    }

    /** The one client of the process. */
    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Hands the conversation of the given type with {@code targetId} to the callback, or null when
     * there is none yet (no message has been sent or received in it).
     */
    public void getConversation(Conversation.ConversationType conversationType, String targetId,
                                ResultCallback<Conversation> callback) {
        if (conversationType == null || isEmpty(targetId)) {
            postError(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        Conversation conversation;
        synchronized (this) {
            conversation = conversations.get(key(conversationType, targetId));
        }
        postSuccess(callback, conversation);
    }

    /**
     * Marks every message of the conversation of the given type with {@code targetId} as read
     * (its unread count drops to 0) and answers true. A conversation that does not exist yet has
     * nothing unread, so that also succeeds.
     */
    public void clearMessagesUnreadStatus(Conversation.ConversationType conversationType, String targetId,
                                          ResultCallback<Boolean> callback) {
        if (conversationType == null || isEmpty(targetId)) {
            postError(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (this) {
            Conversation conversation = conversations.get(key(conversationType, targetId));
            if (conversation != null) {
                conversation.setUnreadMessageCount(0);
            }
        }
        postSuccess(callback, Boolean.TRUE);
    }

    /**
     * Joins the chat room {@code chatRoomId}. Joining a room this client is already in succeeds as
     * well. {@code defMessageCount} is how many earlier room messages the caller wants delivered on
     * joining; no chat-room messages are kept yet, so none are delivered.
     */
    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        if (isEmpty(chatRoomId)) {
            postError(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (this) {
            joinedChatRooms.add(chatRoomId);
        }
        postSuccess(callback);
    }

    /** Leaves the chat room {@code chatRoomId}; fails with NOT_IN_CHATROOM when this client is not in it. */
    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        if (isEmpty(chatRoomId)) {
            postError(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        boolean wasIn;
        synchronized (this) {
            wasIn = joinedChatRooms.remove(chatRoomId);
        }
        if (wasIn) {
            postSuccess(callback);
        } else {
            postError(callback, ErrorCode.NOT_IN_CHATROOM);
        }
    }

    private static String key(Conversation.ConversationType conversationType, String targetId) {
        return conversationType.getValue() + ":" + targetId;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private <T> void postSuccess(final ResultCallback<T> callback, final T result) {
        if (callback != null) {
            onMainThread(() -> callback.onSuccess(result));
        }
    }

    private <T> void postError(final ResultCallback<T> callback, final ErrorCode errorCode) {
        if (callback != null) {
            onMainThread(() -> callback.onError(errorCode));
        }
    }

    private void postSuccess(final OperationCallback callback) {
        if (callback != null) {
            onMainThread(callback::onSuccess);
        }
    }

    private void postError(final OperationCallback callback, final ErrorCode errorCode) {
        if (callback != null) {
            onMainThread(() -> callback.onError(errorCode));
        }
    }

    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Why a call failed, with a numeric code and a readable message. */
    public enum ErrorCode {
        PARAMETER_ERROR(1, "A required argument is missing or empty."),
        NOT_IN_CHATROOM(2, "Not in this chat room."),
        MESSAGE_NOT_FOUND(3, "No such message is kept here.");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    /** Answer of a call that returns a value: {@link #onSuccess} with it, or {@link #onError}. */
    public abstract static class ResultCallback<T> {

        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Answer of a call that returns no value: {@link #onSuccess}, or {@link #onError}. */
    public abstract static class OperationCallback {

        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    /** Told each time the IM connection changes state. */
    public interface ConnectionStatusListener {

        void onChanged(ConnectionStatus status);

        /** A state of the IM connection, with a numeric code and a readable message. */
        enum ConnectionStatus {
            CONNECTED(0, "Connected."),
            KICKED_OFFLINE_BY_OTHER_CLIENT(1, "Logged out: the same user logged in on another device.");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() {
                return value;
            }

            public String getMessage() {
                return message;
            }
        }
    }

    /** The app key of the IM environment the client was set up for. */
    private static volatile String appKey;

    /** The message content classes registered besides the built-in ones. */
    private static final Set<Class<?>> messageTypes = new HashSet<>();

    private static volatile ConnectionStatusListener connectionStatusListener;

    private static volatile OnReceiveMessageWrapperListener receiveMessageListener;

    /** Sets the client up for the IM environment of {@code key}. */
    public static void init(android.content.Context context, String key) {
        appKey = key;
    }

    /** Registers the app's own message content classes. */
    public static void registerMessageType(java.util.List<? extends Class<?>> types) {
        synchronized (messageTypes) {
            messageTypes.addAll(types);
        }
    }

    /** The listener that hears each change of the connection state. */
    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    /** The listener that gets each message this client receives. */
    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveMessageListener = listener;
    }

    /**
     * Keeps {@code message}, which the IM server delivers to this client, in its conversation as
     * {@link #sendMessage} keeps a sent one, received now and counted unread (a chat room's messages
     * aside), and hands it to the receive listener on the main thread.
     */
    public static void receive(io.rong.imlib.model.Message message) {
        message.setMessageDirection(io.rong.imlib.model.Message.MessageDirection.RECEIVE);
        synchronized (INSTANCE) {
            Conversation conversation = INSTANCE.keep(message);
            if (message.getConversationType() != Conversation.ConversationType.CHATROOM) {
                conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
            }
        }
        final OnReceiveMessageWrapperListener listener = receiveMessageListener;
        if (listener != null) {
            onMainThread(() -> listener.onReceived(message, 0, false, false));
        }
    }

    /** Moves the client to the IM environment of {@code key}: the connection to the old one ends. */
    public void switchAppKey(String key) {
        disconnect();
        connected = false;
        appKey = key;
    }

    /** Receives the messages that reach this client. */
    public abstract static class OnReceiveMessageWrapperListener {
        /** Returns whether the message was consumed. */
        public abstract boolean onReceived(io.rong.imlib.model.Message message, int left, boolean hasPackage, boolean offline);
    }

    /** Whether {@link #connect(String, ConnectCallback)} has succeeded since the last disconnect. */
    private volatile boolean connected;

    /**
     * Connects this client to IM with the user's IM {@code token}; an empty token fails with
     * PARAMETER_ERROR. The callback gets the connected user's IM id (unknown here, so empty).
     */
    public static void connect(String token, ConnectCallback callback) {
        if (isEmpty(token)) {
            INSTANCE.postError(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        INSTANCE.connected = true;
        INSTANCE.postSuccess(callback, "");
        final ConnectionStatusListener listener = connectionStatusListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onChanged(ConnectionStatusListener.ConnectionStatus.CONNECTED));
        }
    }

    /** Hands the sum of the unread counts of all conversations to the callback. */
    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int total = 0;
        synchronized (this) {
            for (Conversation conversation : conversations.values()) {
                total += conversation.getUnreadMessageCount();
            }
        }
        postSuccess(callback, total);
    }

    /** Answer of {@link #connect(String, ConnectCallback)}: the user's IM id, or why it failed. */
    public abstract static class ConnectCallback extends ResultCallback<String> {
    }

    /** Messages by {@link #key(Conversation.ConversationType, String)}, oldest first. */
    private final Map<String, java.util.List<io.rong.imlib.model.Message>> messages = new HashMap<>();

    /** Hands every conversation to the callback, the latest (by sent time) first. */
    public void getConversationList(ResultCallback<java.util.List<Conversation>> callback) {
        postSuccess(callback, sortedConversations(null, Long.MAX_VALUE, Integer.MAX_VALUE));
    }

    /**
     * Hands one page of the conversations of the given types to the callback, the latest first:
     * at most {@code count} conversations sent before {@code timeStamp} (0 for the first page).
     */
    public void getConversationListByPage(ResultCallback<java.util.List<Conversation>> callback, long timeStamp,
                                          int count, Conversation.ConversationType... conversationTypes) {
        java.util.Set<Conversation.ConversationType> types = new java.util.HashSet<>(java.util.Arrays.asList(conversationTypes));
        postSuccess(callback, sortedConversations(types, timeStamp <= 0 ? Long.MAX_VALUE : timeStamp, count));
    }

    private synchronized java.util.List<Conversation> sortedConversations(java.util.Set<Conversation.ConversationType> types,
                                                                          long before, int count) {
        java.util.List<Conversation> list = new java.util.ArrayList<>();
        for (Conversation conversation : conversations.values()) {
            if ((types == null || types.contains(conversation.getConversationType())) && conversation.getSentTime() < before) {
                list.add(conversation);
            }
        }
        java.util.Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return list.size() > count ? new java.util.ArrayList<>(list.subList(0, count)) : list;
    }

    /** As {@link #clearMessagesUnreadStatus(Conversation.ConversationType, String, ResultCallback)}, answering without a value. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType conversationType, String targetId,
                                          OperationCallback callback) {
        if (conversationType == null || isEmpty(targetId)) {
            postError(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (this) {
            Conversation conversation = conversations.get(key(conversationType, targetId));
            if (conversation != null) {
                conversation.setUnreadMessageCount(0);
            }
        }
        postSuccess(callback);
    }

    /**
     * Removes the conversation of the given type with {@code targetId} from the conversation list
     * and answers true; its messages stay kept (a new message brings the conversation back).
     */
    public void removeConversation(Conversation.ConversationType conversationType, String targetId,
                                   ResultCallback<Boolean> callback) {
        if (conversationType == null || isEmpty(targetId)) {
            postError(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (this) {
            conversations.remove(key(conversationType, targetId));
        }
        postSuccess(callback, Boolean.TRUE);
    }

    /**
     * Deletes every message of the conversation of the given type with {@code targetId} kept here
     * and answers true; the conversation stays, with nothing unread and no latest message.
     */
    public void deleteMessages(Conversation.ConversationType conversationType, String targetId,
                               ResultCallback<Boolean> callback) {
        if (conversationType == null || isEmpty(targetId)) {
            postError(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (this) {
            messages.remove(key(conversationType, targetId));
            Conversation conversation = conversations.get(key(conversationType, targetId));
            if (conversation != null) {
                conversation.setLatestMessage(null);
                conversation.setUnreadMessageCount(0);
            }
        }
        postSuccess(callback, Boolean.TRUE);
    }

    /**
     * Deletes the server-side history of the conversation sent up to {@code recordTime} (0 for
     * all of it). The server history is the history kept here, so those messages are removed.
     */
    public void cleanRemoteHistoryMessages(Conversation.ConversationType conversationType, String targetId,
                                           long recordTime, OperationCallback callback) {
        if (conversationType == null || isEmpty(targetId)) {
            postError(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (this) {
            java.util.List<io.rong.imlib.model.Message> list = messages.get(key(conversationType, targetId));
            if (list != null) {
                java.util.Iterator<io.rong.imlib.model.Message> iterator = list.iterator();
                while (iterator.hasNext()) {
                    io.rong.imlib.model.Message message = iterator.next();
                    if (recordTime <= 0 || message.getSentTime() <= recordTime) {
                        iterator.remove();
                    }
                }
            }
        }
        postSuccess(callback);
    }

    /** Local message ids handed out so far; the next stored message gets the next one. */
    private int lastMessageId;

    /** The order in which {@link #getChatroomHistoryMessages} reads a chat room's history. */
    public enum TimestampOrder {
        /** From the record time back: messages sent before it, the latest first. */
        RC_TIMESTAMP_DESC,
        /** From the record time on: messages sent after it, the earliest first. */
        RC_TIMESTAMP_ASC
    }

    /**
     * Sends {@code message}: it is stored in its conversation (created if needed) with the next
     * message id and the current time as its sent time, becomes the conversation's latest message,
     * and the callback hears {@link IRongCallback.ISendMessageCallback#onAttached} and then
     * {@link IRongCallback.ISendMessageCallback#onSuccess} with it, now carrying its unique id. A
     * message without type, target or body fails with PARAMETER_ERROR, a chat-room message for a
     * room this client is not in with NOT_IN_CHATROOM. Nothing is handed to the receive listener:
     * another side is not reached. {@code pushContent}/{@code pushData} only matter for push.
     */
    public void sendMessage(io.rong.imlib.model.Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        if (message == null || message.getConversationType() == null || isEmpty(message.getTargetId())
                || message.getContent() == null) {
            postSendError(callback, message, ErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (this) {
            if (message.getConversationType() == Conversation.ConversationType.CHATROOM
                    && !joinedChatRooms.contains(message.getTargetId())) {
                postSendError(callback, message, ErrorCode.NOT_IN_CHATROOM);
                return;
            }
            if (message.getMessageDirection() == null) {
                message.setMessageDirection(io.rong.imlib.model.Message.MessageDirection.SEND);
            }
            keep(message);
        }
        if (callback != null) {
            onMainThread(() -> {
                callback.onAttached(message);
                message.setUId(java.util.UUID.randomUUID().toString());
                callback.onSuccess(message);
            });
        }
    }

    /**
     * Stores {@code message} in its conversation (created if needed) with the next message id and
     * the current time as its sent time, and makes it the conversation's latest message; the
     * conversation returned.
     */
    private synchronized Conversation keep(io.rong.imlib.model.Message message) {
        String key = key(message.getConversationType(), message.getTargetId());
        message.setMessageId(++lastMessageId);
        message.setSentTime(System.currentTimeMillis());
        java.util.List<io.rong.imlib.model.Message> list = messages.get(key);
        if (list == null) {
            list = new java.util.ArrayList<>();
            messages.put(key, list);
        }
        list.add(message);
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation(message.getConversationType(), message.getTargetId());
            conversations.put(key, conversation);
        }
        conversation.setLatestMessage(message.getContent());
        conversation.setSenderUserId(message.getSenderUserId());
        conversation.setSentTime(message.getSentTime());
        return conversation;
    }

    /**
     * Hands at most {@code count} messages of the conversation to the callback, the latest first:
     * those stored before the message {@code oldestMessageId} (-1 or 0 for the latest page). A
     * conversation with no messages answers an empty list.
     */
    public void getHistoryMessages(Conversation.ConversationType conversationType, String targetId,
                                   int oldestMessageId, int count,
                                   ResultCallback<java.util.List<io.rong.imlib.model.Message>> callback) {
        if (conversationType == null || isEmpty(targetId) || count <= 0) {
            postError(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        java.util.List<io.rong.imlib.model.Message> page = new java.util.ArrayList<>();
        synchronized (this) {
            java.util.List<io.rong.imlib.model.Message> list = messages.get(key(conversationType, targetId));
            if (list != null) {
                for (int i = list.size() - 1; i >= 0 && page.size() < count; i--) {
                    io.rong.imlib.model.Message message = list.get(i);
                    if (oldestMessageId <= 0 || message.getMessageId() < oldestMessageId) {
                        page.add(message);
                    }
                }
            }
        }
        postSuccess(callback, page);
    }

    /**
     * Hands one page of the chat room {@code targetId}'s history to the callback: with
     * RC_TIMESTAMP_DESC at most {@code count} messages sent before {@code recordTime} (0 for now),
     * the latest first; with RC_TIMESTAMP_ASC those sent after it, the earliest first. The sync
     * time passed along is the sent time of the page's last message (0 for an empty page), the
     * record time of the next page.
     */
    public void getChatroomHistoryMessages(String targetId, long recordTime, int count, TimestampOrder order,
                                           IRongCallback.IChatRoomHistoryMessageCallback callback) {
        if (isEmpty(targetId) || count <= 0 || order == null) {
            if (callback != null) {
                onMainThread(() -> callback.onError(ErrorCode.PARAMETER_ERROR));
            }
            return;
        }
        final java.util.List<io.rong.imlib.model.Message> page = new java.util.ArrayList<>();
        synchronized (this) {
            java.util.List<io.rong.imlib.model.Message> list =
                    messages.get(key(Conversation.ConversationType.CHATROOM, targetId));
            if (list != null) {
                java.util.List<io.rong.imlib.model.Message> sorted = new java.util.ArrayList<>(list);
                java.util.Collections.sort(sorted, (a, b) -> Long.compare(a.getSentTime(), b.getSentTime()));
                if (order == TimestampOrder.RC_TIMESTAMP_DESC) {
                    long before = recordTime <= 0 ? Long.MAX_VALUE : recordTime;
                    for (int i = sorted.size() - 1; i >= 0 && page.size() < count; i--) {
                        if (sorted.get(i).getSentTime() < before) {
                            page.add(sorted.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < sorted.size() && page.size() < count; i++) {
                        if (sorted.get(i).getSentTime() > recordTime) {
                            page.add(sorted.get(i));
                        }
                    }
                }
            }
        }
        final long syncTime = page.isEmpty() ? 0 : page.get(page.size() - 1).getSentTime();
        if (callback != null) {
            onMainThread(() -> callback.onSuccess(page, syncTime));
        }
    }

    /**
     * Recalls a stored message: its body (in the store and in {@code message}) becomes a
     * {@link io.rong.message.RecallNotificationMessage} naming its sender, the recall time and the
     * type name of the body it had, which the callback gets. A message that is not stored here
     * fails with MESSAGE_NOT_FOUND.
     */
    public void recallMessage(io.rong.imlib.model.Message message, String pushContent,
                              ResultCallback<io.rong.message.RecallNotificationMessage> callback) {
        if (message == null || message.getConversationType() == null || isEmpty(message.getTargetId())) {
            postError(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        io.rong.message.RecallNotificationMessage notice;
        synchronized (this) {
            String key = key(message.getConversationType(), message.getTargetId());
            io.rong.imlib.model.Message stored = null;
            java.util.List<io.rong.imlib.model.Message> list = messages.get(key);
            if (list != null) {
                for (io.rong.imlib.model.Message candidate : list) {
                    if (candidate.getMessageId() == message.getMessageId()) {
                        stored = candidate;
                        break;
                    }
                }
            }
            if (stored == null) {
                postError(callback, ErrorCode.MESSAGE_NOT_FOUND);
                return;
            }
            notice = new io.rong.message.RecallNotificationMessage(stored.getSenderUserId(),
                    System.currentTimeMillis(), stored.getObjectName());
            Conversation conversation = conversations.get(key);
            if (conversation != null && conversation.getLatestMessage() == stored.getContent()) {
                conversation.setLatestMessage(notice);
            }
            stored.setContent(notice);
            message.setContent(notice);
        }
        postSuccess(callback, notice);
    }

    /**
     * Tells the other side of the conversation that its messages up to {@code timestamp} have
     * been read here; the conversation is marked read (nothing unread). The callback gets the
     * receipt as a sent message of that conversation.
     */
    public void sendReadReceiptMessage(Conversation.ConversationType conversationType, String targetId,
                                       long timestamp, IRongCallback.ISendMessageCallback callback) {
        if (conversationType == null || isEmpty(targetId)) {
            postSendError(callback, null, ErrorCode.PARAMETER_ERROR);
            return;
        }
        markRead(conversationType, targetId);
        final io.rong.imlib.model.Message receipt = io.rong.imlib.model.Message.obtain(targetId, conversationType, null);
        receipt.setSentTime(System.currentTimeMillis());
        if (callback != null) {
            onMainThread(() -> {
                callback.onAttached(receipt);
                callback.onSuccess(receipt);
            });
        }
    }

    /**
     * Syncs to this user's other devices that the conversation has been read up to
     * {@code timestamp}; here the conversation is marked read (nothing unread).
     */
    public void syncConversationReadStatus(Conversation.ConversationType conversationType, String targetId,
                                           long timestamp, OperationCallback callback) {
        if (conversationType == null || isEmpty(targetId)) {
            postError(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        markRead(conversationType, targetId);
        postSuccess(callback);
    }

    private synchronized void markRead(Conversation.ConversationType conversationType, String targetId) {
        Conversation conversation = conversations.get(key(conversationType, targetId));
        if (conversation != null) {
            conversation.setUnreadMessageCount(0);
        }
    }

    /** The one listener told about expansion changes of messages; null for none. */
    private MessageExpansionListener messageExpansionListener;

    /** Sets the listener told when a message's expansion changes (null removes it). */
    public void setMessageExpansionListener(MessageExpansionListener listener) {
        messageExpansionListener = listener;
    }

    /**
     * Merges {@code expansion} into the expansion of the kept message with {@code messageUId}; the
     * listener is told of the merged values. Fails with MESSAGE_NOT_FOUND when no such message is
     * kept.
     */
    public void updateMessageExpansion(java.util.Map<String, String> expansion, String messageUId,
                                       OperationCallback callback) {
        if (expansion == null || isEmpty(messageUId)) {
            postError(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        io.rong.imlib.model.Message found = null;
        synchronized (this) {
            for (java.util.List<io.rong.imlib.model.Message> list : messages.values()) {
                for (io.rong.imlib.model.Message message : list) {
                    if (messageUId.equals(message.getUId())) {
                        found = message;
                    }
                }
            }
            if (found != null) {
                java.util.HashMap<String, String> merged = found.getExpansion() == null
                        ? new java.util.HashMap<>() : new java.util.HashMap<>(found.getExpansion());
                merged.putAll(expansion);
                found.setExpansion(merged);
            }
        }
        if (found == null) {
            postError(callback, ErrorCode.MESSAGE_NOT_FOUND);
            return;
        }
        final io.rong.imlib.model.Message updated = found;
        final MessageExpansionListener listener = messageExpansionListener;
        if (listener != null) {
            onMainThread(() -> listener.onMessageExpansionUpdate(expansion, updated));
        }
        postSuccess(callback);
    }

    /** Deletes the kept messages with the given ids and answers true. */
    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        if (messageIds == null || messageIds.length == 0) {
            postError(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (this) {
            for (java.util.List<io.rong.imlib.model.Message> list : messages.values()) {
                java.util.Iterator<io.rong.imlib.model.Message> iterator = list.iterator();
                while (iterator.hasNext()) {
                    int id = iterator.next().getMessageId();
                    for (int messageId : messageIds) {
                        if (id == messageId) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
        }
        postSuccess(callback, Boolean.TRUE);
    }

    /** Told when the expansion of a message changes or loses keys. */
    public interface MessageExpansionListener {
        void onMessageExpansionUpdate(java.util.Map<String, String> expansion, io.rong.imlib.model.Message message);

        void onMessageExpansionRemove(java.util.List<String> keyArray, io.rong.imlib.model.Message message);
    }

    private void postSendError(final IRongCallback.ISendMessageCallback callback,
                               final io.rong.imlib.model.Message message, final ErrorCode errorCode) {
        if (callback != null) {
            onMainThread(() -> callback.onError(message, errorCode));
        }
    }
}
