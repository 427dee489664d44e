/*
 * Shows the user's earnings: today's income, three earnings tabs over a ViewPager, and an optional
 * withdraw menu item. On create it builds the tabs, observes RewardViewModel and requests today's
 * reward. The response sets the income text plus the withdraw flag and URL, which the options menu
 * reads whenever it is rebuilt. Selecting the withdraw item opens the stored URL in a titled web
 * view.
 */
package com.welvidor.natives.ivp.reward

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.base.BaseActivity
import layoutbinding.ActivityRewardBinding
import app.common.ActivityNavigator
import app.reward.RewardPagerAdapter

class RewardActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RewardActivity::class.java))
        }
    }

    private lateinit var binding: ActivityRewardBinding
    private val viewModel by viewModels<RewardViewModel>()
    /**
     * Both are filled from rewardInfo; until the first response arrives, the menu has no withdraw
     * item.
     */
    private var withdrawEnabled = false
    private var withdrawUrl = ""

    override fun setContentViewByDataBinding() {
        binding = ActivityRewardBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTabs()
        observeViewModel()
        viewModel.loadTodayReward()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Checked each time the menu is created. The observer's invalidateOptionsMenu re-runs this
        // after data arrives, so the item appears only once withdrawEnabled is true.
        if (withdrawEnabled) {
            menuInflater.inflate(R.menu.reward_withdraw, menu)
            return true
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.withdraw -> {
                ActivityNavigator.openIvpWebViewWithTitle(
                    context,
                    withdrawUrl,
                    getString(R.string.title_activity_withdraw)
                )
            }
        }
        // Super is still called after withdraw is handled, so the base class also sees every
        // selection.
        return super.onOptionsItemSelected(item)
    }

    private fun initTabs() {
        with(binding.tabLayout) {
            isSmoothScrollingEnabled = true
            tabRippleColor = ColorStateList.valueOf(Color.TRANSPARENT)
            addOnTabSelectedListener(RewardTabListener())
        }
        binding.viewPager.apply {
            adapter = RewardPagerAdapter(this@RewardActivity)
        }
        // Indexed by tab position, so there must be a title for every page the adapter supplies; a
        // fourth page would index past this array.
        val titles = arrayOf("聊天收益", "通话收益", "礼物收益")
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    private fun observeViewModel() {
        viewModel.rewardInfo.observe(this) { rewardInfo ->
            binding.todayIncome.text = rewardInfo.todayIncome
            // Only withdrawOpen equal to 1 enables withdrawal; for example, 0 or 2 leaves the flag
            // false.
            withdrawEnabled = rewardInfo.withdrawOpen == 1
            withdrawUrl = rewardInfo.withdrawUrl
            // The menu is rebuilt only when withdrawal is enabled and a non-empty URL is known to
            // open.
            if (withdrawEnabled && withdrawUrl.isNotEmpty()) {
                invalidateOptionsMenu()
            }
        }
    }

    /**
     * Gives the selected tab a drawable background and clears it on deselection; reselecting
     * changes nothing.
     */
    class RewardTabListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            tab.view.setBackgroundResource(R.drawable.reward_tab_selected_bg)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.view.background = null
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }
}
