/*
 * Binds each sent group greeting to a row: its time and content text, plus a nested horizontal
 * list of its targets' avatars drawn by GroupGreetTargetAdapter.
 */
package greet

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import com.welvidor.rongim.R
import com.welvidor.rongim.greeting.group.GroupGreetHistoryModel

/**
 * The sent group greetings: send time, text and the targets' avatars.
 */
class GroupGreetHistoryAdapter(
    list: MutableList<GroupGreetHistoryModel> = mutableListOf(),
) : BaseListAdapter<GroupGreetHistoryModel>(list) {

    override fun getItemLayout(viewType: Int): Int = R.layout.item_group_greet_history

    override fun bindItem(holder: BaseViewHolder, position: Int, item: GroupGreetHistoryModel) {
        holder.findTextView(R.id.greeted_time).text = item.time
        holder.findView<TextView>(R.id.greeting_content).text = item.content
        val targetList = holder.findView<RecyclerView>(R.id.target_list)
        // The layout manager is set only once per row view, because a recycled holder keeps it
        // across binds.
        if (targetList.layoutManager == null) {
            targetList.layoutManager = LinearLayoutManager(targetList.context, RecyclerView.HORIZONTAL, false)
        }
        // A new adapter on each bind replaces the one left from the row's previous item.
        targetList.adapter = GroupGreetTargetAdapter(item.list)
    }
}
