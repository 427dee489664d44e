/*
 * Shows the activity list inside a DailyTaskDialogFragment, reusing that parent's
 * ActivityViewModel so both share one list. onViewCreated takes the view model and observes
 * activityList. Each emission either builds a new adapter or shows the empty hint, then reports
 * the red-dot state to the parent. A click opens a dialog chosen by urlType and routeUrl. Closing
 * the sevenDayTask or web dialog reloads the list, and so does each resume after the first.
 */
package app.activitylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentActivityBinding
import app.common.ActivityNavigator
import app.dialog.WebDialogFragment
import app.util.isIndexInBounds
import com.welvidor.ivp.core.api.model.ActivityBean
import com.welvidor.natives.ivp.activity.zaltatra.ZaltatraActivityDialogFragment
import com.welvidor.natives.ivp.task.DailyTaskDialogFragment
import com.welvidor.natives.ivp.task.activity.ActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import ui.base.BaseFragment

@AndroidEntryPoint
class ActivityListFragment : BaseFragment() {

    private var _binding: FragmentActivityBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; outside that window the !! throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: ActivityViewModel
    /**
     * The first resume follows view creation, where observing already delivers the current list.
     * Only later resumes call loadActivityList.
     */
    private var isFirstResume = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentActivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment, which can outlive its view, does not keep the destroyed view
        // tree.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        if (isFirstResume) {
            isFirstResume = false
        } else {
            reloadActivities()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hard cast: this fragment must be a child of DailyTaskDialogFragment, or a
        // ClassCastException is thrown. It has to run before observeActivities, which reads
        // viewModel.
        viewModel = (parentFragment as DailyTaskDialogFragment).activityViewModel
        observeActivities()
    }

    private fun showActivities(activities: List<ActivityBean>) {
        if (activities.isEmpty()) {
            binding.activityList.visibility = View.GONE
            binding.emptyHint.visibility = View.VISIBLE
        } else {
            binding.activityList.visibility = View.VISIBLE
            binding.emptyHint.visibility = View.GONE
            val adapter = ActivityListAdapter(activities)
            adapter.setOnItemClickListener { _, position ->
                if (adapter.data.isIndexInBounds(position)) {
                    onActivityItemClick(adapter.data[position])
                }
            }
            binding.activityList.adapter = adapter
        }

        // 二级列表有一项有红点，一级列表显示红点
        (parentFragment as? DailyTaskDialogFragment)?.setTab2Point(activities.any { it.showRedPoint == 1 })
    }

    private fun onActivityItemClick(activity: ActivityBean) {
        // urlType 0 goes through openRouteUrl, and any other value opens routeUrl in a web dialog.
        when (activity.urlType) {
            0 -> {
                openRouteUrl(activity.routeUrl)
            }
            else -> {
                showActivityDialog(activity)
            }
        }
    }

    private fun openRouteUrl(url: String) {
        // Only these two exact URLs are handled; any other routeUrl does nothing. Only the
        // sevenDayTask dialog reloads the list when dismissed.
        if (url == "apps://bugSvip") {
            ActivityNavigator.showMemberDialog(childFragmentManager)
        } else if (url == "apps://sevenDayTask") {
            ZaltatraActivityDialogFragment
                .createInstance()
                .apply {
                    setDismissListener {
                        reloadActivities()
                    }
                }
                .show(childFragmentManager, null)
        }
    }

    private fun showActivityDialog(activityBean: ActivityBean) {
        WebDialogFragment.newInstance(activityBean.routeUrl)
            .apply {
                setDismissListener {
                    reloadActivities()
                }
            }
            .show(childFragmentManager, null)
    }

    private fun reloadActivities() {
        viewModel.loadActivityList()
    }

    private fun observeActivities() {
        // Tied to viewLifecycleOwner, so updates stop at onDestroyView, before binding becomes
        // null.
        viewModel.activityList.observe(viewLifecycleOwner, this::showActivities)
    }

    companion object {

        fun newInstance() = ActivityListFragment()
    }
}
