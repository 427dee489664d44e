package com.welvidor.rongim.chatroom

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welvidor.rongim.message.parse.ExtraUserInfo
import com.welvidor.rongim.redpacket.RedPacketInfo

/**
 * The chat room's side entries (sideEntriesContainer): the "@" entry shown when a message mentions
 * the user (tapped, it opens [AtMeActivity]), and one entry per grabbed red packet naming its
 * sender. Tapping an entry removes it.
 */
class ChatRoomSideEntriesManager(private val container: LinearLayout) : DefaultLifecycleObserver {
    private var atView: TextView? = null

    fun ensureAtView() {
        if (atView == null) {
            // Tapping "@" opens the list of the chat-room messages that mention the user.
            atView = addEntry("@") {
                atView = null
                container.context.startActivity(android.content.Intent(container.context, AtMeActivity::class.java))
            }
        }
    }

    fun addRedPacket(info: RedPacketInfo, sender: ExtraUserInfo) {
        val name = sender.nickname?.takeIf { it.isNotEmpty() } ?: info.nickname
        addEntry("$name: ${info.wishes}") {}
    }

    private fun addEntry(text: String, onRemoved: () -> Unit): TextView {
        val entry = TextView(container.context).apply {
            this.text = text
            setOnClickListener {
                container.removeView(it)
                onRemoved()
            }
        }
        container.addView(entry)
        container.visibility = View.VISIBLE
        return entry
    }

    override fun onDestroy(owner: LifecycleOwner) {
        container.removeAllViews()
        atView = null
    }
}
