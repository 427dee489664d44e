/*
 * RecyclerView list adapter that shows IMNearby rows with one layout. The diff callback treats
 * rows with the same userId as the same item and redraws a row only when equals reports a change.
 */
package app.nearby

import androidx.recyclerview.widget.DiffUtil
import app.chat.ui2.BindingListAdapter
import com.welvidor.ivp.core.api.model.IMNearby
import com.welvidor.rongim.R

internal class NearbyAdapter(
    diffCallback: NearbyDiffCallback = NearbyDiffCallback()
) : BindingListAdapter<IMNearby>(diffCallback) {

    override fun resolveViewType(position: Int): Int = R.layout.item_nearby_list

    class NearbyDiffCallback : DiffUtil.ItemCallback<IMNearby>() {
        override fun areItemsTheSame(oldItem: IMNearby, newItem: IMNearby): Boolean {
            return oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(oldItem: IMNearby, newItem: IMNearby): Boolean {
            return oldItem == newItem
        }
    }
}
