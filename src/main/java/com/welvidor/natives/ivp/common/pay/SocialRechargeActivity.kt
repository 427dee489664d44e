/*
 * Runs a recharge screen with a two-column grid of recharge options, a balance text, pay-method
 * icons and a first-recharge banner. SocialRechargeViewModel's LiveData feeds the views through
 * observers registered in onCreate, and initial loads are requested only after those observers and
 * the adapter exist. Tapping an option updates the selectedIndex and rmb pair, and a pay icon tap
 * sends that rmb with rechargeType to rechargeViewModel.pay. A RechargeEvent reloads the balance
 * and options, and the default selection is applied again.
 */
package com.welvidor.natives.ivp.common.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import app.binding.ActivitySocialRechargeBinding
import app.util.ScreenUtils
import app.util.isIndexInBounds
import util.noFastClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.welvidor.natives.ivp.common.bean.event.RechargeEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import recharge.BaseHiltSocialRechargeActivity
import recharge.SocialRechargeAdapter
import recharge.SocialRechargeModel

@AndroidEntryPoint
@Route(path = "/sdk/activity/social_recharge")
class SocialRechargeActivity : BaseHiltSocialRechargeActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SocialRechargeActivity::class.java))
        }
    }

    private lateinit var binding: ActivitySocialRechargeBinding
    private val viewModel by viewModels<SocialRechargeViewModel>()
    lateinit var rechargeAdapter: SocialRechargeAdapter

    /**
     * Amount sent to pay. It stays 0 until a default-flagged item arrives or the user taps an
     * option.
     */
    private var rmb = 0

    private var roomId: String = ""
    /**
     * Falls back to 7 when the intent has no "type" extra.
     */
    private var rechargeType: Int = 7

    override fun initIntent() {
        super.initIntent()
        roomId = intent?.getStringExtra("roomId") ?: ""
        rechargeType = intent?.getIntExtra("type", 7) ?: 7
    }

    private var selectedIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so events stop reaching a destroyed activity.
        EventBus.getDefault().register(this)
        binding.toolbar.setNavigationOnClickListener(::onBackClick)

        initRecyclerView()
        observeViewModel()
        initPayEvent()
        loadInitialData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because the reload ends in LiveData observers that touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeSuccess(event: RechargeEvent) {
        viewModel.requestGoldAmount()
        viewModel.loadRechargeInfo()
    }

    override fun setContentViewByBinding() {
        // onCreate reads binding right after super.onCreate, so this must have run by then or the
        // lateinit access throws.
        binding = ActivitySocialRechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initPayEvent() {
        binding.alipayIcon.setOnClickListener(::onAlipayClick)
        binding.wechatIcon.setOnClickListener(::onWechatClick)
        binding.firstRechargeBanner.setOnClickListener(::onPrizeClick)
    }

    private fun observeViewModel() {
        viewModel.goldAmountText.observe(this, ::setRoomText)
        viewModel.additionalGiveEntry.observe(this, ::showFirstRechargeBanner)
        viewModel.rechargeItems.observe(this, ::updateRechargeList)
        viewModel.zfbPayAvailable.observe(this, ::setFirstIconOpen)
        viewModel.wxPayAvailable.observe(this, ::setSecondIconOpen)
    }

    private fun loadInitialData() {
        viewModel.requestGoldAmount()
        viewModel.loadRechargeInfo()
        viewModel.loadChargeTypesOnce()
    }

    private fun updateRechargeList(list: List<SocialRechargeModel>) {
        rechargeAdapter.replaceAll(list)
        updateDefaultSelection()
    }

    // The last option flagged as default becomes the current selection
    private fun updateDefaultSelection() {
        // If no item is flagged, selectedIndex and rmb keep their earlier values. This loop also
        // neither sets any item's selected flag nor notifies the adapter.
        rechargeAdapter.data.forEachIndexed { index, item ->
            if (item.info.defaultOpt == 1) {
                selectedIndex = index
                rmb = item.info.rmb
            }
        }
    }

    private fun initRecyclerView() {
        rechargeAdapter = SocialRechargeAdapter().apply {
            setOnItemClickListener(::onOptionClick)
        }
        binding.recyclerView.adapter = rechargeAdapter
        // Without an animator, the notifyItemChanged calls in selectRechargeOption redraw items
        // without a change animation.
        binding.recyclerView.itemAnimator = null
        val spacing = ScreenUtils.dp2px(binding.recyclerView.context, 10f)
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(2, spacing, false)
        )
    }

    private fun recharge(payType: PayType) {
        rechargeViewModel.pay(
            payType = payType.value,
            money = rmb,
            rechargeType = rechargeType
        )
    }

    private fun selectRechargeOption(index: Int) {
        // Tapping the already selected option does nothing, so rmb and the adapter stay untouched.
        if (index == selectedIndex) return
        // On the first pick selectedIndex is -1, which fails this check, so there is nothing to
        // deselect. Example: with selectedIndex 2, tapping 0 clears and redraws item 2, then marks
        // item 0, copies its rmb and sets selectedIndex to 0.
        if (rechargeAdapter.data.isIndexInBounds(selectedIndex)) {
            rechargeAdapter.data[selectedIndex].selected = false
            rechargeAdapter.notifyItemChanged(selectedIndex)
        }
        if (rechargeAdapter.data.isIndexInBounds(index)) {
            rechargeAdapter.data[index].apply {
                selected = true
                rmb = info.rmb
            }.also { rechargeAdapter.notifyItemChanged(index) }
            selectedIndex = index
        }
    }

    private fun setFirstIconOpen(opened: Boolean) {
        // Invisible rather than gone, so the other icon keeps its place when one method is
        // unavailable.
        binding.alipayIcon.isInvisible = !opened
    }

    private fun setSecondIconOpen(opened: Boolean) {
        binding.wechatIcon.isInvisible = !opened
    }

    private fun showFirstRechargeBanner(show: Boolean) {
        // Gone removes the banner's space entirely when there is no extra-give entry.
        binding.firstRechargeBanner.isGone = !show
    }

    private fun setRoomText(text: String) {
        binding.roomText.text = text
    }

    private fun onAlipayClick(view: View) {
        view.noFastClick { recharge(PayType.ZFB) }
    }

    private fun onWechatClick(view: View) {
        view.noFastClick { recharge(PayType.WX) }
    }

    private fun onPrizeClick(view: View) {
        view.noFastClick { FirstRechargePrizeActivity.start(this) }
    }

    /**
     * The clicked view is ignored; only the adapter position decides the selection.
     */
    private fun onOptionClick(view: View, position: Int) = selectRechargeOption(position)

    private fun onBackClick(view: View) = finish()
}
