package com.welvidor.natives.ivp.audio.entry

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import dialog.ResultCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * The floating hint of the social tab telling of unread private conversations: shown while there
 * is one, with the unread count; a tap hands the latest one's target id to the listener. It
 * refreshes each time its lifecycle owner resumes.
 */
class UnreadConversationHintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs), LifecycleObserver {

    private var listener: ResultCallback? = null
    private var targetId: String? = null

    init {
        visibility = View.GONE
        setOnClickListener {
            targetId?.let { listener?.onResult(it) }
        }
    }

    fun setOnHintClickListener(listener: ResultCallback) {
        this.listener = listener
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun refresh() {
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(conversations: List<Conversation>?) {
                val unread = conversations.orEmpty().filter {
                    it.conversationType == Conversation.ConversationType.PRIVATE && it.unreadMessageCount > 0
                }
                val latest = unread.maxByOrNull { it.sentTime }
                targetId = latest?.targetId
                if (latest == null) {
                    visibility = View.GONE
                } else {
                    text = "${unread.sumOf { it.unreadMessageCount }}条未读消息"
                    visibility = View.VISIBLE
                }
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                visibility = View.GONE
            }
        })
    }
}
