/*
 * Keeps the list of MessageUiModel items behind a RecyclerView and pairs each list change with the
 * matching notify call, so the view stays in step. Subclasses supply view holders and binding.
 * mMessages is the same list object passed to the constructor, so edits made to it directly skip
 * these notifications.
 */
package app.chat.message

import androidx.recyclerview.widget.RecyclerView

/**
 * 通用MessageAdapter
 */
abstract class MessageAdapter(data: ArrayList<MessageUiModel> = ArrayList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val mMessages: ArrayList<MessageUiModel> = data

    /** The adapter's messages ([mMessages]). */
    val messages: ArrayList<MessageUiModel> get() = mMessages

    /**
     * A null message is ignored. The index must be in 0..size, or add throws.
     */
    fun insertMessage(index: Int, message: MessageUiModel?) {
        message?.let {
            mMessages.add(index, message)
            notifyItemInserted(index)
        }
    }

    fun insertMessages(index: Int, message: List<MessageUiModel>?) {
        message?.let {
            // An empty list returns early, so no zero-length range insert is reported.
            if (it.isEmpty())
                return@let

            mMessages.addAll(index, message)
            notifyItemRangeInserted(index, message.size)
        }
    }

    fun clear() {
        mMessages.clear()
        notifyDataSetChanged()
    }

    fun addMessage(message: MessageUiModel) {
        mMessages.add(message)
        // The new item sits at size - 1. For example, growing from 4 to 5 items reports an insert
        // at 4.
        notifyItemInserted(mMessages.size - 1)
    }

    fun appendMessages(message: List<MessageUiModel>?) {
        message?.let {
            if (it.isEmpty())
                return@let

            mMessages.addAll(message)
            // Appends report a full data change instead of a ranged insert.
            notifyDataSetChanged()
        }
    }

    /**
     * A null list leaves the content untouched, while an empty list clears it.
     */
    fun replaceMessages(messages: List<MessageUiModel>?) {
        messages?.let {
            mMessages.clear()
            mMessages.addAll(messages)
            notifyDataSetChanged()
        }
    }

    /**
     * Throws if index is outside 0 until size.
     */
    fun remove(index: Int) {
        mMessages.removeAt(index)
        notifyItemRemoved(index)
    }

}
