/*
 * Shows a system message as a row with a free video call button. create inflates the row, and bind
 * sets the text and sends button clicks to the listener.
 */
package app.chat.message

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.rongim.R

class FreeVideoCallViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {

        fun create(parent: ViewGroup): FreeVideoCallViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_conversation_free_video_call, parent, false)
            return FreeVideoCallViewHolder(view)
        }

        fun onFreeCallClick(listener: MessageListener?, view: View) {
            // A null listener makes the click do nothing.
            listener?.onLoadStart()
        }
    }

    private val contentText: TextView = itemView.findViewById(R.id.content)
    private val freeCallButton: Button = itemView.findViewById(R.id.free_call)

    @SuppressLint("SetTextI18n")
    fun bind(item: MessageUiModel.SystemMessage, listener: MessageListener?) {
        contentText.text = item.message
        // Each bind replaces the click listener, so a recycled row calls the current listener.
        freeCallButton.setOnClickListener { onFreeCallClick(listener, it) }
    }
}
