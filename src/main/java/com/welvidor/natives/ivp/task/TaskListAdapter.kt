/*
 * Binds a mixed list of section headers and task rows, using each row's layout id as its view
 * type. Task rows are drawn as white cards with corners rounded by their position in the list.
 * They show progress and reward text, and their controls switch with the task status. Tapping the
 * claim button calls obtainPrize with the task id. Tapping a row that has a positive jump code
 * opens another screen and then calls onNavigation.
 */
package com.welvidor.natives.ivp.task

import com.welvidor.natives.ivp.profile.ProfileDetailActivity
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.core.view.isVisible
import app.common.ChatNavigator
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import app.task.TaskUIModel
import app.util.dpToPx
import util.noFastClick
import com.bumptech.glide.Glide
import android.content.Intent
import com.welvidor.natives.ivp.sdk.R

class TaskListAdapter(
    private val targetId: String = "",
    list: List<TaskUIModel> = arrayListOf(),
    private val obtainPrize: (taskId: Int) -> Unit,
    private val onNavigation: (() -> Unit),
) : BaseListAdapter<TaskUIModel>(list) {

    /**
     * Headers and tasks map to their own layouts; any other TaskUIModel subtype throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val task = data[position]) {
            is TaskUIModel.Header -> R.layout.header_daily_task_list
            is TaskUIModel.Task -> R.layout.item_daily_task_list
            else -> throw UnsupportedOperationException("Unknown view")
        }
    }

    /**
     * The view type already is the layout id, so it is returned as is.
     */
    override fun getItemLayout(viewType: Int): Int = viewType

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, position: Int, item: TaskUIModel) {
        if (item is TaskUIModel.Task) {
            val task = item.bean

            val taskBg = holder.findImageView(R.id.task_bg)
            val taskName = holder.findTextView(R.id.task_name)
            val taskDesc = holder.findTextView(R.id.task_desc)
            val taskPrize = holder.findTextView(R.id.task_prize)
            val goTo = holder.findImageView(R.id.nav_icon)
            val takePrize = holder.findButton(R.id.take_prize)
            val taskDone = holder.findTextView(R.id.task_done)
            val line = holder.getView(R.id.task_divider)

            // With a 10 dp radius, a first row rounds only its top two corners, a last row only
            // its bottom two, and other rows none; a row flagged both first and last takes the
            // first branch.
            val radius = 10.dpToPx().toFloat()
            if (item.isFirst) {
                // crop top corner effect
                Glide.with(taskBg)
                    .load(ColorDrawable(Color.WHITE))
                    .transform(GranularRoundedCorners(radius, radius, 0f, 0f)).into(taskBg)
            } else if (item.isLast) {
                Glide.with(taskBg)
                    .load(ColorDrawable(Color.WHITE))
                    .transform(GranularRoundedCorners(0f, 0f, radius, radius)).into(taskBg)
            } else {
                Glide.with(taskBg)
                    .load(ColorDrawable(Color.WHITE))
                    .into(taskBg)
            }

            // For hadNum 2 and needNum 5 this gives the title followed by "（2/5）" in full-width
            // brackets.
            taskName.text = task.title + "（${task.hadNum}/${task.needNum}）"
            taskDesc.text = task.desc
            taskPrize.text = "+${task.awardNum}"

            // 0 shows the prize and navigation icon, 1 shows the prize and claim button, and 2
            // shows only the done label; any other status leaves whatever visibility the recycled
            // view last had.
            when (task.status) {
                0 -> {
                    taskPrize.isVisible = true
                    goTo.isVisible = true
                    takePrize.isVisible = false
                    taskDone.isVisible = false
                }
                1 -> {
                    taskPrize.isVisible = true
                    goTo.isVisible = false
                    takePrize.isVisible = true
                    taskDone.isVisible = false
                }
                2 -> {
                    taskPrize.isVisible = false
                    goTo.isVisible = false
                    takePrize.isVisible = false
                    taskDone.isVisible = true
                }
            }

            // The divider is hidden under the last row so it doesn't run past the bottom rounded
            // corners.
            line.isVisible = !item.isLast

            // The listener is set again on every bind, so a recycled holder claims the task it now
            // shows.
            takePrize.setOnClickListener {
                it.noFastClick {
                    obtainPrize(task.taskId)
                }
            }
            // With a positive jump the whole row is clickable; codes other than the four handled
            // take the click but do nothing.
            if (task.jump > 0) {
                // click entire item -> navigate
                holder.itemView.apply {
                    setOnClickListener {
                        noFastClick {
                            when (task.jump) {
                                JUMP_MY_PROFILE -> {
                                    ProfileDetailActivity.start(context, true)
                                    onNavigation()
                                }
                                JUMP_MATCH -> {
                                    ARouter.getInstance().build("/app/activity/match").navigation()
                                    onNavigation()
                                }
                                JUMP_CHAT -> {
                                    // The adapter's targetId is parsed by ChatNavigator before
                                    // opening the private chat.
                                    ChatNavigator.go2PrivateChat(ChatNavigator.parseTargetId(targetId), 7)
                                    onNavigation()
                                }
                                JUMP_ACTIVITY -> {
                                    // Opens the main screen with hopToMsgTab set to 1.
                                    ARouter.getInstance().build("/app/activity/main").withInt("hopToMsgTab", 1)
                                        .navigation()
                                    onNavigation()
                                }
                            }
                        }
                    }
                }
            } else {
                // Clearing the listener stops a recycled row from keeping a previous task's
                // navigation.
                holder.itemView.setOnClickListener(null)
            }
        } else if (item is TaskUIModel.Header) {
            // Header rows only set their title text.
            holder.findTextView(R.id.task_title).text = item.title
        }
    }

    /**
     * Jump codes compared against task.jump in bindItem.
     */
    companion object {
        private const val JUMP_MY_PROFILE = 1
        private const val JUMP_MATCH = 2
        private const val JUMP_CHAT = 3
        private const val JUMP_ACTIVITY = 4
    }
}
