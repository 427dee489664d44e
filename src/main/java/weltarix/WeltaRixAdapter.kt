/*
 * Lists WeltaRix items in one item layout. Items with the same sn count as the same item, and full
 * equality decides whether its row is redrawn.
 */
package weltarix

import androidx.recyclerview.widget.DiffUtil
import app.chat.ui2.BindingListAdapter
import com.welvidor.rongim.R
import com.welvidor.rongim.gift.WeltaRix

class WeltaRixAdapter(callback: DiffCallback = DiffCallback()) : BindingListAdapter<WeltaRix>(callback) {

    override fun resolveViewType(position: Int) = R.layout.item_social_gift

    class DiffCallback : DiffUtil.ItemCallback<WeltaRix>() {
        override fun areContentsTheSame(oldItem: WeltaRix, newItem: WeltaRix): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: WeltaRix, newItem: WeltaRix): Boolean {
            return oldItem.sn == newItem.sn
        }
    }
}
