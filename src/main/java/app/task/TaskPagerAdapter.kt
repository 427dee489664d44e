package app.task

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.activitylist.ActivityListFragment
import com.welvidor.natives.ivp.task.TaskListFragment
import com.welvidor.natives.ivp.task.TaskPrizeFragment

/**
 * The pages of the daily task dialog: 0 the sign-in and recharge prizes, 1 the task lists (their
 * chat task talks to [targetId]), 2 the activity list.
 */
class TaskPagerAdapter(
    private val host: Fragment,
    private val targetId: String,
) : FragmentStateAdapter(host) {

    override fun getItemCount(): Int = TaskTabTitles.titles().size

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> TaskPrizeFragment.create()
        1 -> TaskListFragment.newInstance(targetId)
        else -> ActivityListFragment.newInstance()
    }
}
