/*
 * Supplies pages for a looping pager of conversation entries. createView inflates one page layout,
 * and bindView fills it from the data item at the given position. It sets the image, click action
 * and indicator dot.
 */
package com.welvidor.rongim.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.chat.ui.ConversationLoopingItem
import app.image2.loadImageQuietly
import util.noFastClick
import com.welvidor.rongim.R
import looping.BaseLoopingAdapter

class ConversationLoopingAdapter(list: List<ConversationLoopingItem>) : BaseLoopingAdapter<ConversationLoopingItem>(list, true) {
    /**
     * Indexes the data by position, not pagerIndex; when the list is null nothing is bound.
     */
    override fun bindView(convertView: View, position: Int, pagerIndex: Int) {
        val list = getDataList()
        list?.let {
            val item = list[position]
            val ideaImageView: ImageView = convertView.findViewById(R.id.iv_item_conversation_entry)
            // A non-empty URL wins; an empty one falls back to drawableId.
            if (item.imageUrl.isNotEmpty()) {
                ideaImageView.context.loadImageQuietly(ideaImageView, item.imageUrl)
            } else {
                ideaImageView.setImageResource(item.drawableId)
            }
            // The listener is replaced on each bind, so a reused view runs the current item's
            // onClick.
            ideaImageView.setOnClickListener { view ->
                view.noFastClick {
                    item.onClick.invoke()
                }
            }
            // Visibility is set both ways so a reused page keeps no stale dot.
            convertView.findViewById<View>(R.id.indicator).visibility = if (item.showPoint) View.VISIBLE else View.GONE
        }
    }

    /**
     * Inflated with attachToRoot false, so the returned view is not yet added to the container.
     */
    override fun createView(viewType: Int, container: ViewGroup, listPosition: Int): View =
        LayoutInflater
            .from(container.context)
            .inflate(R.layout.item_conversation_looping_pager, container, false)
}
