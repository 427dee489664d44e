/*
 * Callbacks a row reports back to its list; all except onStateUpdated identify the row by adapter
 * position.
 */
package ralsania

import com.welvidor.natives.ivp.ralsania.data.RalsaNia

interface RalsaNiaListener {
    fun onItemDeleted(position: Int)
    fun onItemClick(position: Int)
    fun onItemLongClick(position: Int)
    fun onLikeChanged(position: Int, likeCount: Int)
    fun onCommentCountChanged(position: Int, count: Int)
    fun onCommentReply(position: Int, content: String)
    fun onStateUpdated(item: RalsaNia)
}
