/*
 * Shows string tags through BindingListAdapter, with every position using the item_audio_host_tag
 * layout and the nested callback diffing lists by string equality.
 */
package app.alvoro

import androidx.recyclerview.widget.DiffUtil
import app.chat.ui2.BindingListAdapter
import com.yiqizhumeng.wm.R

class AudioHostTagAdapter(
    callback: AudioHostTagDiffCallback = AudioHostTagDiffCallback()
) : BindingListAdapter<String>(callback) {

    override fun resolveViewType(position: Int): Int {
        return R.layout.item_audio_host_tag
    }

    class AudioHostTagDiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * Tags carry no id, so the text itself serves as the item's identity.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }

}
