/*
 * Renders a single header row above the conversation list, with a match entry, a task section and
 * an auth banner whose visibility comes from authMode and task status. Each bind builds a fresh
 * HeaderTaskAdapter over taskList and forwards its callbacks to the constructor lambdas. Clicks
 * pass through noFastClick before acting.
 */
package com.welvidor.rongim.conversationlist.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.ActivityNavigator
import app.im.ImIdentityHelper
import app.request.AgreementUrls
import util.noFastClick
import com.welvidor.ivp.core.api.model.TaskBean
import com.welvidor.rongim.R

class ConversationHeaderAdapter(
    private val authMode: Boolean,
    private val onClickMatchEntry: () -> Unit,
    var taskList: ArrayList<TaskBean> = ArrayList(),
    private val onObtainTaskPrize: (Int) -> Unit,
    private val onNavMine: () -> Unit
) : RecyclerView.Adapter<ConversationHeaderAdapter.ViewHolder>() {

    /**
     * Replaced on every bind and null until the header is first bound.
     */
    var taskAdapter: HeaderTaskAdapter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The match entry and the auth banner are mutually exclusive: authMode false shows the
        // match entry, and true shows the banner.
        holder.matchLayout.visibility = if (!authMode) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The hint text follows the current user's authentication state, not authMode.
        holder.matchHint.text = if (ImIdentityHelper.isCurrentUserAuthenticated()) {
            "我要小哥哥"
        } else {
            "我要小姐姐"
        }

        holder.matchLayout.setOnClickListener { onMatchEntryClick(it) }

        // Task section is shown only while at least one task is not finished yet
        holder.femaleTaskLayout.visibility = if (taskList.isNotEmpty() && taskList.any { it.status < 2 }) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The row value from the task adapter is passed unchanged to onObtainTaskPrize.
        taskAdapter = HeaderTaskAdapter(taskList, { row ->
            onObtainTaskPrize.invoke(row)
        }, {
            onNavMine()
        })
        holder.femaleTaskList.adapter = taskAdapter

        holder.authBannerImage.visibility = if (authMode) {
            View.VISIBLE
        } else {
            View.GONE
        }

        holder.authBannerImage.setOnClickListener { onAuthBannerClick(holder, it) }
    }

    private fun onMatchEntryClick(it: View) {
        noFastClick(it) {
            onClickMatchEntry()
        }
    }

    private fun onAuthBannerClick(holder: ViewHolder, it: View) {
        noFastClick(it) {
            val context = holder.authBannerImage.context
            ActivityNavigator
                .openX5WebViewWithTitle(
                    context,
                    AgreementUrls.authBanner()
                )
        }
    }

    /**
     * There is always exactly one header row, however many tasks exist.
     */
    override fun getItemCount() = 1

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val matchLayout: ConstraintLayout = view.findViewById(R.id.match_layout)
        val matchHint: TextView = view.findViewById(R.id.match_hint)
        val femaleTaskLayout: ConstraintLayout = view.findViewById(R.id.female_task_layout)
        val femaleTaskList: RecyclerView = view.findViewById(R.id.female_task_list)
        val authBannerImage: ImageView = view.findViewById(R.id.auth_banner_image)

        companion object {
            // attachToRoot is false because RecyclerView attaches the view itself.
            fun create(parent: ViewGroup) = ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.header_conversation_list, parent, false)
            )
        }
    }
}
