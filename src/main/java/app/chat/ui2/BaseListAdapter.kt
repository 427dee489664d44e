/*
 * Adapts a mutable ArrayList of rows to a RecyclerView, with subclasses choosing a layout for each
 * view type. onCreateViewHolder inflates the layout and tries to attach a data binding. It also
 * wires click, touch, long-click and context-menu events to optional listeners, each told the
 * row's position. The mutating methods change items first and then send the matching change
 * notification, so RecyclerView stays in step with the list. onBindViewHolder passes each element
 * to the holder, which sets it as the layout's item variable.
 */
package app.chat.ui2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.BR
import app.credits.OnItemClickListener
import app.credits.OnItemContextMenuListener
import app.credits.OnItemLongClickListener
import app.credits.OnItemTouchListener

abstract class BaseListAdapter<T>(var items: ArrayList<T> = ArrayList<T>()) :
    RecyclerView.Adapter<BaseListAdapter.ItemViewHolder<T>>() {

    /**
     * Set from the parent view each time onCreateViewHolder runs, so it stays null until the first
     * row is created.
     */
    var context: Context? = null

    private var itemClickListener: OnItemClickListener? = null

    private var itemTouchListener: OnItemTouchListener? = null

    private var itemLongClickListener: OnItemLongClickListener? = null

    var contextMenuListener: OnItemContextMenuListener? = null

    /**
     * 给cell增加点击回调
     *
     * @param listener OnItemClickListener
     */
    fun setItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setItemTouchListener(listener: OnItemTouchListener?) {
        itemTouchListener = listener
    }

    fun setItemLongClickListener(listener: OnItemLongClickListener) {
        itemLongClickListener = listener
    }

    fun setOnItemContextMenuListener(listener: OnItemContextMenuListener) {
        contextMenuListener = listener
    }

    /**
     * index must lie in 0..size, since ArrayList.add throws otherwise; the single-item
     * notification lets RecyclerView animate only that row.
     */
    fun add(index: Int, data: T) {
        items.add(index, data)
        notifyItemInserted(index)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }


    /**
     * currentPage is used as a list index: with currentPage 3 and two elements, they land at 3 and
     * 4, and the range starting at 3 with count 2 is announced. Null or empty input changes
     * nothing.
     */
    fun addItemsAt(currentPage: Int, l: List<T>?) {
        if (l == null || l.isEmpty()) return
        items.addAll(currentPage, l)
        notifyItemRangeInserted(currentPage, l.count())
    }

    fun addItem(data: T) {
        items.add(data)
        // After adding, the new element sits at size - 1, e.g. index 5 when the list grows from 5
        // to 6.
        notifyItemInserted(items.size - 1)
    }

    /**
     * 把列表数据添加到尾部
     *
     * @param l List<T>?
     */
    fun appendItems(l: List<T>?) {
        if (l == null || l.isEmpty()) return
        items.addAll(l)
        notifyDataSetChanged()
    }

    /**
     * The list is cleared first, so null or empty input leaves the adapter empty and still
     * triggers a refresh.
     */
    fun replaceItems(l: List<T>?) {
        items.clear()
        if (l != null && !l.isEmpty()) {
            items.addAll(l)
        }
        notifyDataSetChanged()
    }

    /**
     * 把列表数据添加到尾部
     *
     * @param l List<T>?
     */
    fun appendItemList(l: ArrayList<T>?) {
        if (l != null && l.size > 0) {
            items.addAll(l)
            notifyDataSetChanged()
        }
    }



    /**
     * Removing and re-inserting at the same pos keeps the size unchanged, so only that row is
     * rebound; pos must already exist.
     */
    fun replaceItemAt(pos: Int, item: T) {
        items.removeAt(pos)
        items.add(pos, item)
        notifyItemChanged(pos)
    }

    /**
     * Returns the same list object as items, so changes made through it send no notification to
     * RecyclerView.
     */
    val data: ArrayList<T>
        get() = items

    /**
     * getItemViewType is not overridden here, so unless a subclass overrides it, every row gets
     * the default type 0.
     */
    abstract fun getLayoutResId(viewType: Int): Int

    fun remove(index: Int) {
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<T> {
        val context = parent.context.also { this@BaseListAdapter.context = it }
        val inflate = LayoutInflater.from(context).inflate(getLayoutResId(viewType), parent, false)
        // bind throws for a layout without data binding, so the binding is then null. ItemViewHolder
        // then skips binding, so rows still inflate.
        val binding = try {
            DataBindingUtil.bind<ViewDataBinding>(inflate)
        } catch (e: IllegalArgumentException) {
            null
        }
        val holder = ItemViewHolder<T>(inflate, binding)
        // Listeners read holder.layoutPosition when the event fires, so the reported position
        // stays correct after inserts or removals made since binding.
        holder.itemView.setOnClickListener { v ->
            itemClickListener?.onItemClick(holder.itemView, holder.layoutPosition)
        }
        holder.itemView.isClickable = true
        holder.itemView.setOnTouchListener { v, event ->
            itemTouchListener?.onItemTouch(v, event, holder.layoutPosition)
            // Returning false leaves the touch unconsumed, so the click and long-click handlers
            // still receive it.
            false
        }
        holder.itemView.setOnLongClickListener { v ->
            itemLongClickListener?.onItemLongClick(v, holder.layoutPosition) ?: false
        }
        holder.itemView.setOnCreateContextMenuListener { menu, v, menuInfo ->
            contextMenuListener?.onCreateContextMenu2(
            menu, v, menuInfo, holder.layoutPosition
            )
        }

        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder<T>, position: Int) {
        holder.bind(items[position])
    }

    class ItemViewHolder<T>(itemView: View, private val binding: ViewDataBinding?) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(t: T) {
            binding?.run {
                // Each data-bound layout must declare a variable named item to receive the row's
                // element.
                setVariable(BR.item, t)
                executePendingBindings()
            }
        }
    }
}
