/*
 * Binds one task row in the conversation-list header: award text, title, a status icon and which
 * of title or claim button shows. It also wires two taps: the claim button passes the row's taskId
 * to obtainPrize, and the whole row navigates according to jump. Both taps go through noFastClick.
 */
package com.welvidor.rongim.conversationlist.header

import com.welvidor.natives.ivp.profile.ProfileDetailActivity
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import app.common.ChatNavigator
import com.welvidor.ivp.core.api.model.TaskBean
import com.welvidor.rongim.R
import com.alibaba.android.arouter.launcher.ARouter
import util.noFastClick

class HeaderTaskAdapter(
    val list: MutableList<TaskBean> = mutableListOf(),
    private val obtainPrize: (Int) -> Unit,
    private val onNavMine: () -> Unit,
) : BaseListAdapter<TaskBean>(list) {
    override fun getItemLayout(viewType: Int): Int = R.layout.item_conversation_header_task

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, position: Int, item: TaskBean) {
        val tvPrize = holder.findTextView(R.id.task_prize)
        val ivStatus = holder.findImageView(R.id.task_status)
        val tvName = holder.findTextView(R.id.task_name)
        val tvObtainPrize = holder.findButton(R.id.take_prize)
        // The award count is joined directly to the unit, so an awardNum of 50 shows as "50金豆".
        tvPrize.text = "${item.awardNum}" + "金豆"
        tvName.text = item.title
        // Only status 1 swaps the title for the claim button. A status other than 0, 1 or 2 leaves
        // the icon and visibility as they already were.
        when (item.status) {
            0 -> {
                ivStatus.setImageResource(R.drawable.female_task_bean)
                tvName.visibility = View.VISIBLE
                tvObtainPrize.visibility = View.GONE
            }
            1 -> {
                ivStatus.setImageResource(R.drawable.female_task_bean)
                tvName.visibility = View.GONE
                tvObtainPrize.visibility = View.VISIBLE
            }
            2 -> {
                ivStatus.setImageResource(R.drawable.female_task_done)
                tvName.visibility = View.VISIBLE
                tvObtainPrize.visibility = View.GONE
            }
        }

        // The listener is set again on every bind, so the lambda captures this row's item.taskId.
        tvObtainPrize.setOnClickListener {
            it.noFastClick { obtainPrize.invoke(item.taskId) }
        }
        // register task click jump
        if (item.jump > 0) {
            holder.itemView.setOnClickListener {
                it.noFastClick {
                    when (item.jump) {
                        1 -> {
                            ProfileDetailActivity.start(it.context, true)
                        }
                        2 -> {
                            ARouter.getInstance()
                                .build("/app/activity/match").navigation()
                        }
                        3 -> {
                            // The chat task, as TaskListAdapter's (the first commit names ChatNavigator common.ToastUtil here).
                            ChatNavigator.go2PrivateChat(ChatNavigator.parseTargetId(""), 7)
                        }
                        5 -> {
                            onNavMine.invoke()
                        }
                    }
                }
            }
        } else {
            // If this holder is reused, clearing the listener stops a jump-0 row from keeping an
            // earlier row's tap action.
            holder.itemView.setOnClickListener(null)
        }

    }
}
