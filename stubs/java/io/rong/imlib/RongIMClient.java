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
        NOT_IN_CHATROOM(2, "Not in this chat room.");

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
}
