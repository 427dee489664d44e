/*
 * Records each new scroll state on the fragment and asks the view model for more messages whenever
 * the last message is visible after a state change.
 */
package com.welvidor.rongim.conversation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MessageScrollListener(private val fragment: ConversationFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        fragment.scrollState = newState
        val layoutManager = recyclerView.layoutManager
        val lastVisibleItem =
            (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

        // For example, with 20 messages a last visible position of 19 triggers loading; the cast
        // assumes a LinearLayoutManager.
        if (lastVisibleItem == fragment.messageAdapter
                .messages.size - 1
        ) {
            fragment.viewModel.loadMoreMessages()
        }
    }
}
