// Stand-in for RongCloud IM (io.rong.imlib.IRongCallback): the callbacks of the IM client calls that report in steps.
package io.rong.imlib;

import java.util.List;

import io.rong.imlib.model.Message;

/** Callbacks of {@link RongIMClient} calls that answer with more than a single value. */
public interface IRongCallback {

    /**
     * Answer of {@link RongIMClient#sendMessage}: {@link #onAttached} once the message is stored
     * (it has its message id), then {@link #onSuccess} once it is sent, or {@link #onError}.
     */
    interface ISendMessageCallback {

        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    /**
     * Answer of {@link RongIMClient#getChatroomHistoryMessages}: one page of the room's messages
     * and the sent time to pass as the record time for the next page, or why it failed.
     */
    interface IChatRoomHistoryMessageCallback {

        void onSuccess(List<Message> messages, long syncTime);

        void onError(RongIMClient.ErrorCode errorCode);
    }
}
