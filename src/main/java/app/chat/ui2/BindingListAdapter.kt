/*
 * Data-bound RecyclerView adapter whose rows are held by ListAdapter and diffed with the given
 * DiffUtil callback, so callers submit new lists rather than editing rows in place.
 * resolveViewType supplies each row's view type, and onCreateViewHolder passes it directly to
 * DataBindingUtil.inflate as the layout resource. Each row binds its element to the item variable
 * and reports clicks with the holder's current layout position.
 */
package app.chat.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.BR
import app.credits.OnItemClickListener

abstract class BindingListAdapter<T>(diff: DiffUtil.ItemCallback<T>) : ListAdapter<T, BindingListAdapter.BindingViewHolder<T>>(diff) {

    private var itemClickListener: OnItemClickListener? = null

    fun setItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    class BindingViewHolder<T>(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * position is accepted but unused; only the element is bound.
         */
        fun bind(t: T, position: Int) {
            binding.setVariable(BR.item, t)
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<T> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
        val holder = BindingViewHolder<T>(binding)
        binding.root.setOnClickListener {
            itemClickListener?.onItemClick(binding.root, holder.layoutPosition)
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        return resolveViewType(position)
    }

    /**
     * Must return a data-binding layout resource id, because the view type doubles as the layout
     * to inflate.
     */
    abstract fun resolveViewType(position: Int): Int

    override fun onBindViewHolder(holder: BindingViewHolder<T>, position: Int) {
        holder.bind(getItem(position), position)
    }

}
