/*
 * Keeps its own copy of the rows and redraws all of them on each submitList. Binding a row sets
 * the item and the root view on the generated binding and applies them at once. It then sets both
 * listeners with that row's item.
 */
package com.welvidor.rongim.conversationlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.conversationlist.ConversationInfo
import app.databinding.ItemConversationListBinding

/**
 * Rows of the conversation list: each [ConversationInfo] bound to an item_conversation_list row
 * (ConversationItemBindingImpl2). A tap opens the conversation, a long press offers to delete it.
 */
class ConversationListAdapter(
    private val onItemClick: (ConversationInfo) -> Unit,
    private val onItemLongClick: (ConversationInfo) -> Unit,
) : RecyclerView.Adapter<ConversationListAdapter.Holder>() {

    private val items = arrayListOf<ConversationInfo>()

    /** Replaces the rows with [list]. */
    fun submitList(list: List<ConversationInfo>) {
        // Copied, so later changes to the caller's list do not reach the rows until the next
        // submitList.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemConversationListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.setItem(item)
        holder.binding.setView(holder.binding.root)
        // Applies the bindings now, so a recycled row shows its new item before it is drawn.
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { onItemClick(item) }
        // Returning true consumes the long press, so no click follows it.
        holder.binding.root.setOnLongClickListener {
            onItemLongClick(item)
            true
        }
    }

    override fun getItemCount(): Int = items.size

    class Holder(val binding: ItemConversationListBinding) : RecyclerView.ViewHolder(binding.root)
}
