/*
 * Keeps the recharge pager, the tab highlight and the two balance labels in step. binding is a
 * lateinit set in setContentViewByBinding, so that hook must run before initView, initEvent or any
 * observer touches it. Tab taps move the pager through showPage, and the pager's page-change
 * callback calls selectTab, so the highlight follows both taps and swipes. The balance labels are
 * written from two sources: the view model's gold and conch LiveData, and the EventBus exchange
 * event, which writes them directly on the main thread.
 */
package com.welvidor.natives.ivp.common.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.binding.ActivityRechargeBinding
import app.dialog.showRechargeDialog
import com.welvidor.natives.ivp.common.bean.event.ExchangeConchEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import recharge.BaseHiltRechargeActivity
import recharge.ExchangeConchFragment
import recharge.FragmentListPagerAdapter

/**
 * The recharge screen (activity_recharge): the gold and conch balances on top, and tabs over a
 * pager whose gold page is [PayScreen] and conch page [ExchangeConchFragment]. Balances are
 * reloaded on every resume and after a successful payment, and follow each conch exchange.
 */
@AndroidEntryPoint
class RechargeActivity : BaseHiltRechargeActivity() {

    private lateinit var binding: ActivityRechargeBinding

    /**
     * Built lazily on first use in initView. The list order fixes the page indices used by
     * showPage and selectTab: 0 is gold and 1 is conch.
     */
    private val pages: List<Fragment> by lazy { listOf<Fragment>(PayScreen.newInstance(), ExchangeConchFragment()) }

    override fun setContentViewByBinding() {
        binding = ActivityRechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        // The adapter gets the activity's fragment manager and the fixed two-page list.
        binding.rechargePager.adapter = FragmentListPagerAdapter(supportFragmentManager, pages)
        binding.rechargePager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        // No page change has happened yet, so the gold tab is marked selected by hand for the page
        // the pager starts on.
        selectTab(0)
    }

    override fun initEvent() {
        // A tab's icon and label share one listener, so tapping either switches the page. The
        // highlight then follows through onPageSelected.
        val goldTab = View.OnClickListener { showPage(0) }
        binding.rechargeTabGoldIcon.setOnClickListener(goldTab)
        binding.rechargeTabGoldLabel.setOnClickListener(goldTab)
        val conchTab = View.OnClickListener { showPage(1) }
        binding.rechargeTabConchIcon.setOnClickListener(conchTab)
        binding.rechargeTabConchLabel.setOnClickListener(conchTab)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // rechargeViewModel is created by BaseRechargeActivity.onCreate, after initView ran.
        rechargeViewModel.amountData.observe(this) { binding.rechargeGoldNum.text = it.toString() }
        rechargeViewModel.conchAmountData.observe(this) { binding.rechargeConchNum.text = it.toString() }
        // After a successful payment the balances are fetched again, and the observers above then
        // update both labels. A false value does nothing.
        rechargeViewModel.paySuccessData.observe(this) { success ->
            if (success) rechargeViewModel.loadCurrency()
        }
    }

    /**
     * Returning true opts this activity into EventBus delivery, which onExchangeConch depends on.
     */
    override fun useEventBus() = true

    /** The conch page's exchange: a successful one gives the new balances; a refused one lacks coins. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExchangeConch(event: ExchangeConchEvent) {
        // On success the event's balances are written straight into the labels, with no reload.
        if (event.exchangeSuccess) {
            binding.rechargeGoldNum.text = event.goldAmount.toString()
            binding.rechargeConchNum.text = event.conchAmount.toString()
        } else {
            // A refused exchange changes no balance and opens the recharge dialog instead.
            showRechargeDialog(this, "取消")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume also refreshes the balances when the user returns from another
        // screen.
        rechargeViewModel.loadCurrency()
    }

    private fun showPage(position: Int) {
        // Moving to a different page fires onPageSelected, which updates the tab highlight.
        // Choosing the page already shown changes nothing.
        binding.rechargePager.currentItem = position
    }

    private fun selectTab(position: Int) {
        // For position 0 or 1 exactly one icon-and-label pair is selected. Any other position
        // clears both pairs.
        binding.rechargeTabGoldIcon.isSelected = position == 0
        binding.rechargeTabGoldLabel.isSelected = position == 0
        binding.rechargeTabConchIcon.isSelected = position == 1
        binding.rechargeTabConchLabel.isSelected = position == 1
    }

    companion object {
        /**
         * Opens the screen with no extras, since the activity reads none.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, RechargeActivity::class.java))
        }
    }
}
