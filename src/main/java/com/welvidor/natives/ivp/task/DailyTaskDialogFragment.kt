/*
 * Shows a full-width dialog pinned to the bottom of the screen, holding a tab strip bound to a
 * pager that TaskPagerAdapter builds for the target id from the arguments. It keeps red-dot
 * markers on three tabs in step with one combined flag in TaskPointDatasource. The view model's
 * activity list drives the third tab's dot, while callers set the first two through setTab0Point
 * and setTab1Point. Each setter stores its flag and then reports the OR of all three flags.
 */
package com.welvidor.natives.ivp.task

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.binding.DailyTaskBinding
import ui.base.BaseDialogFragment
import app.task.TaskPagerAdapter
import app.task.TaskTabTitles
import app.util.Logger
import app.util.ScreenUtils
import app.util.dpToPx
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvidor.ivp.core.api.model.ActivityBean
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.task.activity.ActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DailyTaskDialogFragment : task.Hilt_DailyTaskDialogFragment() {
    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes for as long as
     * the fragment does.
     */
    val activityViewModel by viewModels<ActivityViewModel>()
    private var binding: DailyTaskBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; the tab setters
     * throw if called outside that window.
     */
    private val viewBinding get() = binding!!

    /**
     * These hold the last value passed to each tab setter, and updateHasPoint reads them together.
     */
    var targetId = ""
    var showTab0Point: Boolean = false
    var showTab1Point: Boolean = false
    var showTab2Point: Boolean = false

    @Inject
    lateinit var taskPointDatasource: TaskPointDatasource

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws when no arguments are set, so the fragment needs a bundle such
        // as the one newInstance builds; a missing key gives an empty string.
        targetId = requireArguments().getString("target_id", "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DailyTaskBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; width is the screen width
        // and height wraps the content.
        dialog?.window?.apply {
            // The edited params are assigned back so the window applies them.
            attributes = attributes.also {
                it.width = ScreenUtils.screenWidth(context)
                it.height = WindowManager.LayoutParams.WRAP_CONTENT
                it.gravity = Gravity.BOTTOM
            }
            setWindowAnimations(R.style.imi_MobUserDialog_anim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers only once the view lifecycle is started, which comes after
        // setupViewPager has attached the tabs that the first update marks.
        observeTasks()
        setupViewPager()
    }

    private fun observeTasks() {
        activityViewModel.activityList.observe(viewLifecycleOwner) { list ->
            onTaskListChanged(list)
        }
    }

    private fun onTaskListChanged(list: List<ActivityBean>) {
        // Any item with showRedPoint equal to 1 turns the third tab's dot on; an empty list turns
        // it off.
        setTab2Point(list.find { it.showRedPoint == 1 } != null)
    }

    private fun setupViewPager() {
        viewBinding.tabLayout.apply {
            isSmoothScrollingEnabled = true
            tabRippleColor = ColorStateList.valueOf(Color.TRANSPARENT)
            addOnTabSelectedListener(TabStyleListener())
        }

        val adapter = TaskPagerAdapter(this, targetId)
        viewBinding.taskViewPager.apply {
            this.adapter = adapter
            // Keeps up to two pages on each side of the current one built instead of recreating
            // them on swipe.
            offscreenPageLimit = 2
        }

        // Tab 0 gets a custom layout whose tab_task text and tab_point image are used by
        // TabStyleListener and setTab0Point; other tabs take their title from TaskTabTitles by
        // position.
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.taskViewPager) { tab, position ->
            if (position == 0) {
                tab.setCustomView(R.layout.layout_task_tab)
            } else {
                tab.text = TaskTabTitles.titles()[position]
            }
        }.attach()
    }

    fun setTab2Point(show: Boolean) {
        showTabPoint(TAB_2_INDEX, show)
        showTab2Point = show
        updateHasPoint()
    }

    private fun updateHasPoint() {
        // True when any dot is on; for example tab 1 on and tabs 0 and 2 off reports true.
        taskPointDatasource.setHasPoint(showTab0Point || showTab1Point || showTab2Point)
    }

    private fun showTabPoint(tabIndex: Int, show: Boolean) {
        // getTabAt gives null for an index with no tab, so no badge is touched, but the caller
        // still stores the flag.
        viewBinding.tabLayout.getTabAt(tabIndex)?.let {
            Logger.info("tab $tabIndex show point: $show")
            // Reuses the tab's existing badge if there is one, so repeated calls only reapply
            // colour and offset and toggle visibility.
            val badge = it.orCreateBadge
            badge.backgroundColor = ContextCompat.getColor(requireContext(), R.color.task_tab_indicator_color)
            badge.verticalOffset = (-5).dpToPx()
            badge.isVisible = show
        }
    }

    fun setTab0Point(show: Boolean) {
        // Tab 0 shows its dot through the custom view's image instead of a badge; if the tab is
        // missing, the method returns before the flag is stored.
        val tab = viewBinding.tabLayout.getTabAt(TAB_0_INDEX) ?: return
        tab.customView?.run {
            findViewById<ImageView>(R.id.tab_point)?.visibility = if (show) View.VISIBLE else View.GONE
        }
        showTab0Point = show
        updateHasPoint()
    }

    fun setTab1Point(show: Boolean) {
        showTabPoint(TAB_1_INDEX, show)
        showTab1Point = show
        updateHasPoint()
    }

    companion object {
        private const val TAB_0_INDEX = 0
        private const val TAB_1_INDEX = 1
        private const val TAB_2_INDEX = 2

        /**
         * Puts the target id under the key that onAttach reads back.
         */
        fun newInstance(targetId: String): DailyTaskDialogFragment {
            val fragment = DailyTaskDialogFragment()
            val bundle = Bundle()
            bundle.putString("target_id", targetId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Gives a selected tab a background drawable and removes it on unselect; only tab 0 also swaps
     * its text's selected state and leading icon.
     */
    private class TabStyleListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            tab.view.setBackgroundResource(R.drawable.task_activity_tab_bg)
            when (tab.position) {
                TAB_0_INDEX -> {
                    tab.customView?.run {
                        val textView = findViewById<TextView>(R.id.tab_task)
                        textView?.isSelected = true
                        textView?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tab_hot_icon_selected, 0, 0, 0)
                    }
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.view.background = null
            when (tab.position) {
                TAB_0_INDEX -> {
                    tab.customView?.run {
                        val textView = findViewById<TextView>(R.id.tab_task)
                        textView?.isSelected = false
                        textView?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tab_hot_icon_normal, 0, 0, 0)
                    }
                }
            }
        }

        /**
         * Reselecting a tab changes nothing.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }
}
