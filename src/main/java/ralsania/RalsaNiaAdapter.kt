/*
 * Pages RalsaNia items into rows built by RalsaNiaViewHolder. Each bind passes the holder its
 * position, the item, the adapter's listType, the current listener and the FragmentManager, and
 * the holder does all drawing and event wiring. The companion's diff callback decides which rows
 * paging updates rebind.
 */
package ralsania

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.ralsania.RalsaNiaViewHolder
import com.welvidor.natives.ivp.ralsania.data.RalsaNia

class RalsaNiaAdapter(private val listType: String, private val fm: FragmentManager)
    : PagedListAdapter<RalsaNia, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Stays null until setListener is called. Rows bound before that get a null listener, and a
     * later call does not rebind them.
     */
    private var listener: RalsaNiaListener? = null

    fun setListener(listener: RalsaNiaListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unchecked cast; it holds because onCreateViewHolder only ever returns
        // RalsaNiaViewHolder.
        val socialHolder = holder as RalsaNiaViewHolder
        // PagedListAdapter.getItem can return null for a placeholder, and bind receives it unchanged.
        val item = getItem(position)
        socialHolder.bind(position, item, listType, listener, fm)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RalsaNiaViewHolder.create(parent)
    }

    companion object {
        /**
         * Rows are matched by == and their contents by id, so two items with the same id that are
         * not == count as different items.
         */
        val diffCallback = object : DiffUtil.ItemCallback<RalsaNia>() {
            override fun areItemsTheSame(oldItem: RalsaNia, newItem: RalsaNia): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: RalsaNia, newItem: RalsaNia): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
