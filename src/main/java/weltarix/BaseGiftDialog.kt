/*
 * Pages gifts through a ViewPager2 and keeps two TabLayouts in step with it: a top row that jumps
 * between the regular pages and the store pages, and an indicator driven by a TabLayoutMediator.
 * Subclasses call setupTabs each time a new page model arrives. Each call replaces the previous
 * listeners and mediator and restores the last indicator position.
 */
package weltarix

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.viewpager2.widget.ViewPager2
import ui.base.BaseDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvidor.rongim.gift.BaseWeltaRixViewModel
import com.welvidor.rongim.gift.WeltaRix

abstract class BaseGiftDialog : BaseDialogFragment() {

    abstract val viewModel: BaseWeltaRixViewModel

    private var tabSyncListener: TabLayout.OnTabSelectedListener? = null
    private var indicatorListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Last indicator position chosen. It survives setupTabs calls, so a rebuild reopens that page,
     * clamped to the new page count.
     */
    private var selectedTab = 0
    private var indicatorMediator: TabLayoutMediator? = null

    abstract fun selectGift(gift: WeltaRix?)

    protected fun setupTabs(
        model: WeltaRixPageModel,
        viewPager2: ViewPager2,
        tabLayout: TabLayout,
        indicator: TabLayout,
    ) {
        viewPager2.adapter = WeltaRixPagerAdapter(this, model.infoList, model.storeList)

        // Index of the first store page: for example, 10 regular gifts give 2 pages, so the store
        // starts at page 2.
        val infoPageCount = GiftMessageUtils.pageCount(model.infoList)

        tabLayout.removeAllTabs()

        // Drop the listeners from a previous call so repeated setups don't stack handlers.
        tabSyncListener?.let {
            tabLayout.removeOnTabSelectedListener(it)
        }
        indicatorListener?.let {
            indicator.removeOnTabSelectedListener(it)
        }

        tabLayout.addTab(
            tabLayout.newTab().setText("礼物"),
            true
        )
        val storeTab = tabLayout.newTab().setText("背包")
        if (model.storeList.isNotEmpty()) {
            tabLayout.addTab(
                storeTab,
                false
            )
        }

        tabSyncListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    viewPager2.currentItem = 0
                } else {
                    viewPager2.currentItem = infoPageCount
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        }

        indicatorListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTab = tab.position
                // Keep the top tab matching the page range: pages before infoPageCount belong to
                // tab 0, later ones to tab 1.
                if (tab.position < infoPageCount) {
                    tabLayout.getTabAt(0)?.select()
                } else {
                    tabLayout.getTabAt(1)?.select()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        }

        tabLayout.tabRippleColor = ColorStateList.valueOf(Color.TRANSPARENT)

        // Added after the tabs so that selecting the first tab in addTab doesn't move the pager.
        tabLayout.addOnTabSelectedListener(tabSyncListener!!)

        // Example: with 3 pages and selectedTab 5, the pager opens page 2.
        viewPager2.currentItem = minOf((viewPager2.adapter?.itemCount ?: 1) - 1, selectedTab)

        indicator.addOnTabSelectedListener(indicatorListener!!)

        // indicator tabs need no configuration
        indicatorMediator?.detach()
        indicatorMediator = TabLayoutMediator(indicator, viewPager2) { _, _ -> }.also { it.attach() }
    }
}
